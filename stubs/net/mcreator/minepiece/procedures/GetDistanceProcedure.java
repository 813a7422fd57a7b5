// Stand-in for the base mod's GetDistanceProcedure (not rebuilt here): the distance from a mob to its current target (0 without one).
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class GetDistanceProcedure {
	public static double execute(Entity entity) {
		if (!(entity instanceof Mob mob))
			return 0;
		LivingEntity target = mob.m_5448_();
		if (target == null)
			return 0;
		double dx = target.m_20185_() - entity.m_20185_(), dy = target.m_20186_() - entity.m_20186_(), dz = target.m_20189_() - entity.m_20189_();
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}
}
