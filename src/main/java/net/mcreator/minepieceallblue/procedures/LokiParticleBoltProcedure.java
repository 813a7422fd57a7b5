/*
 * Draws a jagged lightning bolt between two points using particle commands, and does nothing when
 * world.m_5776_() is true. The loop places bolt_segs points evenly along the straight line from
 * start to end. It pushes each point sideways by a random offset that carries over and decays from
 * one point to the next. At each point it runs a main spark command, sometimes a dark aura when
 * bolt_haki is above 1, and now and then a five-point fork.
 */
package net.mcreator.minepieceallblue.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class LokiParticleBoltProcedure {
	/**
	 * Nothing is drawn when bolt_segs is below 1. With bolt_segs of 1 the divisor is clamped to 1,
	 * so one point is drawn exactly at the start.
	 */
	public static void execute(LevelAccessor world, double bolt_haki, double bolt_jitter, double bolt_segs, double bolt_size, double bolt_spread, double from_x, double from_y, double from_z, double to_x,
			double to_y, double to_z) {
		double ax = 0, ay = 0, az = 0, bx = 0, by = 0, bz = 0, range = 0, buff = 0, w = 0, ox = 0, oy = 0, oz = 0, i = 0, s = 0, a = 0, px = 0, py = 0, pz = 0, qx = 0, qy = 0, qz = 0, dx2 = 0, dy2 = 0, dz2 = 0;
		if (!world.m_5776_()) {
			ax = from_x;
			ay = from_y;
			az = from_z;
			bx = to_x;
			by = to_y;
			bz = to_z;
			range = bolt_size;
			buff = bolt_haki;
			// w sets how far the particles spread. With bolt_size 2, w is 0.3, so the main cloud
			// spreads 0.3 * bolt_spread per axis and the aura spreads 0.6.
			w = range * 0.15;
			ox = 0;
			oy = 0;
			oz = 0;
			i = 0;
			for (int index0 = 0; index0 < (int) (bolt_segs); index0++) {
				s = i / Math.max(bolt_segs - 1, 1);
				// per-segment wander, decayed so the bolt stays connected (no big gaps)
				ox = ox * 0.78 + (Math.random() - 0.5) * range * bolt_jitter;
				oy = oy * 0.78 + (Math.random() - 0.5) * range * bolt_jitter;
				oz = oz * 0.78 + (Math.random() - 0.5) * range * bolt_jitter;
				// Scaling the offset by sin(s * pi) makes it 0 at both ends and 1 in the middle,
				// so the bolt starts and ends on the given points. With 5 segments the weights are
				// 0, 0.71, 1, 0.71, 0.
				a = Math.sin(s * 3.141592653589793);
				px = ax + (bx - ax) * s + ox * a;
				py = ay + (by - ay) * s + oy * a;
				pz = az + (bz - az) * s + oz * a;
				// the main bolt of intense electricity along the zigzag spine
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(px, py, pz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + w * bolt_spread + " " + w * bolt_spread + " " + w * bolt_spread + " 0 3 force"));
				// black haki sheds a dark electric aura around the bolt
				if (buff > 1 && Math.random() < 0.35 && world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(px, py, pz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("particle minepiece:particle_thunder_black ~ ~ ~ " + w * 2 + " " + w * 2 + " " + w * 2 + " 0 1 force"));
				// occasionally split off a forking arc of lightning
				if (Math.random() < 0.07) {
					qx = px;
					qy = py;
					qz = pz;
					dx2 = (Math.random() - 0.5) * 2;
					// The fork's vertical step lies in (-0.8, 0], so forks lean downward. Each of
					// its five points moves about one range further from the last.
					dy2 = -0.8 * Math.random();
					dz2 = (Math.random() - 0.5) * 2;
					for (int index1 = 0; index1 < 5; index1++) {
						qx = qx + dx2 * range + (Math.random() - 0.5) * range;
						qy = qy + dy2 * range + (Math.random() - 0.5) * range;
						qz = qz + dz2 * range + (Math.random() - 0.5) * range;
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(qx, qy, qz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ 0 0 0 0 1 force"));
					}
				}
				i = i + 1;
			}
		}
	}
}
