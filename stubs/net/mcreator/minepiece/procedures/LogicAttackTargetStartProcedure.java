// Stand-in for the base mod's LogicAttackTargetStartProcedure (not rebuilt here): whether an NPC should start acting on its target (server side, with a valid target).
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class LogicAttackTargetStartProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		return !world.m_5776_() && LogicAttackTargetProcedure.execute(entity);
	}
}
