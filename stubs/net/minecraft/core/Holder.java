// Stand-in for Minecraft's Holder (not rebuilt here): a value, directly or by registry key.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Holder<T> {
    T value();
    default T m_203334_() { return value(); }
    default Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
    default boolean is(ResourceKey<T> key) { return unwrapKey().map(key::equals).orElse(false); }
    default boolean m_203565_(ResourceKey<T> key) { return is(key); }
    default boolean is(ResourceLocation id) { return unwrapKey().map(k -> k.location().equals(id)).orElse(false); }

    static <T> Holder<T> direct(T value) { return new Direct<>(value); }

    record Direct<T>(T value) implements Holder<T> {}

    /** A holder named by a registry key; its value is whatever the registry holds under that key (may be null). */
    final class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final java.util.function.Supplier<T> value;

        public Reference(ResourceKey<T> key, java.util.function.Supplier<T> value) { this.key = key; this.value = value; }

        public ResourceKey<T> key() { return key; }
        @Override
        public T value() { return value.get(); }
        @Override
        public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
        @Override
        public boolean equals(Object o) { return o instanceof Reference<?> r && r.key.equals(key); }
        @Override
        public int hashCode() { return key.hashCode(); }
        @Override
        public String toString() { return "Reference{" + key + "}"; }
    }
}
