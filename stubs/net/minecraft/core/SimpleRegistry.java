// Stand-in helper (plays Minecraft's mapped registry): values by id, in insertion order.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class SimpleRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();

    public SimpleRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public T register(ResourceLocation id, T value) { values.put(id, value); return value; }

    @Override
    public ResourceKey<? extends Registry<T>> key() { return key; }
    @Override
    public T get(ResourceLocation id) { return values.get(id); }
    @Override
    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> e : values.entrySet()) if (e.getValue() == value) return e.getKey();
        return null;
    }
    @Override
    public boolean containsKey(ResourceLocation id) { return values.containsKey(id); }
    @Override
    public Iterator<T> iterator() { return values.values().iterator(); }

    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> k) { return new Holder.Reference<>(k, () -> values.get(k.location())); }
    public Holder.Reference<T> m_246971_(ResourceKey<T> k) { return getHolderOrThrow(k); }
}
