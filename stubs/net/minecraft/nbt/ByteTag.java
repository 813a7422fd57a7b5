// Stand-in for Minecraft's ByteTag (not rebuilt here): one byte value.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private final byte value;

    public ByteTag(byte value) { this.value = value; }

    public static ByteTag valueOf(byte value) { return new ByteTag(value); }
    @Override
    public Number getAsNumber() { return value; }
    @Override
    public byte getId() { return TAG_BYTE; }
    @Override
    public Tag copy() { return this; }
}
