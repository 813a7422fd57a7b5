/*
 * Beneficial effect that hands each tick to CerberusUnleashedTickProcedure and hands removal to
 * CerberusUnleashedEndProcedure, each given the entity's level and the entity.
 */
package net.mcreator.minepieceallblue.potion;

import net.mcreator.minepieceallblue.procedures.CerberusUnleashedEndProcedure;
import net.mcreator.minepieceallblue.procedures.CerberusUnleashedTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class CerberusUnleashedMobEffect extends MobEffect {
	public CerberusUnleashedMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -15132391);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		CerberusUnleashedTickProcedure.execute(entity.m_9236_(), entity);
	}

	/**
	 * Runs the end procedure when the effect is removed.
	 */
	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		// The base removal runs first, so its attribute modifiers are gone before the end
		// procedure runs.
		super.m_6386_(entity, attributeMap, amplifier);
		CerberusUnleashedEndProcedure.execute(entity.m_9236_(), entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Returning true makes the tick hook fire every tick, whatever the duration or amplifier.
		return true;
	}
}
