/*
 * Sends an entity to one of eight attack procedures, chosen by its 'skill' value from persistent
 * data taken modulo 50. Remainders 3 to 10 each run one attack, and any other remainder resets the
 * selection instead.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.procedures.Karate7000BrickRoundhouseKickProcedure;
import net.mcreator.minepiece.procedures.SkillAssaultProcedure;
import net.mcreator.minepiece.procedures.SkillMihawkBulletProcedure;
import net.mcreator.minepiece.procedures.SkillProjectileSlashProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SkillsShamrockProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double skill = 0;
		// Taking the value modulo 50 makes values with the same remainder pick the same attack, so
		// 53 acts like 3. A fractional value such as 3.5 matches no branch, and neither does a
		// negative one such as -47, since Java keeps the sign of the remainder.
		skill = entity.getPersistentData().m_128459_("skill") % 50;
		if (skill == 3) {
			Karate7000BrickRoundhouseKickProcedure.execute(world, x, y, z, entity);
		} else if (skill == 4) {
			SkillProjectileSlashProcedure.execute(world, x, y, z, entity);
		} else if (skill == 5) {
			SkillAssaultProcedure.execute(world, x, y, z, entity);
		} else if (skill == 6) {
			SkillMihawkBulletProcedure.execute(world, entity);
		} else if (skill == 7) {
			SkillShamrockAbyssProcedure.execute(world, x, y, z, entity);
		} else if (skill == 8) {
			SkillCerberusAssaultProcedure.execute(world, x, y, z, entity);
		} else if (skill == 9) {
			SkillBlackLightningProcedure.execute(world, x, y, z, entity);
		} else if (skill == 10) {
			SkillCerberusHoundProcedure.execute(world, entity);
		} else {
			// Every unmatched remainder, such as 0 to 2, 11 to 49 or a fraction, ends up here, and
			// 0 is handed to m_128347_ for the 'skill' key.
			entity.getPersistentData().m_128347_("skill", 0);
		}
	}
}
