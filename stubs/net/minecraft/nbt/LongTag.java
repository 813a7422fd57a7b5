// Stand-in for Minecraft's LongTag (not rebuilt here): one long value.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
    private final long value;

    public LongTag(long value) { this.value = value; }

    public static LongTag valueOf(long value) { return new LongTag(value); }
    @Override
    public Number getAsNumber() { return value; }
    @Override
    public byte getId() { return TAG_LONG; }
    @Override
    public Tag copy() { return this; }
}
