// Stand-in for Minecraft's Advancement (not rebuilt here): an id and its criteria names.
package net.minecraft.advancements;

import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    private final List<String> criteria;

    public Advancement(ResourceLocation id, List<String> criteria) { this.id = id; this.criteria = List.copyOf(criteria); }

    public ResourceLocation getId() { return id; }
    public List<String> getCriteria() { return criteria; }
    @Override
    public String toString() { return "Advancement[" + id + "]"; }
}
