// Stand-in for the base mod's KnockbackProcedure (not rebuilt here): knocks back the entities within the attacker's persistent "Range" of x, y, z by its "knockback".
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class KnockbackProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null || world.m_5776_())
			return;
		double range = Math.max(entity.getPersistentData().m_128459_("Range"), 0);
		double knockback = entity.getPersistentData().m_128459_("knockback");
		Vec3 center = new Vec3(x, y, z);
		for (LivingEntity target : world.m_6443_(LivingEntity.class, new AABB(center, center).m_82400_(range), e -> true))
			if (knockback > 0 && LogicAttackProcedure.execute(world, entity, target))
				push(target, x, z, knockback);
	}

	/** Pushes the target away from x, z by the given strength (horizontal), with a small lift. */
	static void push(net.minecraft.world.entity.LivingEntity target, double x, double z, double strength) {
		double dx = target.m_20185_() - x, dz = target.m_20189_() - z;
		double len = Math.sqrt(dx * dx + dz * dz);
		if (len < 1.0E-4) {
			dx = 0;
			dz = 0;
		} else {
			dx = dx / len * strength * 0.5;
			dz = dz / len * strength * 0.5;
		}
		target.m_20256_(target.m_20184_().m_82520_(dx, Math.min(0.4, strength * 0.1), dz));
	}
}
