// Stand-in for Minecraft's FriendlyByteBuf (not rebuilt here): a wrapper over a netty ByteBuf with the
// read/write helpers this mod and the channel stand-in call (block positions, strings, compound tags).
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.ShortTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public int readableBytes() { return source.readableBytes(); }

    public FriendlyByteBuf writeInt(int v) { source.writeInt(v); return this; }
    public int readInt() { return source.readInt(); }
    public FriendlyByteBuf writeByte(int v) { source.writeByte(v); return this; }
    public byte readByte() { return source.readByte(); }
    public FriendlyByteBuf writeShort(int v) { source.writeShort(v); return this; }
    public short readShort() { return source.readShort(); }
    public FriendlyByteBuf writeLong(long v) { source.writeLong(v); return this; }
    public long readLong() { return source.readLong(); }
    public FriendlyByteBuf writeFloat(float v) { source.writeFloat(v); return this; }
    public float readFloat() { return source.readFloat(); }
    public FriendlyByteBuf writeDouble(double v) { source.writeDouble(v); return this; }
    public double readDouble() { return source.readDouble(); }
    public FriendlyByteBuf writeBoolean(boolean v) { source.writeBoolean(v); return this; }
    public boolean readBoolean() { return source.readBoolean(); }

    /**
     * Strings carry a plain 4-byte int length and no size limit, unlike Minecraft, which writes a
     * VarInt length and rejects strings over the maximum.
     */
    public FriendlyByteBuf writeUtf(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        source.writeInt(b.length);
        source.writeBytes(b);
        return this;
    }
    public FriendlyByteBuf m_130070_(String s) { return writeUtf(s); }
    public String readUtf() {
        byte[] b = new byte[source.readInt()];
        source.readBytes(b);
        return new String(b, StandardCharsets.UTF_8);
    }
    /**
     * The limit is ignored here, unlike Minecraft, which throws a DecoderException when the string
     * is longer.
     */
    public String readUtf(int max) { return readUtf(); }
    public String m_130136_(int max) { return readUtf(); }

    /**
     * A position goes out as three ints, 12 bytes, unlike Minecraft, which packs it into one long.
     */
    public FriendlyByteBuf writeBlockPos(BlockPos p) { source.writeInt(p.getX()); source.writeInt(p.getY()); source.writeInt(p.getZ()); return this; }
    public FriendlyByteBuf m_130064_(BlockPos p) { return writeBlockPos(p); }
    public BlockPos readBlockPos() { return new BlockPos(source.readInt(), source.readInt(), source.readInt()); }
    public BlockPos m_130135_() { return readBlockPos(); }

    public FriendlyByteBuf writeNbt(CompoundTag tag) {
        if (tag == null) source.writeByte(0);
        else writeTag(tag);
        return this;
    }
    public FriendlyByteBuf m_130079_(CompoundTag tag) { return writeNbt(tag); }
    /**
     * A root that is not a compound gives null here, and no size limit applies; Minecraft's
     * readNbt rejects both.
     */
    public CompoundTag readNbt() {
        Tag t = readTag();
        return t instanceof CompoundTag c ? c : null;
    }
    public CompoundTag m_130260_() { return readNbt(); }

    /**
     * The layout is its own: it has no root name, a compound starts with an entry count rather
     * than ending in TAG_END, a list gives no element type, and a UUID is two longs; Minecraft's
     * NBT encoding differs on each point.
     */
    private void writeTag(Tag t) {
        source.writeByte(t.getId());
        switch (t.getId()) {
            case Tag.TAG_BYTE -> source.writeByte(((NumericTag) t).getAsByte());
            case Tag.TAG_SHORT -> source.writeShort(((NumericTag) t).getAsNumber().shortValue());
            case Tag.TAG_INT -> source.writeInt(((NumericTag) t).getAsInt());
            case Tag.TAG_LONG -> source.writeLong(((NumericTag) t).getAsLong());
            case Tag.TAG_FLOAT -> source.writeFloat(((NumericTag) t).getAsFloat());
            case Tag.TAG_DOUBLE -> source.writeDouble(((NumericTag) t).getAsDouble());
            case Tag.TAG_STRING -> writeUtf(t.getAsString());
            case Tag.TAG_LIST -> {
                ListTag l = (ListTag) t;
                source.writeInt(l.size());
                for (Tag e : l) writeTag(e);
            }
            case Tag.TAG_COMPOUND -> {
                CompoundTag c = (CompoundTag) t;
                source.writeInt(c.size());
                for (String k : c.getAllKeys()) {
                    writeUtf(k);
                    writeTag(c.get(k));
                }
            }
            case Tag.TAG_INT_ARRAY -> {
                UUID id = uuidOf(t);
                source.writeLong(id.getMostSignificantBits());
                source.writeLong(id.getLeastSignificantBits());
            }
            default -> throw new IllegalArgumentException("Cannot write tag " + t);
        }
    }

    private static UUID uuidOf(Tag t) {
        CompoundTag c = new CompoundTag();
        c.put("u", t);
        return c.getUUID("u");
    }

    private Tag readTag() {
        byte id = source.readByte();
        return switch (id) {
            case 0 -> null;
            case Tag.TAG_BYTE -> ByteTag.valueOf(source.readByte());
            case Tag.TAG_SHORT -> ShortTag.valueOf(source.readShort());
            case Tag.TAG_INT -> IntTag.valueOf(source.readInt());
            case Tag.TAG_LONG -> LongTag.valueOf(source.readLong());
            case Tag.TAG_FLOAT -> FloatTag.valueOf(source.readFloat());
            case Tag.TAG_DOUBLE -> DoubleTag.valueOf(source.readDouble());
            case Tag.TAG_STRING -> StringTag.valueOf(readUtf());
            case Tag.TAG_LIST -> {
                ListTag l = new ListTag();
                int n = source.readInt();
                for (int i = 0; i < n; i++) l.add(readTag());
                yield l;
            }
            case Tag.TAG_COMPOUND -> {
                CompoundTag c = new CompoundTag();
                int n = source.readInt();
                for (int i = 0; i < n; i++) {
                    String k = readUtf();
                    c.put(k, readTag());
                }
                yield c;
            }
            case Tag.TAG_INT_ARRAY -> {
                CompoundTag c = new CompoundTag();
                c.putUUID("u", new UUID(source.readLong(), source.readLong()));
                yield c.get("u");
            }
            default -> throw new IllegalArgumentException("Unknown tag type " + id);
        };
    }
}
