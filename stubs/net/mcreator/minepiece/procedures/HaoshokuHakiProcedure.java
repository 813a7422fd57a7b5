// Stand-in for the base mod's HaoshokuHakiProcedure (not rebuilt here): a Conqueror's-haki burst: living entities within 16 blocks that may be attacked are stunned for 2 seconds.
package net.mcreator.minepiece.procedures;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class HaoshokuHakiProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null || world.m_5776_())
			return;
		Vec3 center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
		for (LivingEntity target : world.m_6443_(LivingEntity.class, new AABB(center, center).m_82400_(16), e -> true))
			if (LogicAttackProcedure.execute(world, entity, target))
				target.m_7292_(new MobEffectInstance(MinepieceModMobEffects.STUN.get(), 40, 0, false, false));
	}
}
