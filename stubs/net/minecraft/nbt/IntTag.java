// Stand-in for Minecraft's IntTag (not rebuilt here): one int value.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private final int value;

    public IntTag(int value) { this.value = value; }

    public static IntTag valueOf(int value) { return new IntTag(value); }
    @Override
    public Number getAsNumber() { return value; }
    @Override
    public byte getId() { return TAG_INT; }
    @Override
    public Tag copy() { return this; }
}
