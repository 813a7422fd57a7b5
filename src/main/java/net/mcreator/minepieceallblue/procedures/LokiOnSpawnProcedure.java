/*
 * Spawn hook that passes world, x, z and the entity on to SetTagPirateProcedure. A null entity
 * returns first, so the tagging call never gets null.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.procedures.SetTagPirateProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class LokiOnSpawnProcedure {
	/**
	 * Spawn hook that only passes its arguments to SetTagPirateProcedure, as Bartolomeo's does.
	 */
	public static void execute(LevelAccessor world, double x, double z, Entity entity) {
		if (entity == null)
			return;
		SetTagPirateProcedure.execute(world, x, z, entity);
	}
}
