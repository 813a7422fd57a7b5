/*
 * Runs a press-counted activation for the Judgement of Hell transformation, kept in persistent
 * data. While "PRESS_Z" is set, each call counts "cnt1" down. Whenever "cnt1" has reached zero, an
 * accepted press either shows a progress message and advances "cnt2", or, once "cnt2" reaches 3,
 * hands off to the technique-change and transform procedures. "Old_Cost" is saved from the
 * player's selected cost when the sequence starts. It is added back to PlayerEnergy on any call
 * where "PRESS_Z" is not set, which also clears "skill".
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepiece.procedures.KeyChangeTechniqueOnKeyPressedProcedure;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class SkillJudgementOfHellProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double i = 0;
		String itext = "";
		String ftext = "";
		// Guarda el cost real elegido al iniciar la secuencia
		if (entity.getPersistentData().m_128459_("cnt2") == 0) {
			entity.getPersistentData().m_128347_("Old_Cost", entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables()).PlayerSelectCost);
		}
		// condición ZZZ
		if (entity.getPersistentData().m_128471_("PRESS_Z")) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 6, false, false));
			// The duration comes from "COOLDOWN_TICKS", clamped so that a negative value becomes
			// 0.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max((int) entity.getPersistentData().m_128459_("COOLDOWN_TICKS"), 0), Math.max(0, 0), false, true, true));
			// Cooldown del input spam
			if (entity.getPersistentData().m_128459_("cnt1") <= 0) {
				if (entity.getPersistentData().m_128459_("cnt2") < 3) {
					if (entity.getPersistentData().m_128459_("cnt2") == 0) {
						entity.getPersistentData().m_128347_("Old_Cost", entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables()).PlayerSelectCost);
					}
					itext = "§l";
					// Draws one square per press already counted: cnt2 of 2 gives two squares
					// after the bold code.
					while (i < entity.getPersistentData().m_128459_("cnt2")) {
						itext = itext + ("■");
						i = i + 1;
					}
					// The wording depends on whether the effect is active, so the same sequence
					// reads as transform or detransform.
					if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_JUDGEMENT_OF_HELL.get())) {
						ftext = Component.m_237115_("minepieceallblue.info.detransform").getString();
					} else {
						ftext = Component.m_237115_("minepieceallblue.info.transform").getString();
					}
					// The square bar is placed on both sides of the message.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_((itext + ftext) + itext), true);
					entity.getPersistentData().m_128347_("cnt1", 10);
					entity.getPersistentData().m_128347_("cnt2", entity.getPersistentData().m_128459_("cnt2") + 1);
				} else {
					// Reached only once three presses have been accepted.
					KeyChangeTechniqueOnKeyPressedProcedure.execute(world, entity);
					TransformJudgementOfHellProcedure.execute(world, entity);
				}
			}
			// Runs on every call with PRESS_Z set, including calls where no press was accepted.
			entity.getPersistentData().m_128347_("cnt1", entity.getPersistentData().m_128459_("cnt1") - 1);
		} else {
			// Removing the effect first resets the cooldown to exactly 10 ticks, whatever duration
			// was left.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_21195_(MinepieceModMobEffects.COOLDOWN_TIME.get());
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max(10, 0), Math.max(0, 0), false, true, true));
			{
				// Current energy is read through a default PlayerVariables when the capability is
				// absent, but ifPresent then writes nothing, so such entities are left unchanged.
				double _setval = entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables()).PlayerEnergy
						+ entity.getPersistentData().m_128459_("Old_Cost");
				entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PlayerEnergy = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			entity.getPersistentData().m_128347_("skill", 0);
		}
	}
}
