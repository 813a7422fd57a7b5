// Stand-in for Minecraft's ProjectileUtil (not rebuilt here): the nearest entity a segment passes through.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
	private ProjectileUtil() {}

	/**
	 * getEntityHitResult(shooter, from, to, box, filter, maxDistSqr): of the entities in the box that pass the filter, the one whose
	 * (slightly grown) bounding box the segment enters first within maxDistSqr; null if none.
	 */
	@Nullable
	public static EntityHitResult m_37287_(Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter, double maxDistSqr) {
		double best = maxDistSqr;
		Entity hit = null;
		Vec3 hitPos = null;
		for (Entity e : shooter.m_9236_().getEntities(shooter, box, filter)) {
			AABB bb = e.m_20191_().inflate(e.m_6143_(), e.m_6143_(), e.m_6143_());
			Optional<Vec3> clip = bb.clip(from, to);
			if (bb.contains(from)) {
				if (best >= 0.0) {
					hit = e;
					hitPos = clip.orElse(from);
					best = 0.0;
				}
			} else if (clip.isPresent()) {
				double d = from.m_82557_(clip.get());
				if (d < best || best == 0.0 && hit == null) {
					hit = e;
					hitPos = clip.get();
					best = d;
				}
			}
		}
		return hit == null ? null : new EntityHitResult(hit, hitPos);
	}
}
