/*
 * Drives an entity that swells in and shrinks out over a lifetime stored in its persistent data.
 * Each call passes a zero Vec3 to m_20256_. When world.m_5776_() is false it adds one to the cnt1
 * counter and derives a scale from Range, cnt2 and cnt1, then applies that scale through Pehkui's
 * BASE scale type. It also emits dark particles on even ticks and black thunder particles every
 * fifth tick, and calls m_146870_ once cnt1 reaches the lifetime.
 */
package net.mcreator.minepieceallblue.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import virtuoel.pehkui.api.ScaleOperations;
import virtuoel.pehkui.api.ScaleTypes;

public class AbyssGateTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double life = 0;
		double s = 0;
		entity.f_19811_ = true;
		entity.m_20242_(true);
		entity.m_20256_(new Vec3(0, 0, 0));
		if (!world.m_5776_() && entity != null) {
			entity.getPersistentData().m_128347_("cnt1", (entity.getPersistentData().m_128459_("cnt1") + 1));
			// The lifetime in ticks is cnt2, floored at 10, so a cnt2 of 0 or below still gives a
			// 10-tick life.
			life = Math.max(entity.getPersistentData().m_128459_("cnt2"), 10);
			s = Math.max(entity.getPersistentData().m_128459_("Range"), 0.3);
			// The envelope factor rises as cnt1/4, falls as (life - cnt1)/5 and is capped at 1.
			// With Range 2 and life 20, cnt1 2 gives 2*0.5 = 1, cnt1 10 gives 2*1 = 2, and cnt1 18
			// gives 2*0.4 = 0.8.
			s = s * Math.min(Math.min(entity.getPersistentData().m_128459_("cnt1") / 4, (life - entity.getPersistentData().m_128459_("cnt1")) / 5), 1);
			// At cnt1 = life the falling term is 0, and s would be 0. The floor keeps the scale
			// and the particle spread positive on that last tick.
			s = Math.max(s, 0.05);
			ScaleTypes.BASE.getScaleData(entity).setTargetScale((float) ScaleOperations.SET.applyAsDouble(ScaleTypes.BASE.getScaleData(entity).getTargetScale(), s));
			// The particle count is Math.round(3 * s), so near the 0.05 floor this rounds to 0.
			if (entity.getPersistentData().m_128459_("cnt1") % 2 == 0) {
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(entity.m_20185_(), entity.m_20186_() + 0.3, entity.m_20189_()), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("particle minepiece:particle_dark ~ ~ ~ " + 0.7 * s + " " + 0.7 * s + " " + 0.7 * s + " 0.02 " + Math.round(3 * s) + " force"));
				}
			}
			if (entity.getPersistentData().m_128459_("cnt1") % 5 == 0) {
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(entity.m_20185_(), entity.m_20186_() + 0.2, entity.m_20189_()), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("particle minepiece:particle_thunder_black ~ ~ ~ " + 0.9 * s + " " + 0.9 * s + " " + 0.9 * s + " 0.05 1 force"));
				}
			}
			// The >= test fires on the tick where cnt1 first equals life, which is when the
			// envelope sits at its floor.
			if (entity.getPersistentData().m_128459_("cnt1") >= life && !entity.m_9236_().m_5776_())
				entity.m_146870_();
		}
	}
}
