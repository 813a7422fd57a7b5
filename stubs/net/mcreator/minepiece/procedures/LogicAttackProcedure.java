// Stand-in for the base mod's LogicAttackProcedure (not rebuilt here): may `entity` damage `entityiterator`? Not itself,
// not a dead or non-living target, not its own summon or owner (persistent "OWNER_UUID"), and not in friendly mode.
package net.mcreator.minepiece.procedures;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class LogicAttackProcedure {
	public static boolean execute(LevelAccessor world, Entity entity, Entity entityiterator) {
		if (entity == null || entityiterator == null || entity == entityiterator)
			return false;
		if (!(entityiterator instanceof LivingEntity target) || !target.m_6084_())
			return false;
		String self = entity.m_20149_();
		String other = entityiterator.m_20149_();
		if (self.equals(entityiterator.getPersistentData().m_128461_("OWNER_UUID")) || other.equals(entity.getPersistentData().m_128461_("OWNER_UUID")))
			return false;
		return !(entity instanceof LivingEntity living && living.m_21023_(MinepieceModMobEffects.FRIENDLY_MODE.get()));
	}
}
