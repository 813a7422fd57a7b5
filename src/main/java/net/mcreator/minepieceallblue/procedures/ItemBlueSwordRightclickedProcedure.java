/*
 * Fires the blue sword's skill on right-click, but only while the entity's "skill" value is 0: it
 * resets counters, marks skill 3055 with a SKILL effect of maximum duration, launches a projectile
 * slash, passes the item and 200 to the player's m_41524_ call, and clears PRESS_Z again after a
 * queued delay.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.ResetCounterProcedure;
import net.mcreator.minepiece.procedures.SkillProjectileSlashProcedure;
import net.mcreator.minepieceallblue.MinepieceAllBlueMod;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ItemBlueSwordRightclickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-zero "skill" means another skill is still running, so the click does nothing.
		if (entity.getPersistentData().m_128459_("skill") == 0) {
			ResetCounterProcedure.execute(entity);
			entity.getPersistentData().m_128347_("skill", 3055);
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.SKILL.get(), Math.max(0, Integer.MAX_VALUE), Math.max(0, 0), (false), (true), (true)));
			entity.getPersistentData().m_128347_("COOLDOWN_TICKS", 2);
			entity.getPersistentData().m_128379_("PRESS_Z", true);
			entity.getPersistentData().m_128347_("cnt10", 1);
			SkillProjectileSlashProcedure.execute(world, x, y, z, entity);
			if (entity instanceof Player _player)
				_player.m_36335_().m_41524_(itemstack.m_41720_(), 200);
			// PRESS_Z stays true only briefly; the task queued with a delay of 10 switches it back
			// off.
			MinepieceAllBlueMod.queueServerWork(10, () -> {
				entity.getPersistentData().m_128379_("PRESS_Z", false);
			});
		}
	}
}
