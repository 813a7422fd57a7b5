/*
 * Harmful effect that calls PoisenedTickProcedure with the affected entity on every tick.
 */
package net.mcreator.minepieceallblue.potion;

import net.mcreator.minepieceallblue.procedures.PoisenedTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class EffectPoisenedMobEffect extends MobEffect {
	public EffectPoisenedMobEffect() {
		super(MobEffectCategory.HARMFUL, -6750106);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		PoisenedTickProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Always true, so the procedure runs every tick rather than at intervals that depend on
		// duration or amplifier.
		return true;
	}
}
