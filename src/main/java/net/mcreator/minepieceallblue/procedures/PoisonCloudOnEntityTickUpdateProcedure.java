/*
 * On each tick, pins the entity in place as a gravity-free, invisible, invulnerable and silent
 * object with zero velocity, then runs SkillPoisonCloudProcedure for it on the server side only.
 */
package net.mcreator.minepieceallblue.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class PoisonCloudOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		entity.m_20242_(true);
		entity.m_6842_(true);
		entity.m_20331_(true);
		entity.m_20225_(true);
		entity.m_20256_(new Vec3(0, 0, 0));
		if (!world.m_5776_())
			SkillPoisonCloudProcedure.execute(world, entity);
	}
}
