// Stand-in for Minecraft's StateDefinition (not rebuilt here): the properties of a block, by name.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final O owner;
    private final Map<String, Property<?>> properties;
    private final Function<O, S> defaultFactory;

    StateDefinition(O owner, Map<String, Property<?>> properties, Function<O, S> defaultFactory) {
        this.owner = owner;
        this.properties = properties;
        this.defaultFactory = defaultFactory;
    }

    public O getOwner() { return owner; }
    public Collection<Property<?>> getProperties() { return Collections.unmodifiableCollection(properties.values()); }
    public Property<?> getProperty(String name) { return properties.get(name); }
    public Property<?> m_61081_(String name) { return getProperty(name); }
    public S any() { return defaultFactory.apply(owner); }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) { this.owner = owner; }

        public Builder<O, S> add(Property<?>... props) {
            // A repeated name just replaces the earlier property here; Minecraft's builder throws
            // on duplicates, badly formed names and properties with under two values.
            for (Property<?> p : props) properties.put(p.getName(), p);
            return this;
        }
        public Builder<O, S> m_61104_(Property<?>... props) { return add(props); }

        public StateDefinition<O, S> create(Function<O, S> defaultFactory) {
            return new StateDefinition<>(owner, new LinkedHashMap<>(properties), defaultFactory);
        }
        public List<Property<?>> properties() { return new ArrayList<>(properties.values()); }
    }
}
