// Stand-in for Minecraft's TagKey (not rebuilt here): a registry key plus a tag id; contents come from TagData (data files).
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return create(registry, location);
    }

    /** True when the entry id is listed in this tag's data files (with #tag references followed). */
    public boolean contains(ResourceLocation id) {
        // Minecraft's TagKey holds no contents; membership there comes from tags bound to registry
        // holders, not from data files read here.
        return TagData.contains(registry.location(), location, id);
    }

    @Override
    public String toString() { return "TagKey[" + registry.location() + " / " + location + "]"; }
}
