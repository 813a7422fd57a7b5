// Stand-in for Minecraft's LootContext (not rebuilt here): random source, level, luck, the parameters and the queried table id.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
	private final RandomSource random;
	private final ServerLevel level;
	private final float luck;
	private final Map<LootContextParam<?>, Object> params;
	private ResourceLocation queriedLootTableId;

	public LootContext(ServerLevel level, RandomSource random, float luck, Map<LootContextParam<?>, Object> params, ResourceLocation queriedLootTableId) {
		this.level = level;
		this.random = random;
		this.luck = luck;
		this.params = new HashMap<>(params);
		this.queriedLootTableId = queriedLootTableId;
	}

	public RandomSource m_230907_() { return random; }
	public RandomSource getRandom() { return m_230907_(); }
	public ServerLevel m_78952_() { return level; }
	public ServerLevel getLevel() { return m_78952_(); }

	public boolean m_78936_(LootContextParam<?> param) { return params.containsKey(param); }

	/** Forge: the id of the loot table being rolled. */
	public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }
	/**
	 * Replaces any id already held, and null clears it; Forge's context keeps the first non-null
	 * id it is given.
	 */
	public void setQueriedLootTableId(ResourceLocation id) { this.queriedLootTableId = id; }
}
