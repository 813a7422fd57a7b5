// Stand-in for Minecraft's GameRules (not rebuilt here): registered rule keys with defaults; each level holds its values.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class GameRules {
    private static final Map<Key<?>, Type<?>> TYPES = new LinkedHashMap<>();

    public enum Category { PLAYER, UPDATES, CHAT, DROPS, MISC, MOBS, SPAWNING }

    public static final Key<BooleanValue> RULE_DOMOBGRIEFING = register("mobGriefing", Category.MOBS, BooleanValue.create(true));
    public static final Key<BooleanValue> RULE_KEEPINVENTORY = register("keepInventory", Category.PLAYER, BooleanValue.create(false));

    private final Map<Key<?>, Value<?>> values = new HashMap<>();

    public static <T extends Value<T>> Key<T> register(String name, Category category, Type<T> type) {
        Key<T> key = new Key<>(name, category);
        if (TYPES.putIfAbsent(key, type) != null) throw new IllegalStateException("Duplicate game rule registration for " + name);
        return key;
    }
    public static <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) { return register(name, category, type); }

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T getRule(Key<T> key) {
        // Values are made on first read, and an unknown key throws; Minecraft's GameRules builds
        // every registered rule when constructed and returns null for an unknown key.
        return (T) values.computeIfAbsent(key, k -> {
            Type<?> t = TYPES.get(k);
            if (t == null) throw new IllegalArgumentException("Unknown game rule " + k);
            return t.create();
        });
    }
    public <T extends Value<T>> T m_46170_(Key<T> key) { return getRule(key); }
    public boolean getBoolean(Key<BooleanValue> key) { return getRule(key).get(); }
    public boolean m_46207_(Key<BooleanValue> key) { return getBoolean(key); }
    public int getInt(Key<IntegerValue> key) { return getRule(key).get(); }

    public static final class Key<T extends Value<T>> {
        private final String id;
        private final Category category;

        Key(String id, Category category) { this.id = id; this.category = category; }

        public String getId() { return id; }
        @Override
        public boolean equals(Object o) { return o instanceof Key<?> k && k.id.equals(id); }
        @Override
        public int hashCode() { return id.hashCode(); }
        @Override
        public String toString() { return id; }
    }

    public static class Type<T extends Value<T>> {
        private final Supplier<T> factory;

        Type(Supplier<T> factory) { this.factory = factory; }

        public T create() { return factory.get(); }
    }

    public abstract static class Value<T extends Value<T>> {
        public abstract String serialize();
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        public BooleanValue(boolean value) { this.value = value; }

        public static Type<BooleanValue> create(boolean def) { return new Type<>(() -> new BooleanValue(def)); }
        public static Type<BooleanValue> m_46250_(boolean def) { return create(def); }
        public boolean get() { return value; }
        /**
         * The server is ignored and no change callback runs, unlike Minecraft's, which notifies
         * the rule's callback.
         */
        public void set(boolean v, net.minecraft.server.MinecraftServer server) { value = v; }
        @Override
        public String serialize() { return Boolean.toString(value); }
    }

    public static class IntegerValue extends Value<IntegerValue> {
        private int value;

        public IntegerValue(int value) { this.value = value; }

        public static Type<IntegerValue> create(int def) { return new Type<>(() -> new IntegerValue(def)); }
        public int get() { return value; }
        /**
         * Here too, no change callback runs.
         */
        public void set(int v, net.minecraft.server.MinecraftServer server) { value = v; }
        @Override
        public String serialize() { return Integer.toString(value); }
    }
}
