// Stand-in for Minecraft's ShortTag (not rebuilt here): one short value.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
    private final short value;

    public ShortTag(short value) { this.value = value; }

    public static ShortTag valueOf(short value) { return new ShortTag(value); }
    @Override
    public Number getAsNumber() { return value; }
    @Override
    public byte getId() { return TAG_SHORT; }
    @Override
    public Tag copy() { return this; }
}
