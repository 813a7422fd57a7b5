/*
 * Picks a target for a hydra head once its cnt1 reaches 12. If the entity named by TARGET_UUID is
 * missing or not alive, it scans a box reaching 24 blocks around x, y, z, nearest first, and
 * stores the UUID of the first live entity, other than the head and its owner, that
 * LogicAttackProcedure accepts.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.mcreator.minepiece.procedures.LogicAttackProcedure;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class JudgementHydraSeekProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity lock = null;
		Entity owner = null;
		double count = 0;

		if (!world.m_5776_()) {
//SEEK
			if (entity.getPersistentData().m_128459_("cnt1") >= 12) {
				//Target UUID
				lock = world instanceof ServerLevel _level ? getEntityFromUUID(_level, entity.getPersistentData().m_128461_("TARGET_UUID")) : null;
				if (lock == null || !lock.m_6084_()) {
					//OWNER DATA
					owner = world instanceof ServerLevel _level ? getEntityFromUUID(_level, entity.getPersistentData().m_128461_("OWNER_UUID")) : null;
					//SCANNER
					count = 0;
					{
						Vec3 _center = new Vec3(x, y, z);
						// Sorting by squared distance to the centre makes the first accepted match
						// the closest one.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(24), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							// count becomes 1 after the first pick, so later entities are skipped
							// even though the loop keeps iterating.
							if (count == 0) {
								if (!(entityiterator == entity || entityiterator == owner)) {
									if (entityiterator.m_6084_()) {
//CHECK
										if ((LogicAttackProcedure.execute(world, entity, entityiterator))) {
											entity.getPersistentData().m_128359_("TARGET_UUID", entityiterator.m_20149_());
											count = 1;
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns null for a tag that is not a valid UUID; a null owner then only leaves the head
	 * itself excluded from the scan.
	 */
	private static Entity getEntityFromUUID(ServerLevel level, String uuid) {
		try {
			return level.m_8791_(UUID.fromString(uuid));
		} catch (IllegalArgumentException _e) {
			return null;
		}
	}
}
