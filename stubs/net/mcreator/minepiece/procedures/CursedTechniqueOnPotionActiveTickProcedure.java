// Stand-in for the base mod's CursedTechniqueOnPotionActiveTickProcedure (not rebuilt here): the SKILL effect's tick.
// It runs the technique named by the entity's persistent "skill" (charId*100 + slot, +50 when slot > 2) through the
// character technique dispatcher SkillIndigoProcedure (the call CursedTechniqueOnPotionActiveTickProcedureMixin
// hooks); with no technique ("skill" 0) the SKILL effect ends.
package net.mcreator.minepiece.procedures;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class CursedTechniqueOnPotionActiveTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity.getPersistentData().m_128459_("skill") == 0) {
			if (entity instanceof LivingEntity living)
				living.m_21195_(MinepieceModMobEffects.SKILL.get());
			return;
		}
		SkillIndigoProcedure.execute(world, x, y, z, entity);
	}
}
