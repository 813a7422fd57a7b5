/*
 * Returns true only for a non-null entity, when world.m_5776_() is false and
 * LogicAttackTargetStartProcedure accepts the entity.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.procedures.LogicAttackTargetStartProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class MagellanCanTargetProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		return (!world.m_5776_() && entity != null && LogicAttackTargetStartProcedure.execute(world, entity));
	}
}
