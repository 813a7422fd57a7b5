// Stand-in for the base mod's Effect5Procedure (not rebuilt here): hit effect 5, a short stun of the target.
package net.mcreator.minepiece.procedures;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class Effect5Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity entityiterator) {
		if (entityiterator instanceof LivingEntity target && !world.m_5776_())
			target.m_7292_(new MobEffectInstance(MinepieceModMobEffects.STUN.get(), 10, 0, false, false));
	}
}
