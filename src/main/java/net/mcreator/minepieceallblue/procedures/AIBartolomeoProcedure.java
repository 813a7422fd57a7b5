/*
 * Runs one combat-AI step for this entity, but only while world.m_5776_() is false and
 * entity.m_6084_() is true. Each step runs the shared AI and status procedures, counts down a hold
 * timer and turns to face the target during a skill. Every tenth call that has a target, it picks
 * a technique from the distance, active effects and health. The persistent tags cnt9, PRESS_Z,
 * cnt_x and skill are read and written across calls, so their keys must stay as they are.
 * Candidate checks run in order and each passing roll overwrites the one before it, so the last
 * passing check wins.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.procedures.AIActiveProcedure;
import net.mcreator.minepiece.procedures.AIDevilFruitUserProcedure;
import net.mcreator.minepiece.procedures.GetDistanceProcedure;
import net.mcreator.minepiece.procedures.LogicStartProcedure;
import net.mcreator.minepiece.procedures.RotateEntityProcedure;
import net.mcreator.minepiece.procedures.SetStatusProcedure;
import net.mcreator.minepiece.procedures.StartTechniqueEntityProcedure;
import net.mcreator.minepiece.procedures.VSStrongEnemyProcedure;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;

public class AIBartolomeoProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double rnd = 0;
		double level = 0;
		double tick = 0;
		double hold = 0;
		double distance = 0;
		if ((!world.m_5776_()) && (entity.m_6084_())) {
			AIActiveProcedure.execute(world, entity);
			AIDevilFruitUserProcedure.execute(entity);
			SetStatusProcedure.execute(entity, 14, 3, 4, 4);
			// cnt9 drops by one per call and PRESS_Z stays true until it reaches 0. For example, a
			// hold of 3 gives true, true, false over three calls.
			if (entity.getPersistentData().m_128459_("cnt9") > 0) {
				entity.getPersistentData().m_128347_("cnt9", (entity.getPersistentData().m_128459_("cnt9") - 1));
				entity.getPersistentData().m_128379_("PRESS_Z", (entity.getPersistentData().m_128459_("cnt9") > 0));
			}
			// While a skill value is set, keep turning toward the target's middle, at half its
			// m_20206_() above m_20186_().
			if (entity.getPersistentData().m_128459_("skill") != 0 && ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null)) {
				RotateEntityProcedure.execute((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20206_() * 0.5, (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_(), entity);
			}
			if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
				// cnt_x climbs toward 11 and then drops back to 1. The first decision takes 11
				// calls (0 to 11), and later decisions come every 10 calls.
				entity.getPersistentData().m_128347_("cnt_x", (entity.getPersistentData().m_128459_("cnt_x") + 1));
				if (entity.getPersistentData().m_128459_("cnt_x") > 10) {
					entity.getPersistentData().m_128347_("cnt_x", 1);
					// All four outputs are reset so that a roll from an earlier decision cannot
					// leak into this one.
					if (LogicStartProcedure.execute(entity)) {
						rnd = 0;
						level = 0;
						tick = 0;
						hold = 0;
						distance = GetDistanceProcedure.execute(entity);
						// Close range keeps "no technique", but any later passing check still
						// replaces it. A distance of exactly 6 fails both this range and the next
						// one.
						if ((distance > 0 && distance < 6) && Math.random() < 0.50) { // 机率•50%
							rnd = 0;
							level = 0;
							tick = 0;
							hold = 0;
						}
						if ((distance > 6 && distance < 22) && Math.random() < 0.45) { // 机率•45%
							rnd = 22;
							level = 0;
							tick = 120;
							hold = 6.0d + (Math.random() * 16);
						}
						if ((distance > 4 && distance < 26) && Math.random() < 0.35) { // 机率•35%
							rnd = 21;
							level = 0;
							tick = 140;
							hold = 8.0d + (Math.random() * 30.0d);
						}
						// Only allowed under the HOMAGE_GOD_FIST effect. The hold lands between 6
						// and 30.
						if ((distance > 0 && distance < 9) && (entity instanceof LivingEntity _livEnt25 && _livEnt25.m_21023_(MinepieceAllBlueModMobEffects.HOMAGE_GOD_FIST.get())) && Math.random() < 0.50) { // 机率•50%
							rnd = 24;
							level = 0;
							tick = 100;
							hold = 6.0d + (Math.random() * 24.0d);
						}
						// Excludes the case above. It fires against a strong enemy or at 80%
						// health or less, e.g. 16 of 20.
						if (!(entity instanceof LivingEntity _livEnt26 && _livEnt26.m_21023_(MinepieceAllBlueModMobEffects.HOMAGE_GOD_FIST.get()))
								&& ((VSStrongEnemyProcedure.execute(entity, (entity instanceof Mob _vsMob ? _vsMob.m_5448_() : null))) || ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.8)))
								&& Math.random() < 0.50) { // 机率•50%
							rnd = 23;
							level = 0;
							tick = 40;
							hold = 0;
						}
						// Checked last, so it has top priority when the target is itself using a
						// skill or health is at 40% or less. The hold here is 30 to 70.
						if (((entity instanceof Mob _tm && _tm.m_5448_() != null && _tm.m_5448_().getPersistentData().m_128459_("skill") != 0)
								|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.4)))
								&& Math.random() < 0.60) { // 机率•60%
							rnd = 25;
							level = 0;
							tick = 80;
							hold = 30.0d + (Math.random() * 40.0d);
						}
						// Face the target before the technique starts, so it is aimed at where the
						// target is now.
						if (rnd != 0) {
							RotateEntityProcedure.execute((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20206_() * 0.5, (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_(), entity);
						}
						// This call is made even when rnd is 0.
						StartTechniqueEntityProcedure.execute(world, entity, level, rnd, tick);
						// Only a chosen technique sets the countdown. rnd 23 has a hold of 0, so
						// PRESS_Z turns false at once.
						if (rnd != 0) {
							entity.getPersistentData().m_128347_("cnt9", hold);
							entity.getPersistentData().m_128379_("PRESS_Z", (hold > 0));
						}
					}
				}
			} else {
				// Losing the target resets cnt_x to 0, so the next target waits the full 11 calls.
				entity.getPersistentData().m_128347_("cnt_x", 0);
			}
		}
	}
}
