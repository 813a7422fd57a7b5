/*
 * Runs one combat-AI step for this entity, but only while world.m_5776_() is false and
 * entity.m_6084_() is true. Each step runs the shared AI, CerberusBondProcedure and status setup.
 * It also keeps a hidden, long-lasting MobEffects.f_19605_ effect on the entity and ITEM_CERBERUS
 * in its main hand. After that it follows the same pattern as its sibling procedures: a cnt9
 * countdown drives PRESS_Z, the entity faces the target during a skill, and a technique is chosen
 * every tenth call with a target. The technique checks run in order and a later passing roll
 * overwrites an earlier one, so the final check has the highest priority.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.procedures.AIActiveProcedure;
import net.mcreator.minepiece.procedures.GetDistanceProcedure;
import net.mcreator.minepiece.procedures.LogicStartProcedure;
import net.mcreator.minepiece.procedures.SetStatusProcedure;
import net.mcreator.minepiece.procedures.StartTechniqueEntityProcedure;
import net.mcreator.minepiece.procedures.VSStrongEnemyProcedure;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class AIFigarlandShamrockProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double rnd = 0;
		double level = 0;
		double tick = 0;
		double hold = 0;
		double distance = 0;
		if ((!world.m_5776_()) && (entity.m_6084_())) {
			AIActiveProcedure.execute(world, entity);
			CerberusBondProcedure.execute(world, entity);
			SetStatusProcedure.execute(entity, 29, 3, 9, 9);
			// The effect is only applied when it is missing: duration 999999, amplifier 0, and
			// both flags false.
			if (!(entity instanceof LivingEntity _livEnt3 && _livEnt3.m_21023_(MobEffects.f_19605_))) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 999999, 0, false, false));
			}
			// Any other main-hand item is replaced by a fresh stack of one, which discards what
			// was held. For players the inventory's m_6596_() is also called.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() != MinepieceAllBlueModItems.ITEM_CERBERUS.get()) {
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack7 = new ItemStack(MinepieceAllBlueModItems.ITEM_CERBERUS.get()).m_41777_();
					_setstack7.m_41764_(1);
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack7);
					if (_entity instanceof Player _player) {
						_player.m_150109_().m_6596_();
					}
				}
			}
			// Counts cnt9 down once per call, with PRESS_Z true while it is above 0. For example,
			// a hold of 2 gives true, then false.
			if (entity.getPersistentData().m_128459_("cnt9") > 0) {
				entity.getPersistentData().m_128347_("cnt9", (entity.getPersistentData().m_128459_("cnt9") - 1));
				entity.getPersistentData().m_128379_("PRESS_Z", (entity.getPersistentData().m_128459_("cnt9") > 0));
			}
			// While a skill is active, look with the eyes at 0.6 of the target's m_20206_(),
			// slightly higher than the midpoint.
			if (entity.getPersistentData().m_128459_("skill") != 0 && ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null)) {
				entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20206_() * 0.6, (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
			}
			if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
				// cnt_x runs up to 11 and resets to 1, so after the first decision (11 calls)
				// decisions come every 10 calls.
				entity.getPersistentData().m_128347_("cnt_x", (entity.getPersistentData().m_128459_("cnt_x") + 1));
				if (entity.getPersistentData().m_128459_("cnt_x") > 10) {
					entity.getPersistentData().m_128347_("cnt_x", 1);
					if (LogicStartProcedure.execute(entity)) {
						rnd = 0;
						level = 0;
						tick = 0;
						hold = 0;
						distance = GetDistanceProcedure.execute(entity);
						// A 50% chance to keep "no technique" at close range, which any later
						// passing check still overrides.
						if ((distance > 0 && distance < 6) && Math.random() < 0.50) {
							rnd = 0;
							level = 0;
							tick = 0;
							hold = 0;
						}
						// Each range check below is rolled on its own, so several can pass in one
						// decision and the last one kept is the one used.
						if ((distance > 8 && distance < 32) && Math.random() < 0.35) {
							rnd = 10254;
							level = 0;
							tick = 50;
							hold = 0;
						}
						// Narrower range and lower chance than the check above. Its hold of 0
						// leaves PRESS_Z false once it is picked.
						if ((distance > 4 && distance < 22) && Math.random() < 0.20) {
							rnd = 10255;
							level = 0;
							tick = 100;
							hold = 0;
						}
						if ((distance > 5 && distance < 40) && Math.random() < 0.35) { // 机率•35%
							rnd = 10259;
							level = 0;
							tick = 120;
							hold = 8.0d + (Math.random() * 24.0d);
						}
						// Skipped while CERBERUS_UNLEASHED is active. The hold falls between 10
						// and 30.
						if ((distance > 10 && distance < 30) && (!(entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MinepieceAllBlueModMobEffects.CERBERUS_UNLEASHED.get())))
								&& Math.random() < 0.25) { // 机率•25%
							rnd = 11058;
							level = 0;
							tick = 150;
							hold = 10.0d + (Math.random() * 20.0d);
						}
						// Passes at a distance above 18 or at half health or less, e.g. 10 of 20,
						// then rolls 30%.
						if (((distance > 18 || (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.5))) && Math.random() < 0.30) { // 机率•30%
							rnd = 10257;
							level = 0;
							tick = 80;
							hold = 0;
						}
						// Final check, so it wins whenever it passes. It needs CERBERUS_UNLEASHED
						// to be absent and either a strong enemy or health at 70% or less.
						if ((!(entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MinepieceAllBlueModMobEffects.CERBERUS_UNLEASHED.get())))
								&& ((VSStrongEnemyProcedure.execute(entity, (entity instanceof Mob _vsMob ? _vsMob.m_5448_() : null))) || ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)
										* 0.7)))
								&& Math.random() < 0.45) {
							rnd = 10260;
							level = 0;
							tick = 60;
							hold = 0;
						}
						if (rnd != 0) {
							// Face the target's upper body just before the chosen technique
							// starts.
							entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20206_() * 0.6, (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
						}
						// This call is made even when rnd is 0.
						StartTechniqueEntityProcedure.execute(world, entity, level, rnd, tick);
						// Only a chosen technique writes cnt9. A hold of 0 sets PRESS_Z false
						// straight away.
						if (rnd != 0) {
							entity.getPersistentData().m_128347_("cnt9", hold);
							entity.getPersistentData().m_128379_("PRESS_Z", (hold > 0));
						}
					}
				}
			} else {
				// Without a target cnt_x goes back to 0, so a new target waits the full 11 calls.
				entity.getPersistentData().m_128347_("cnt_x", 0);
			}
		}
	}
}
