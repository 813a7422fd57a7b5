// Stand-in for Minecraft's FloatTag (not rebuilt here): one float value.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    private final float value;

    public FloatTag(float value) { this.value = value; }

    public static FloatTag valueOf(float value) { return new FloatTag(value); }
    @Override
    public Number getAsNumber() { return value; }
    @Override
    public byte getId() { return TAG_FLOAT; }
    @Override
    public Tag copy() { return this; }
}
