/*
 * Tells an overlay whether to show: true only for a living entity that currently has the poisened
 * effect, and false for null or non-living entities.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class PoisenedOverlayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get());
	}
}
