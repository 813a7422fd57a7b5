/*
 * Draws a slash-shaped row of particles in front of a position. It builds forward, right and up
 * directions from yaw and optional pitch, then places (int) points particles either along a
 * flattened arc in the forward/planeRight plane or around a ring about the forward axis. Each
 * particle is spawned by a server-side /particle command whose motion points away from the start
 * position. The shape therefore spreads outward at power_velocity. Nothing is spawned when
 * particles or position is null, or when the world is not a ServerLevel.
 */
package net.mcreator.minepieceallblue.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class SlashMathProcedure {
	public static void execute(LevelAccessor world, boolean reverseArc, boolean usePitch, boolean useUpAxis, double V, double pitch, double points,
			double power_velocity, double slashAngle, double slashForward, double slashRange, double widthDeg, double yaw, String particles, Vec3 position) {
		if (particles == null || position == null)
			return;
		double playerX = 0;
		double intensityFactor = 0;
		double cosR = 0;
		double halfArcWidthRad = 0;
		double playerY = 0;
		double playerZ = 0;
		double cosH = 0;
		double stepsWidth = 0;
		double horizontalAngle = 0;
		double hNorm = 0;
		double upX = 0;
		double rightLength = 0;
		double pCircleZ = 0;
		double upZ = 0;
		double pCircleY = 0;
		double upY = 0;
		double pCircleX = 0;
		double vX = 0;
		double particleY = 0;
		double vY = 0;
		double particleX = 0;
		double vZ = 0;
		double finalDirX = 0;
		double particleZ = 0;
		double finalDirZ = 0;
		double slashRadius = 0;
		double arcRotationDeg = 0;
		double finalDirY = 0;
		double offsetForward = 0;
		double arcWidthDeg = 0;
		double yawRad = 0;
		double pitchRad = 0;
		double pVY = 0;
		double pVX = 0;
		double pVZ = 0;
		double rightX = 0;
		double rightY = 0;
		double rightZ = 0;
		double sinH = 0;
		double testRightX = 0;
		double testRightY = 0;
		double arcRotRad = 0;
		double planeRightX = 0;
		double planeRightY = 0;
		double planeRightZ = 0;
		double sinR = 0;
		double testRightZ = 0;
		double E_rightY = 0;
		double E_rightX = 0;
		double E_rightZ = 0;
		double sinHalfW = 0;
		double velocity = 0;
		double E_leftZ = 0;
		double E_leftY = 0;
		double cosHalfW = 0;
		double forwardY = 0;
		double forwardZ = 0;
		double E_leftX = 0;
		double forwardX = 0;
		double offsetUp = 0;
		slashRadius = slashRange;
		arcWidthDeg = widthDeg;
		stepsWidth = points;
		offsetForward = slashForward;
		offsetUp = 0;
		arcRotationDeg = slashAngle;
		intensityFactor = V;
		yawRad = yaw;
		// Adding 90 degrees before the cosine/sine split makes yaw 0 give forward (0, 0, 1) and
		// yaw 90 give (-1, 0, 0) while pitch is 0.
		yawRad = (yaw + 90) * Math.PI / 180;
		if (usePitch) {
			pitchRad = pitch;
			// Pitch is negated, so pitch 90 gives forwardY = sin(-π/2) = -1, straight down. When
			// usePitch is false, pitchRad stays 0 and forward is horizontal.
			pitchRad = -1 * pitchRad * Math.PI / 180;
		}
		forwardX = Math.cos(pitchRad) * Math.cos(yawRad);
		forwardY = Math.sin(pitchRad);
		forwardZ = Math.cos(pitchRad) * Math.sin(yawRad);
		// Horizontal right vector perpendicular to forward, falling back to +X when forward is vertical
		rightX = 1;
		testRightX = forwardZ;
		testRightZ = forwardX * -1;
		// testRightY is never assigned, so right is the horizontal vector (forwardZ, 0,
		// -forwardX), which has length cos(pitch). For forward (0, 0, 1) this gives right (1, 0,
		// 0). At pitch ±90 the length drops to about 0, and right stays at the (1, 0, 0) fallback.
		rightLength = Math.sqrt(testRightX * testRightX + testRightY * testRightY + testRightZ * testRightZ);
		if (rightLength > 1.0E-4) {
			rightX = testRightX / rightLength;
			rightY = testRightY / rightLength;
			rightZ = testRightZ / rightLength;
		}
		// up is the cross product forward × right. For forward (0, 0, 1) and right (1, 0, 0), this
		// yields up (0, 1, 0).
		upX = forwardY * rightZ - forwardZ * rightY;
		upY = forwardZ * rightX - forwardX * rightZ;
		upZ = forwardX * rightY - forwardY * rightX;
		arcRotRad = arcRotationDeg * 0.017453292519943295;
		cosR = Math.cos(arcRotRad);
		sinR = Math.sin(arcRotRad);
		// Both formulas rotate within the right/up plane by slashAngle. With angle 0, the up-axis
		// form gives planeRight = up and the other gives planeRight = right. With angle 90, the
		// second form turns planeRight into up.
		if (useUpAxis) {
			planeRightX = upX * cosR - rightX * sinR;
			planeRightY = upY * cosR - rightY * sinR;
			planeRightZ = upZ * cosR - rightZ * sinR;
		} else {
			planeRightX = rightX * cosR + upX * sinR;
			planeRightY = rightY * cosR + upY * sinR;
			planeRightZ = rightZ * cosR + upZ * sinR;
		}
		// widthDeg 90 gives halfArcWidthRad π/4, so the arc spans ±45° around forward.
		halfArcWidthRad = arcWidthDeg / 2 * Math.PI / 180;
		playerX = position.m_7096_();
		playerY = position.m_7098_() + offsetUp;
		playerZ = position.m_7094_();
		cosHalfW = Math.cos(halfArcWidthRad);
		sinHalfW = Math.sin(halfArcWidthRad);
		// E_right and E_left are the two arc end points: forward tilted ±half width toward
		// planeRight and scaled by the radius. With radius 2, width 90, forward (0, 0, 1) and
		// planeRight (1, 0, 0), E_right is about (1.414, 0, 1.414). v is the arc's middle point
		// straight ahead.
		E_rightX = (forwardX * cosHalfW + planeRightX * sinHalfW) * slashRadius;
		E_rightY = (forwardY * cosHalfW + planeRightY * sinHalfW) * slashRadius;
		E_rightZ = (forwardZ * cosHalfW + planeRightZ * sinHalfW) * slashRadius;
		E_leftX = (forwardX * cosHalfW - planeRightX * sinHalfW) * slashRadius;
		E_leftY = (forwardY * cosHalfW - planeRightY * sinHalfW) * slashRadius;
		E_leftZ = (forwardZ * cosHalfW - planeRightZ * sinHalfW) * slashRadius;
		vX = forwardX * slashRadius;
		vY = forwardY * slashRadius;
		vZ = forwardZ * slashRadius;
		// The loop runs (int) points times. A count of 0 or below spawns nothing, and 4.9 spawns
		// 4.
		for (int index0 = 0; index0 < (int) stepsWidth; index0++) {
			// Dividing by count − 1 makes the first and last particles land exactly on the two arc
			// ends. For example, 5 points at half width π/4 give -π/4, -π/8, 0, π/8 and π/4. The
			// floor of 1 avoids dividing by zero when there is one point, which then sits at -half
			// width.
			double stepDenom = Math.max(1, stepsWidth - 1);
			if (reverseArc) {
				// reverseArc walks the same angles from +half width down to -half width, so only
				// the spawn order flips.
				horizontalAngle = halfArcWidthRad - index0 * 2 * halfArcWidthRad / stepDenom;
			} else {
				horizontalAngle = -halfArcWidthRad + index0 * 2 * halfArcWidthRad / stepDenom;
			}
			cosH = Math.cos(horizontalAngle);
			sinH = Math.sin(horizontalAngle);
			if (useUpAxis) {
				double shockAngle = horizontalAngle + Math.PI / 2;
				// In ring mode the angle starts at π/2 and advances by the full width per step.
				// For example, width 360 with 5 points gives 90°, 180°, 270°, 360° and 450°, a
				// full circle whose first and last points coincide. arcRotRad then turns the whole
				// ring.
				if (reverseArc)
					shockAngle = Math.PI / 2 - index0 * (arcWidthDeg * Math.PI / 180) / stepDenom;
				else
					shockAngle = Math.PI / 2 + index0 * (arcWidthDeg * Math.PI / 180) / stepDenom;
				shockAngle += arcRotRad;
				// The ring direction lies in the right/up plane, perpendicular to forward, so the
				// ring faces along the look direction.
				double ringX = rightX * Math.cos(shockAngle) + upX * Math.sin(shockAngle);
				double ringY = rightY * Math.cos(shockAngle) + upY * Math.sin(shockAngle);
				double ringZ = rightZ * Math.cos(shockAngle) + upZ * Math.sin(shockAngle);
				// slashForward pushes the ring's centre ahead along forward. The radius sets its
				// size.
				particleX = playerX + forwardX * offsetForward + ringX * slashRadius;
				particleY = playerY + forwardY * offsetForward + ringY * slashRadius;
				particleZ = playerZ + forwardZ * offsetForward + ringZ * slashRadius;
			} else {
				// pCircle is the true circular-arc point at horizontalAngle, in the plane spanned
				// by forward and planeRight.
				pCircleX = (forwardX * cosH + planeRightX * sinH) * slashRadius;
				pCircleY = (forwardY * cosH + planeRightY * sinH) * slashRadius;
				pCircleZ = (forwardZ * cosH + planeRightZ * sinH) * slashRadius;
				// Blend between the circular arc and the straight chord toward the arc ends
				hNorm = horizontalAngle / halfArcWidthRad;
				// hNorm runs from -1 to 1. A value of 0.5 puts pV halfway along the straight
				// segment from v to E_right, and -0.5 puts it halfway from v to E_left.
				if (hNorm > 0) {
					pVX = vX + (E_rightX - vX) * hNorm;
					pVY = vY + (E_rightY - vY) * hNorm;
					pVZ = vZ + (E_rightZ - vZ) * hNorm;
				} else {
					pVX = vX + (E_leftX - vX) * hNorm * -1;
					pVY = vY + (E_leftY - vY) * hNorm * -1;
					pVZ = vZ + (E_leftZ - vZ) * hNorm * -1;
				}
				// V mixes the two shapes: 0 keeps the circle, 1 gives the straight segments, and
				// values above 1 overshoot past them. At angle 0 both shapes equal v, and at ±half
				// width both equal the end points. V therefore only bends the points in between.
				finalDirX = pCircleX + (pVX - pCircleX) * intensityFactor;
				finalDirY = pCircleY + (pVY - pCircleY) * intensityFactor;
				finalDirZ = pCircleZ + (pVZ - pCircleZ) * intensityFactor;
				particleX = playerX + forwardX * offsetForward + finalDirX;
				particleY = playerY + forwardY * offsetForward + finalDirY;
				particleZ = playerZ + forwardZ * offsetForward + finalDirZ;
			}
			velocity = power_velocity;
			// Only "flame" and "poof" spawn anything. Any other string still runs the loop but
			// spawns no particles.
			if (particles.equals("flame")) {
				if (world instanceof ServerLevel _slevel) {
					// The command runs at the particle's point with permission level 4. Because
					// count is 0, the /particle command treats the dx dy dz offset from the player
					// as the motion direction, scaled by velocity, so each particle flies outward.
					// "force" keeps the particles visible from far away.
					_slevel.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
							new Vec3(particleX, particleY, particleZ), Vec2.f_82462_, _slevel, 4, "", Component.m_237113_(""), _slevel.m_7654_(), null).m_81324_(),
							"/particle minecraft:flame ~ ~ ~ " + (particleX - playerX) + " " + (particleY - playerY) + " " + (particleZ - playerZ) + " " + velocity + " 0 force");
				}
			}
			if (particles.equals("poof")) {
				if (world instanceof ServerLevel _slevel) {
					_slevel.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
							new Vec3(particleX, particleY, particleZ), Vec2.f_82462_, _slevel, 4, "", Component.m_237113_(""), _slevel.m_7654_(), null).m_81324_(),
							"/particle minecraft:poof ~ ~ ~ " + (particleX - playerX) + " " + (particleY - playerY) + " " + (particleZ - playerZ) + " " + velocity + " 0 force");
				}
			}
		}
	}
}
