/*
 * Handles right-click on the Ragnir item, using the stack's "ID_Skill" tag to choose a skill. When
 * m_6144_ is false, index 0 marks skill 1056, runs an overhead attack and holds PRESS_Z for a
 * queued delay, while index 1 marks skill 11253 with COOLDOWN_TICKS 160; both need the entity's
 * "skill" value to be 0 first. When m_6144_ is true the index alternates between 0 and 1 and
 * server-side players see the new skill name.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.AttackOverheadProcedure;
import net.mcreator.minepiece.procedures.ResetCounterProcedure;
import net.mcreator.minepieceallblue.MinepieceAllBlueMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;

public class ItemRagnirRightclickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;

		String skill_id = "";

		if (!entity.m_6144_() == true) {
			//ABILITY

			if (itemstack.m_41784_().m_128459_("ID_Skill") == 0) {
				if (entity.getPersistentData().m_128459_("skill") == 0) {
					ResetCounterProcedure.execute(entity);
					entity.getPersistentData().m_128347_("skill", 1056);
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.SKILL.get(), Math.max(0, Integer.MAX_VALUE), Math.max(0, 0), (false), (true), (true)));
					entity.getPersistentData().m_128347_("COOLDOWN_TICKS", 2);
					entity.getPersistentData().m_128379_("PRESS_Z", true);
					// cnt10 is set to 1 before AttackOverheadProcedure runs, so that procedure
					// already sees it.
					entity.getPersistentData().m_128347_("cnt10", 1);
					AttackOverheadProcedure.execute(world, x, y, z, entity);
					// Outside creative the value passed to m_41524_ is 150, in creative 20; a null
					// game mode, as for non-players, counts as non-creative.
					if (!(getEntityGameType(entity) == GameType.CREATIVE)) {
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 150);
					} else {
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 20);
					}
					MinepieceAllBlueMod.queueServerWork(10, () -> {
						entity.getPersistentData().m_128379_("PRESS_Z", false);
					});
				}
			} else if (itemstack.m_41784_().m_128459_("ID_Skill") == 1) {
				if (entity.getPersistentData().m_128459_("skill") == 0) {
					ResetCounterProcedure.execute(entity);
					entity.getPersistentData().m_128347_("skill", 11253);
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.SKILL.get(), Math.max(0, Integer.MAX_VALUE), Math.max(0, 0), (false), (true), (true)));
					// This skill sets COOLDOWN_TICKS to 160 instead of 2 and leaves PRESS_Z and
					// cnt10 alone.
					entity.getPersistentData().m_128347_("COOLDOWN_TICKS", 160);
					if (!(getEntityGameType(entity) == GameType.CREATIVE)) {
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 200);
					} else {
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 20);
					}
				}
			}

		} else {
			// Adding 1 and wrapping anything above 1 to 0 makes the index alternate: 0 becomes 1,
			// and 1 becomes 2 and then 0.
			itemstack.m_41784_().m_128347_("ID_Skill", itemstack.m_41784_().m_128459_("ID_Skill") + 1);
			if (itemstack.m_41784_().m_128459_("ID_Skill") > 1) {
				itemstack.m_41784_().m_128347_("ID_Skill", 0);
			}
			if (itemstack.m_41784_().m_128459_("ID_Skill") == 0) {
				skill_id = " \u00A7r\u00A77Sweep Attack";
			} else if (itemstack.m_41784_().m_128459_("ID_Skill") == 1) {
				skill_id = " \u00A7r\u00A77Ratatoskr: Frost Mist";
			}
			// Only server-side players get the message, made of the translated prefix followed by
			// the skill name picked above.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(("\u00A7l\u00A76" + Component.m_237115_("minepieceallblue.info.changed_weapon_skill").getString() + skill_id)), true);
		}
	}

	/**
	 * Server players report their mode directly, client players through the player-list entry for
	 * their profile id, and every other case yields null.
	 */
	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer _serverPlayer) {
			return _serverPlayer.f_8941_.m_9290_();
		} else if (entity instanceof Player _player && _player.m_9236_().m_5776_()) {
			PlayerInfo playerInfo = Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId());
			if (playerInfo != null)
				return playerInfo.m_105325_();
		}
		return null;
	}
}
