/*
 * Runs one tick of an Imu technique: it reduces the entity's "skill" number modulo 50 to a slot,
 * gives a living user the hidden OMEN effect on slot 3, and always sets "skill" back to 0, so no
 * Imu slot lasts past the tick that starts it.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Imu (character 101) techniques. Slot 3 is the passive omen: it puts the OMEN effect on the user,
 * and SkillTestProcedure keeps slot 3 from being chosen again while OMEN lasts. Slots 4 and 5 end
 * at once, like an unmatched value.
 */
public class SkillsImuProcedure {
	/**
	 * How long the omen lasts, in ticks: the same minute the Covenant waits before it can act
	 * again (COVENANT_SPENT).
	 */
	private static final int OMEN_TICKS = 1200;

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double skill = 0;
		// The value 10153 (character 101, slot 3, plus the 50 offset) gives 10153 - 203 * 50 = 3;
		// Java's % keeps the sign, so a negative value never matches and is cleared.
		skill = entity.getPersistentData().m_128459_("skill") % 50;
		if (skill == 3) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MinepieceAllBlueModMobEffects.OMEN.get(), OMEN_TICKS, 0, false, false));
			entity.getPersistentData().m_128347_("skill", 0);
		} else {
			// Slots 4 and 5 and unmatched values clear "skill".
			entity.getPersistentData().m_128347_("skill", 0);
		}
	}
}
