/*
 * Chooses the Snow Snow technique for the current tick from the entity's "skill" number reduced
 * modulo 50. Slots 21 and 22 hand the tick to their procedures and leave "skill" set, slot 23 lays
 * the ice trail once and clears it, and anything else clears it.
 */
package net.mcreator.minepieceallblue.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Snow Snow fruit techniques, run by the base mod's SKILL tick through FruitTechniqueRouting.
 */
public class SkillsSnowSnowProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double skill = 0;
		// "skill" is read modulo 50, as for the other fruits.
		skill = entity.getPersistentData().m_128459_("skill") % 50;
		// 71 % 50 = 21, so a stored 71 or 121 both select the bunny; these two branches leave
		// "skill" untouched, so the next SKILL tick calls the same procedure again.
		if (skill == 21) {
			SkillSnowBunnyProcedure.execute(world, x, y, z, entity);
		} else if (skill == 22) {
			SkillSnowStormProcedure.execute(world, x, y, z, entity);
		} else if (skill == 23) {
			// The ice trail freezes the ground around the user once; it does not end the skill
			// itself, so the skill ends here.
			PlaceIceTrailProcedure.execute(world, x, y, z, entity);
			entity.getPersistentData().m_128347_("skill", 0);
		} else {
			// Unmatched values clear "skill".
			entity.getPersistentData().m_128347_("skill", 0);
		}
	}
}
