// Stand-in for the base mod's LogicAttackTargetProcedure (not rebuilt here): whether the mob's current target is alive and may be attacked.
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LogicAttackTargetProcedure {
	public static boolean execute(Entity entity) {
		if (!(entity instanceof Mob mob))
			return false;
		LivingEntity target = mob.m_5448_();
		return target != null && target.m_6084_() && LogicAttackProcedure.execute(entity.m_9236_(), entity, target);
	}
}
