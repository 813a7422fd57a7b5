// Stand-in for the base mod's GetEntityByUUIDProcedure (not rebuilt here): finds a loaded entity by its UUID string.
package net.mcreator.minepiece.procedures;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class GetEntityByUUIDProcedure {
	public static Entity execute(LevelAccessor world, String uuid) {
		if (!(world instanceof ServerLevel level) || uuid == null || uuid.isEmpty())
			return null;
		try {
			return level.m_8791_(UUID.fromString(uuid));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
