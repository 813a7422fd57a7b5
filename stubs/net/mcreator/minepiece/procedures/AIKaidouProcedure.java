// Stand-in for the base mod's AIKaidouProcedure (not rebuilt here): Kaidou's AI step, called from KaidouEntity#m_6075_ (the call KaidouEntityMixin wraps). Only its devil-fruit-user step is kept
// (AIDevilFruitUserProcedure, as the NPC AI procedures call it); the rest is not rebuilt.
package net.mcreator.minepiece.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.entity.Entity;

public class AIKaidouProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		AIDevilFruitUserProcedure.execute(entity);
	}
}
