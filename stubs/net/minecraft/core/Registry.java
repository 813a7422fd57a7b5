// Stand-in for Minecraft's Registry (not rebuilt here): id <-> value lookups and tag contents.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();
    T get(ResourceLocation id);
    ResourceLocation getKey(T value);
    boolean containsKey(ResourceLocation id);

    default ResourceLocation m_7981_(T value) { return getKey(value); }

    /** The values in the tag (read from the tag data files), as holders. */
    default Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) {
        List<Holder<T>> out = new ArrayList<>();
        for (T v : this) {
            ResourceLocation id = getKey(v);
            // The game's tag holders carry their registry key; these direct ones carry none, so
            // is(key) on them is false.
            if (id != null && tag.contains(id)) out.add(Holder.direct(v));
        }
        return out;
    }
    default Iterable<Holder<T>> m_206058_(TagKey<T> tag) { return getTagOrEmpty(tag); }
}
