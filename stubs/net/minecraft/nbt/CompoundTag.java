// Stand-in for Minecraft's CompoundTag (not rebuilt here): a real map of named tags; getters give 0/""/false when absent.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    /**
     * Keys keep their insertion order here, so getAllKeys, toString and FriendlyByteBuf.writeTag
     * follow it, unlike Minecraft's CompoundTag, which keeps its tags in a HashMap with no set
     * order.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public CompoundTag() {}

    @Override
    public byte getId() { return TAG_COMPOUND; }

    @Override
    public CompoundTag copy() {
        CompoundTag c = new CompoundTag();
        tags.forEach((k, v) -> c.tags.put(k, v.copy()));
        return c;
    }

    public Set<String> getAllKeys() { return tags.keySet(); }
    public int size() { return tags.size(); }
    public boolean isEmpty() { return tags.isEmpty(); }
    public boolean m_128456_() { return isEmpty(); }

    public Tag put(String key, Tag tag) { return tags.put(key, tag); }
    public Tag m_128365_(String key, Tag tag) { return put(key, tag); }
    public Tag get(String key) { return tags.get(key); }
    public Tag m_128423_(String key) { return get(key); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public boolean m_128441_(String key) { return contains(key); }
    public boolean contains(String key, int type) {
        Tag t = tags.get(key);
        if (t == null) return false;
        return t.getId() == type || (type == TAG_ANY_NUMERIC && t instanceof NumericTag);
    }
    public void remove(String key) { tags.remove(key); }
    public void m_128473_(String key) { remove(key); }
    public CompoundTag merge(CompoundTag other) {
        other.tags.forEach((k, v) -> {
            if (v instanceof CompoundTag oc && tags.get(k) instanceof CompoundTag mine) mine.merge(oc);
            else tags.put(k, v.copy());
        });
        return this;
    }

    public void putDouble(String key, double v) { tags.put(key, DoubleTag.valueOf(v)); }
    public void m_128347_(String key, double v) { putDouble(key, v); }
    public void putInt(String key, int v) { tags.put(key, IntTag.valueOf(v)); }
    public void m_128405_(String key, int v) { putInt(key, v); }
    public void putByte(String key, byte v) { tags.put(key, ByteTag.valueOf(v)); }
    public void m_128344_(String key, byte v) { putByte(key, v); }
    public void putBoolean(String key, boolean v) { putByte(key, (byte) (v ? 1 : 0)); }
    public void m_128379_(String key, boolean v) { putBoolean(key, v); }
    public void putString(String key, String v) { tags.put(key, StringTag.valueOf(v)); }
    public void m_128359_(String key, String v) { putString(key, v); }
    /**
     * The UUID is held as a private two-long tag that reports id 11, unlike Minecraft, which
     * stores an IntArrayTag of four ints that get(key) returns.
     */
    public void putUUID(String key, UUID v) {
        tags.put(key, new LongArrayPair(v.getMostSignificantBits(), v.getLeastSignificantBits()));
    }

    private Number num(String key) { return tags.get(key) instanceof NumericTag n ? n.getAsNumber() : 0; }
    public double getDouble(String key) { return num(key).doubleValue(); }
    public double m_128459_(String key) { return getDouble(key); }
    public int getInt(String key) { return num(key).intValue(); }
    public int m_128451_(String key) { return getInt(key); }
    public byte getByte(String key) { return num(key).byteValue(); }
    public byte m_128445_(String key) { return getByte(key); }
    public boolean getBoolean(String key) { return getByte(key) != 0; }
    public boolean m_128471_(String key) { return getBoolean(key); }
    public String getString(String key) { return tags.get(key) instanceof StringTag s ? s.getAsString() : ""; }
    public String m_128461_(String key) { return getString(key); }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public CompoundTag m_128469_(String key) { return getCompound(key); }
    public UUID getUUID(String key) {
        if (tags.get(key) instanceof LongArrayPair p) return new UUID(p.most, p.least);
        throw new IllegalArgumentException("Expected UUID-Tag to be of type 11");
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override
    public int hashCode() { return tags.hashCode(); }
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("{");
        tags.forEach((k, v) -> { if (b.length() > 1) b.append(','); b.append(k).append(':').append(v); });
        return b.append('}').toString();
    }

    /** A UUID kept as two longs (the int-array form). */
    private record LongArrayPair(long most, long least) implements Tag {
        @Override
        public byte getId() { return TAG_INT_ARRAY; }
        @Override
        public Tag copy() { return this; }
    }
}
