// Stand-in for the base mod's LogicNotDevilFruitUserProcedure (not rebuilt here): true when the entity has eaten no devil fruit.
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;

public class LogicNotDevilFruitUserProcedure {
	public static boolean execute(Entity entity) {
		return entity == null || ReturnDevilFruitEatenProcedure.execute(entity).m_41619_();
	}
}
