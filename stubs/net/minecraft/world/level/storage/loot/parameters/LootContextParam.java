// Stand-in for Minecraft's LootContextParam (not rebuilt here): a named, typed key of a loot context.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public class LootContextParam<T> {
	private final ResourceLocation name;

	public LootContextParam(ResourceLocation name) {
		this.name = name;
	}

	public ResourceLocation m_81284_() { return name; }
	public ResourceLocation getName() { return m_81284_(); }

	@Override
	public String toString() { return "<parameter " + name + ">"; }
}
