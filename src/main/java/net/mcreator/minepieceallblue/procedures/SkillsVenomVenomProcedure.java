/*
 * Sends an entity to one of five poison attacks when its 'skill' value, taken modulo 50, has a
 * remainder of 21 to 26. Any other remainder hands 0 for 'skill' to m_128347_.
 */
package net.mcreator.minepieceallblue.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SkillsVenomVenomProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double skill = 0;
		skill = entity.getPersistentData().m_128459_("skill") % 50;
		if (skill == 21) {
			SkillPoisonGasBulletProcedure.execute(world, x, y, z, entity);
		} else if (skill == 22) {
			SkillVenomHydraProcedure.execute(world, x, y, z, entity);
		} else if (skill == 23) {
			SkillPoisonousPathProcedure.execute(world, x, y, z, entity);
		} else if (skill == 24) {
			SkillPoisonCloudProcedure.execute(world, entity);
		} else if (skill == 25 || skill == 26) {
			// Remainders 25 and 26 both run the same attack, so six values map to five procedures.
			SkillJudgementOfHellProcedure.execute(world, entity);
		} else {
			entity.getPersistentData().m_128347_("skill", 0);
		}
	}
}
