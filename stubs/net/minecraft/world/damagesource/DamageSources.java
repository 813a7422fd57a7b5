// Stand-in for Minecraft's DamageSources (not rebuilt here): makes damage sources of the vanilla types.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	public DamageSources(Object registryAccessOrLevel) {}

	public DamageSources() {}

	private static Holder<DamageType> holder(ResourceKey<DamageType> key) {
		// Each call makes a new type named after the key's path instead of reading it from a
		// registry. Minecraft's registered types carry their own msgId, exhaustion and scaling,
		// and that msgId can differ from the path.
		DamageType type = new DamageType(key.location().getPath());
		return new Holder.Reference<>(key, () -> type);
	}

	public DamageSource m_269079_(ResourceKey<DamageType> key) { return new DamageSource(holder(key)); }
	public DamageSource source(ResourceKey<DamageType> key) { return m_269079_(key); }
	public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity entity) { return new DamageSource(holder(key), entity); }
	public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
		return new DamageSource(holder(key), direct, causing);
	}
	public DamageSource m_269264_() { return source(DamageTypes.GENERIC); }
	public DamageSource generic() { return m_269264_(); }
	public DamageSource m_269425_() { return source(DamageTypes.MAGIC); }
	public DamageSource magic() { return m_269425_(); }
	public DamageSource m_268989_() { return source(DamageTypes.FALL); }
	public DamageSource fall() { return m_268989_(); }
	public DamageSource m_269333_(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob); }
	public DamageSource m_269075_(Player player) { return source(DamageTypes.PLAYER_ATTACK, player); }
	public DamageSource m_269251_() { return source(DamageTypes.WITHER); }
	public DamageSource wither() { return m_269251_(); }
	public DamageSource m_269341_() { return source(DamageTypes.FELL_OUT_OF_WORLD); }
}
