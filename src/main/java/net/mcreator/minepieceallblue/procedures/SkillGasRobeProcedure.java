/*
 * Runs one tick of a hold-to-transform skill, keeping its state in persistent-data counters: cnt1
 * is the stage timer and cnt2 the stage count. While PRESS_Z is set, a stage fires every fourth
 * call. Each stage shows the player a growing row of marks, a transform or detransform message and
 * a gas particle burst. After four stages, the next firing hands off to
 * KeyChangeTechniqueOnKeyPressedProcedure and TransformGasRobeProcedure. When PRESS_Z is clear, it
 * applies a 10-tick cooldown effect, adds the Old_Cost snapshot back to PlayerEnergy and sets
 * skill to 0.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepiece.procedures.KeyChangeTechniqueOnKeyPressedProcedure;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class SkillGasRobeProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double counter = 0;
		String countdown = "";
		String form = "";
		// Old_Cost is snapshotted from PlayerSelectCost only while no stage has fired, so the
		// release branch can add that amount back to PlayerEnergy. When the capability is absent,
		// a fresh PlayerVariables supplies the cost.
		if (entity.getPersistentData().m_128459_("cnt2") == 0) {
			entity.getPersistentData().m_128347_("Old_Cost", (entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerSelectCost);
		}
		if (entity.getPersistentData().m_128471_("PRESS_Z")) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, (int) (6), (false), (false)));
			}
			if (entity instanceof LivingEntity _ent && !_ent.m_9236_().m_5776_()) {
				// The cooldown effect lasts COOLDOWN_TICKS, clamped so that a negative or missing
				// value gives zero ticks.
				_ent.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max(0, (int) entity.getPersistentData().m_128459_("COOLDOWN_TICKS")), (int) (Math.max(0, 0)), false, true, true));
			}
			// A firing stage sets cnt1 to 4, and the decrement at the end of this branch runs on
			// every held call. cnt1 then goes 3, 2, 1, 0, so the next stage fires on the fourth
			// call after the previous one.
			if (entity.getPersistentData().m_128459_("cnt1") <= 0) {
				if (entity.getPersistentData().m_128459_("cnt2") < 4) {
					if (entity.getPersistentData().m_128459_("cnt2") == 0) {
						entity.getPersistentData().m_128347_("Old_Cost", (entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerSelectCost);
					}
					// Example: with cnt2 at 2 the prefix gets two marks, and the overlay shows
					// prefix, marks, form text, prefix, marks. Each side of the message grows by
					// one mark per stage.
					countdown = "\u00a7l";
					counter = 0;
					for (; counter < entity.getPersistentData().m_128459_("cnt2"); counter = counter + 1) {
						countdown = countdown + "\u25A0";
					}
					// The message text depends on whether the gas robe effect is currently active
					// on the entity.
					if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_GAS_ROBE.get())) {
						form = (Component.m_237115_("minepieceallblue.info.detransform").getString());
					} else {
						form = (Component.m_237115_("minepieceallblue.info.transform").getString());
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_((countdown + form + countdown)), true);
					// cnt2 advances from 0 to 4 over four stages, and the fifth firing, with cnt2
					// at 4, takes the else branch.
					entity.getPersistentData().m_128347_("cnt1", 4);
					entity.getPersistentData().m_128347_("cnt2", (entity.getPersistentData().m_128459_("cnt2") + 1));
					{
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
									_ent.m_9236_().m_7654_(), _ent),
									"particle minepiece_all_blue:particle_gas_gas ~ ~0.8 ~ 0.35 0.5 0.35 0.02 8 force");
					}
				} else {
					// This branch does not reset cnt1, so while PRESS_Z stays set, every later
					// call finds cnt1 at or below zero and comes here again.
					// TransformGasRobeProcedure runs only when the world is not client-side.
					KeyChangeTechniqueOnKeyPressedProcedure.execute(world, entity);
					if (!world.m_5776_())
						TransformGasRobeProcedure.execute(entity);
				}
			}
			entity.getPersistentData().m_128347_("cnt1", (entity.getPersistentData().m_128459_("cnt1") - 1));
		} else {
			// Removing the cooldown effect and then re-adding it for 10 ticks replaces whatever
			// duration COOLDOWN_TICKS gave it during the hold.
			if (entity instanceof LivingEntity _ent && !_ent.m_9236_().m_5776_())
				_ent.m_21195_(MinepieceModMobEffects.COOLDOWN_TIME.get());
			if (entity instanceof LivingEntity _ent && !_ent.m_9236_().m_5776_()) {
				_ent.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), (int) (Math.max(0, 10)), (int) (Math.max(0, 0)), false, true, true));
			}
			{
				// The sum is the current PlayerEnergy plus Old_Cost. It is written and synced only
				// if the capability is present.
				double _setval = (entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerEnergy + entity.getPersistentData().m_128459_("Old_Cost");
				entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
					cap.PlayerEnergy = _setval;
					cap.syncPlayerVariables(entity);
				});
			}
			entity.getPersistentData().m_128347_("skill", 0);
		}
	}
}
