/*
 * Deals venom_poison damage once per second to an entity carrying the poisened effect, crediting
 * the last mob that hurt it, then clears the hurt immunity that the hit would otherwise leave.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class PoisenedTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// damage once per second, scaled by effect level and max health
		if (entity.f_19797_ % 20 == 0) {
			// Damage is (1 + amplifier) × (0.75 + max health × 0.002); amplifier 1 on a 20-health
			// entity gives 2 × 0.79 = 1.58, and a missing effect counts as amplifier 0.
			entity.m_6469_(new DamageSource(entity.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minepiece_all_blue:venom_poison"))), null,
					entity instanceof LivingEntity _ent ? _ent.m_21188_() : null),
					(float) ((1 + (entity instanceof LivingEntity _livingEntity2 && _livingEntity2.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get()) ? _livingEntity2.m_21124_(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get()).m_19564_() : 0))
							* (0.75 + (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.002)));
			// Resetting invulnerability time right after the hit keeps this damage from granting
			// hurt immunity, so other damage can still land.
			entity.f_19802_ = 0;
		}
	}
}
