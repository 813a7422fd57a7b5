// Stand-in for the base mod's ReturnEntitySizeProcedure (not rebuilt here): the entity's size factor: its height relative to a player's 1.8 blocks (1 for a normal player).
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;

public class ReturnEntitySizeProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		return entity.m_20206_() / 1.8;
	}
}
