// Stand-in for Minecraft's DoubleTag (not rebuilt here): one double value.
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
    private final double value;

    public DoubleTag(double value) { this.value = value; }

    public static DoubleTag valueOf(double value) { return new DoubleTag(value); }
    @Override
    public Number getAsNumber() { return value; }
    @Override
    public byte getId() { return TAG_DOUBLE; }
    @Override
    public Tag copy() { return this; }
}
