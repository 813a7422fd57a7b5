// Stand-in for the base mod's StartTechniqueEntityProcedure (not rebuilt here): an NPC starts a technique: its persistent "skill" becomes the chosen number (rnd) and the SKILL effect is given for the given ticks (tick).
package net.mcreator.minepiece.procedures;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class StartTechniqueEntityProcedure {
	public static void execute(LevelAccessor world, Entity entity, double level, double rnd, double tick) {
		if (!(entity instanceof LivingEntity living) || rnd == 0)
			return;
		ResetCounterProcedure.execute(entity);
		entity.getPersistentData().m_128347_("skill", rnd);
		living.m_7292_(new MobEffectInstance(MinepieceModMobEffects.SKILL.get(), (int) Math.max(tick, 1), 0, false, false));
	}
}
