/*
 * Routes a Clear Clear skill value to its technique. Only slot 21 runs anything; every other value
 * clears skill.
 */
package net.mcreator.minepieceallblue.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Clear Clear fruit techniques, run by the base mod's SKILL tick through FruitTechniqueRouting.
 * Slot 21 toggles transparency. Slots 22 and 23 (physical, allowed by SkillTestProcedure only
 * while transparent, 23 also with a sword) end at once, like an unmatched value.
 */
public class SkillsClearClearProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double skill = 0;
		// Taking % 50 folds values 50 apart onto one slot, so 71 runs slot 21 just as 21 does.
		skill = entity.getPersistentData().m_128459_("skill") % 50;
		if (skill == 21) {
			// This call does not clear skill here; the transparency procedure is left to end the
			// skill itself.
			SkillTrueTransperantProcedure.execute(world, x, y, z, entity);
		} else {
			// Slots 22 and 23 and unmatched values clear "skill".
			entity.getPersistentData().m_128347_("skill", 0);
		}
	}
}
