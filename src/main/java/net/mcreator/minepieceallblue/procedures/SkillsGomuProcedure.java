/*
 * Dispatches the rubber skill set by skill modulo 50. For non-player users it first turns them
 * toward their current target, then simulates holding PRESS_Z for a random stretch of ticks
 * tracked in cnt9. The chosen procedure reads PRESS_Z in the same tick, so this order matters.
 * Slot 23 branches on the GEAR effect level, and unmatched slots reset skill to 0.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.AttackOverheadProcedure;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class SkillsGomuProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double skill = 0;
		double dy = 0;
		double dx = 0;
		double dz = 0;
		skill = entity.getPersistentData().m_128459_("skill") % 50;
		// Mobs turn to face their current target
		if (!(entity instanceof Player) && (entity instanceof Mob _mobGoalTgt ? _mobGoalTgt.m_5448_() : null) != null) {
			dx = (entity instanceof Mob _mndTgt ? _mndTgt.m_5448_() : null).m_20185_() - entity.m_20185_();
			// Aims from 0.75 of the user's height at the target's mid-height.
			dy = (entity instanceof Mob _mndTgt ? _mndTgt.m_5448_() : null).m_20186_() + (entity instanceof Mob _mndTgt ? _mndTgt.m_5448_() : null).m_20206_() * 0.5 - (entity.m_20186_() + entity.m_20206_() * 0.75);
			dz = (entity instanceof Mob _mndTgt ? _mndTgt.m_5448_() : null).m_20189_() - entity.m_20189_();
			{
				Entity _ent = entity;
				// Example: dx 3 and dz 4 give atan2(-3, 4), about -36.87 degrees.
				_ent.m_146922_((float) (Math.atan2(-dx, dz) * (180 / Math.PI)));
				// The horizontal distance is floored at 0.01; dy 5 over a horizontal 5 gives a
				// pitch of -45 degrees.
				_ent.m_146926_((float) (-(Math.atan2(dy, Math.max(0.01, Math.sqrt(dx * dx + dz * dz))) * (180 / Math.PI))));
				_ent.m_5618_(_ent.m_146908_());
				_ent.m_5616_(_ent.m_146908_());
				_ent.f_19859_ = _ent.m_146908_();
				_ent.f_19860_ = _ent.m_146909_();
				if (_ent instanceof LivingEntity _entity) {
					_entity.f_20884_ = _entity.m_146908_();
					_entity.f_20886_ = _entity.m_146908_();
				}
			}
		}
		// Non-player users hold the skill key for a random number of ticks
		if (!(entity instanceof Player)) {
			// cnt9 0 starts a new hold; -1 marks a finished one, so no new hold starts until cnt9
			// is set back to 0.
			if (entity.getPersistentData().m_128459_("cnt9") == 0) {
				{
					entity.getPersistentData().m_128347_("cnt9", Math.round(Mth.m_216263_(RandomSource.m_216327_(), 20.0, 45.0)));
				}
			}
			// Example: with cnt9 at 30, PRESS_Z stays true for 29 ticks while cnt9 counts down to
			// 1, then cnt9 becomes -1 and PRESS_Z turns false.
			if (entity.getPersistentData().m_128459_("cnt9") > 1) {
				entity.getPersistentData().m_128347_("cnt9", (entity.getPersistentData().m_128459_("cnt9") - 1));
				entity.getPersistentData().m_128379_("PRESS_Z", true);
			} else {
				entity.getPersistentData().m_128347_("cnt9", -1);
				entity.getPersistentData().m_128379_("PRESS_Z", false);
			}
		}
		if (skill == 21) {
			AttackOverheadProcedure.execute(world, x, y, z, entity);
		} else if (skill == 22) {
			SkillKingKongProcedure.execute(world, x, y, z, entity);
		} else if (skill == 23) {
			// The GEAR level counts as 0 when the user lacks the effect, so only level 1 selects
			// Red Hawk.
			if ((((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MinepieceModMobEffects.GEAR.get())) ? _livEnt.m_21124_(MinepieceModMobEffects.GEAR.get()).m_19564_() : 0) == 1)) {
				SkillRedHawkProcedure.execute(world, x, y, z, entity);
			} else {
				SkillGomuGomuRhinoSchneiderProcedure.execute(world, x, y, z, entity);
			}
		} else if (skill == 24) {
			SkillKongGunGatlingProcedure.execute(world, entity);
		} else {
			entity.getPersistentData().m_128347_("skill", 0);
		}
	}
}
