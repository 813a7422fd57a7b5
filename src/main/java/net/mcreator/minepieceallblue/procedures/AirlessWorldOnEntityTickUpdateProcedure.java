/*
 * Passes true to four flag setters, passes a zero Vec3 to m_20256_, and, when world.m_5776_() is
 * false, hands the tick to SkillAirlessWorldProcedure with the same x, z and entity.
 */
package net.mcreator.minepieceallblue.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class AirlessWorldOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double z, Entity entity) {
		if (entity == null)
			return;
		entity.m_20242_(true);
		entity.m_6842_(true);
		entity.m_20331_(true);
		entity.m_20225_(true);
		entity.m_20256_(new Vec3(0, 0, 0));
		if (!world.m_5776_()) {
			SkillAirlessWorldProcedure.execute(world, x, z, entity);
		}
	}
}
