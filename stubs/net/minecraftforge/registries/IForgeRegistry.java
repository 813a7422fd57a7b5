// Stand-in for Forge's IForgeRegistry (not rebuilt here): a registry's contents by id.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    boolean containsKey(ResourceLocation key);

    Collection<V> getValues();

    Set<ResourceLocation> getKeys();

    Set<Map.Entry<ResourceKey<V>, V>> getEntries();

    /** Stand-in: puts an entry in (what a RegisterEvent does, and how stand-ins add vanilla content). */
    void register(ResourceLocation key, V value);
}
