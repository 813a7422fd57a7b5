// Stand-in for Minecraft's RegistryAccess (not rebuilt here): one simple keyed registry per registry key
// (data-driven ones such as damage types start empty; anyone may register values; unbound keys still give a holder).
package net.minecraft.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    public static final RegistryAccess INSTANCE = new RegistryAccess();
    private final Map<ResourceKey<?>, SimpleRegistry<?>> registries = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> SimpleRegistry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        return (SimpleRegistry<T>) registries.computeIfAbsent(key, k -> new SimpleRegistry<>((ResourceKey<? extends Registry<T>>) key));
    }
    public <T> SimpleRegistry<T> m_175515_(ResourceKey<? extends Registry<? extends T>> key) { return registryOrThrow(key); }
}
