// Stand-in for Minecraft's Property (not rebuilt here): a named block-state property with its possible values.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    /**
     * No equals or hashCode override, so properties match only as the same object; Minecraft
     * compares them by name and value class.
     */
    protected Property(String name, Class<T> type) { this.name = name; this.type = type; }

    public String getName() { return name; }
    public String m_61708_() { return name; }
    public Class<T> getValueClass() { return type; }
    public abstract Collection<T> getPossibleValues();
    public Collection<T> m_6908_() { return getPossibleValues(); }
    public abstract Optional<T> getValue(String text);
    public String getName(T value) { return String.valueOf(value); }

    @Override
    public String toString() { return name; }
}
