// Stand-in for the base mod's LogicStartProcedure (not rebuilt here): whether the entity may start a technique now: alive, not stunned, not already casting (SKILL) and not on cooldown.
package net.mcreator.minepiece.procedures;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class LogicStartProcedure {
	public static boolean execute(Entity entity) {
		if (!(entity instanceof LivingEntity living) || !living.m_6084_())
			return false;
		return !living.m_21023_(MinepieceModMobEffects.STUN.get()) && !living.m_21023_(MinepieceModMobEffects.SKILL.get()) && !living.m_21023_(MinepieceModMobEffects.COOLDOWN_TIME.get());
	}
}
