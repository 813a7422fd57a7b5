// Stand-in helper (plays Minecraft's mapped registry): values by id, in insertion order; a data-driven one reads a value it
// lacks from its data file when asked for it.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class SimpleRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();

    private final java.util.function.Function<ResourceLocation, T> data;

    public SimpleRegistry(ResourceKey<? extends Registry<T>> key) { this(key, id -> null); }

    /** data: reads the value of an id from the data files (null when there is none). */
    public SimpleRegistry(ResourceKey<? extends Registry<T>> key, java.util.function.Function<ResourceLocation, T> data) {
        this.key = key;
        this.data = data;
    }

    /**
     * A second value under the same id replaces the first here and keeps that id's place in the
     * order; the game's mapped registry throws on a duplicate key.
     */
    public T register(ResourceLocation id, T value) { values.put(id, value); return value; }

    @Override
    public ResourceKey<? extends Registry<T>> key() { return key; }
    @Override
    public T get(ResourceLocation id) {
        T value = values.get(id);
        if (value == null && (value = data.apply(id)) != null) values.put(id, value);
        return value;
    }
    @Override
    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> e : values.entrySet()) if (e.getValue() == value) return e.getKey();
        return null;
    }
    @Override
    public boolean containsKey(ResourceLocation id) { return values.containsKey(id); }
    @Override
    public Iterator<T> iterator() { return values.values().iterator(); }

    /** getHolderOrThrow: a key with no value (registered or in the data files) throws, as in the game. */
    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> k) {
        if (get(k.location()) == null) throw new IllegalStateException("Missing key in " + key + ": " + k);
        return new Holder.Reference<>(k, () -> get(k.location()));
    }
    public Holder.Reference<T> m_246971_(ResourceKey<T> k) { return getHolderOrThrow(k); }
}
