// Stand-in for Minecraft's DamageTypes (not rebuilt here): keys of the vanilla damage types the mod and the host use.
// Which vanilla type each SRG constant stands for is this stand-in's reading of the callers.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only these keys exist here, while Minecraft's DamageTypes has many more, for example freeze and
 * sting.
 */
public interface DamageTypes {
	ResourceKey<DamageType> IN_FIRE = key("in_fire");
	ResourceKey<DamageType> ON_FIRE = key("on_fire");
	ResourceKey<DamageType> LAVA = key("lava");
	ResourceKey<DamageType> LIGHTNING_BOLT = key("lightning_bolt");
	ResourceKey<DamageType> DROWN = key("drown");
	ResourceKey<DamageType> FALL = key("fall");
	ResourceKey<DamageType> CACTUS = key("cactus");
	ResourceKey<DamageType> IN_WALL = key("in_wall");
	ResourceKey<DamageType> FELL_OUT_OF_WORLD = key("out_of_world");
	ResourceKey<DamageType> GENERIC = key("generic");
	ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");
	ResourceKey<DamageType> MAGIC = key("magic");
	ResourceKey<DamageType> WITHER = key("wither");
	ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
	ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
	ResourceKey<DamageType> EXPLOSION = key("explosion");
	ResourceKey<DamageType> ARROW = key("arrow");
	/** fall (refused by one of the mod's entities) */
	ResourceKey<DamageType> f_268671_ = FALL;
	/** drown (refused by one of the mod's entities) */
	ResourceKey<DamageType> f_268612_ = DROWN;
	ResourceKey<DamageType> f_268433_ = GENERIC;
	ResourceKey<DamageType> f_268515_ = MAGIC;

	private static ResourceKey<DamageType> key(String id) {
		return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", id));
	}
}
