/*
 * On every call, sets four flags on the entity and zeroes its motion, so it cannot drift between
 * ticks. SkillThunderWorldProcedure runs only when world.m_5776_() is false.
 */
package net.mcreator.minepieceallblue.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class ThunderWorldOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		entity.m_20242_(true);
		entity.f_19811_ = true;
		entity.m_20331_(true);
		entity.m_20225_(true);
		entity.m_20256_(new Vec3(0, 0, 0));
		if (!world.m_5776_()) {
			SkillThunderWorldProcedure.execute(world, entity);
		}
	}
}
