// Stand-in for Minecraft's NumericTag (not rebuilt here): a number kept as a Java Number.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    public abstract Number getAsNumber();
    public double getAsDouble() { return getAsNumber().doubleValue(); }
    public float getAsFloat() { return getAsNumber().floatValue(); }
    public int getAsInt() { return getAsNumber().intValue(); }
    public long getAsLong() { return getAsNumber().longValue(); }
    public byte getAsByte() { return getAsNumber().byteValue(); }
    /**
     * Prints the bare number here, e.g. 5, whereas Minecraft's numeric tags print SNBT with a type
     * suffix, such as 5b.
     */
    @Override
    public String toString() { return String.valueOf(getAsNumber()); }
    @Override
    public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((NumericTag) o).getAsNumber().equals(getAsNumber()); }
    @Override
    public int hashCode() { return getAsNumber().hashCode(); }
}
