// Stand-in for Minecraft's LootContextParams (not rebuilt here): the loot context key the mod reads (Mojang name).
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class LootContextParams {
	public static final LootContextParam<Player> LAST_DAMAGE_PLAYER = create("last_damage_player");

	private static <T> LootContextParam<T> create(String id) {
		return new LootContextParam<>(new ResourceLocation("minecraft", id));
	}
}
