// Stand-in for the base mod's SkillIndigoProcedure (not rebuilt here): the base character technique dispatcher.
// The base mod's own techniques are not rebuilt, so a technique it would run ends at once: the SKILL effect is
// removed and "skill" is cleared.
package net.mcreator.minepiece.procedures;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class SkillIndigoProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("skill", 0);
		if (entity instanceof LivingEntity living)
			living.m_21195_(MinepieceModMobEffects.SKILL.get());
	}
}
