// Stand-in for the base mod's AIDevilFruitUserProcedure (not rebuilt here): the AI step of devil-fruit-user NPCs: while it fights (has a target) in the air it keeps FLY_EFFECT (LivingEntity#m_7292_, the call MinePieceNativeFlightRegenMixin redirects).
package net.mcreator.minepiece.procedures;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class AIDevilFruitUserProcedure {
	public static void execute(Entity entity) {
		if (!(entity instanceof LivingEntity) || entity.m_9236_().m_5776_())
			return;
		LivingEntity living = (LivingEntity) entity;
		boolean fighting = entity instanceof Mob mob ? mob.m_5448_() != null : true;
		if (fighting && !entity.m_20096_() && !living.m_21023_(MinepieceModMobEffects.FLY_EFFECT.get()))
			living.m_7292_(new MobEffectInstance(MinepieceModMobEffects.FLY_EFFECT.get(), 20, 0, false, false));
	}
}
