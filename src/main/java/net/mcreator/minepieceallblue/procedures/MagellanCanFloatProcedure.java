/*
 * Returns true only for a non-null entity that LogicNotDevilFruitUserProcedure accepts.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.procedures.LogicNotDevilFruitUserProcedure;
import net.minecraft.world.entity.Entity;

public class MagellanCanFloatProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity != null && LogicNotDevilFruitUserProcedure.execute(entity));
	}
}
