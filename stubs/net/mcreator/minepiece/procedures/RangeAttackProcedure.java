// Stand-in for the base mod's RangeAttackProcedure (not rebuilt here): the area attack. Every living entity whose bounding
// box comes within the attacker's persistent "Range" of x, y, z that LogicAttackProcedure allows is hurt by its persistent "Damage",
// knocked back by "knockback", and passed to the hit-effect dispatcher EffectProcedure (persistent "effect").
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class RangeAttackProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null || world.m_5776_())
			return;
		double range = Math.max(entity.getPersistentData().m_128459_("Range"), 0);
		float damage = (float) entity.getPersistentData().m_128459_("Damage");
		double knockback = entity.getPersistentData().m_128459_("knockback");
		Vec3 center = new Vec3(x, y, z);
		for (LivingEntity target : world.m_6443_(LivingEntity.class, new AABB(center, center).m_82400_(range), e -> true)) {
			if (target == entity || !LogicAttackProcedure.execute(world, entity, target))
				continue;
			if (damage > 0) {
				if (entity instanceof LivingEntity attacker)
					target.m_6469_(target.m_269291_().m_269333_(attacker), damage);
				else
					target.m_6469_(target.m_269291_().m_269264_(), damage);
			}
			if (knockback > 0)
				KnockbackProcedure.push(target, x, z, knockback);
			EffectProcedure.execute(world, x, y, z, entity, target);
		}
	}
}
