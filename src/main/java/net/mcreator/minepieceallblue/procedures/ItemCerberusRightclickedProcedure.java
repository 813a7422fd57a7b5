/*
 * Handles right-click on the Cerberus item, whose "ID_Skill" tag on the stack picks the action.
 * When m_6144_ is false, index 0 runs the Conqueror's Haki ability and index 1 starts skill 11058,
 * which needs PlayerSkill1 of 102 or a SHAMROCK entity and no CERBERUS_UNLEASHED effect. When
 * m_6144_ is true the index steps to the other skill and server-side players get a message naming
 * it. Both uses only go ahead while the entity's "skill" value is 0.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.init.MinepieceModEntities;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepiece.procedures.AbilityHaoshokuProcedure;
import net.mcreator.minepiece.procedures.ResetCounterProcedure;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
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

public class ItemCerberusRightclickedProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		String skill_id = "";
		if (!entity.m_6144_() == true) {
			//ABILITY
			if (itemstack.m_41784_().m_128459_("ID_Skill") == 0) {
				if (entity.getPersistentData().m_128459_("skill") == 0) {
					AbilityHaoshokuProcedure.execute(world, entity, itemstack);
				}
			} else if (itemstack.m_41784_().m_128459_("ID_Skill") == 1) {
				// Use is refused unless PlayerSkill1 equals 102 or the entity type is SHAMROCK; an
				// entity without the capability is checked against a fresh PlayerVariables
				// instead.
				if (!((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerSkill1 == 102) && (entity == null || entity.m_6095_() != MinepieceModEntities.SHAMROCK.get())) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(("\u00A7l\u00A76" + Component.m_237115_("minepieceallblue.info.cant_use").getString())), true);
				} else {
					// An active CERBERUS_UNLEASHED effect blocks a restart, just as a running
					// skill does.
					if (entity.getPersistentData().m_128459_("skill") == 0 && !(entity instanceof LivingEntity _livEnt0 && _livEnt0.m_21023_(MinepieceAllBlueModMobEffects.CERBERUS_UNLEASHED.get()))) {
						ResetCounterProcedure.execute(entity);
						entity.getPersistentData().m_128347_("skill", 11058);
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.SKILL.get(), Math.max(0, Integer.MAX_VALUE), Math.max(0, 0), (false), (true), (true)));
						entity.getPersistentData().m_128347_("COOLDOWN_TICKS", 2);
						entity.getPersistentData().m_128379_("PRESS_Z", true);
						// getEntityGameType gives null for anything that is not a player, so
						// non-players take the 500 branch, where the Player check then skips them;
						// in creative the value is 20.
						if (!(getEntityGameType(entity) == GameType.CREATIVE)) {
							if (entity instanceof Player _player)
								_player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
						} else {
							if (entity instanceof Player _player)
								_player.m_36335_().m_41524_(itemstack.m_41720_(), 20);
						}
					}
				}
			}
		} else {
			// Adding 1 turns 0 into 1 and 1 into 2, which the next check wraps back to 0, so the
			// index alternates between the two skills.
			itemstack.m_41784_().m_128347_("ID_Skill", itemstack.m_41784_().m_128459_("ID_Skill") + 1);
			if (itemstack.m_41784_().m_128459_("ID_Skill") > 1) {
				itemstack.m_41784_().m_128347_("ID_Skill", 0);
			}
			if (itemstack.m_41784_().m_128459_("ID_Skill") == 0) {
				skill_id = " \u00A7r\u00A77Conqueror's Haki";
			} else if (itemstack.m_41784_().m_128459_("ID_Skill") == 1) {
				skill_id = " \u00A7r\u00A77Cerberus Assault";
			}
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(("\u00A7l\u00A76" + Component.m_237115_("minepieceallblue.info.changed_weapon_skill").getString() + skill_id)), true);
		}
	}

	/**
	 * Reads the game mode from a server player, or on the client from the connection's player-list
	 * entry for the profile id; returns null when neither applies or no entry is found.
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
