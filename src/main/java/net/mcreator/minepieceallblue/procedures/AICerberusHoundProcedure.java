/*
 * Runs one AI step for a mob on the server, counting calls in its persistent data under cnt_x
 * while it has a target. Starting from 0, the 11th call takes the count past 10 and resets it to
 * 1, so later checks come every 10 calls. At a check, if no skill is running and
 * LogicStartProcedure agrees, a target between 6 and 32 blocks away gives a 40% chance to start
 * technique 11153. Losing the target sets the count to 0.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.procedures.GetDistanceProcedure;
import net.mcreator.minepiece.procedures.LogicStartProcedure;
import net.mcreator.minepiece.procedures.StartTechniqueEntityProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;

/**
 * Per-call AI for the Cerberus hound, as AIMagellanProcedure: every 10 calls with a target and no
 * technique running, it may launch a head (11153, SkillCerberusHeadLaunchProcedure).
 */
public class AICerberusHoundProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double distance = 0;
		// The counter changes only when both checks pass; otherwise the call does nothing.
		if (!world.m_5776_() && entity.m_6084_()) {
			// A non-Mob entity always yields null here, so it always takes the reset branch.
			if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
				entity.getPersistentData().m_128347_("cnt_x", (entity.getPersistentData().m_128459_("cnt_x") + 1));
				if (entity.getPersistentData().m_128459_("cnt_x") > 10) {
					// Reset to 1, not 0, so each later check comes after 10 more calls, not 11.
					entity.getPersistentData().m_128347_("cnt_x", 1);
					// A skill value other than 0 means a technique is already running, and no new
					// one is started over it.
					if (entity.getPersistentData().m_128459_("skill") == 0 && LogicStartProcedure.execute(entity)) {
						distance = GetDistanceProcedure.execute(entity);
						// Both bounds are exclusive: at exactly 6 or 32 nothing starts;
						// Math.random() below 0.4 passes about four checks in ten.
						if (distance > 6 && distance < 32 && Math.random() < 0.4) {
							// The mixin passes the second of these arguments, 11153, through
							// NpcLuffyGear4.pickTechnique before the procedure body sees it.
							StartTechniqueEntityProcedure.execute(world, entity, 0, 11153, 40);
						}
					}
				}
			} else {
				// Losing the target sets the count to 0, so a new target waits 11 calls for its
				// first check.
				entity.getPersistentData().m_128347_("cnt_x", 0);
			}
		}
	}
}
