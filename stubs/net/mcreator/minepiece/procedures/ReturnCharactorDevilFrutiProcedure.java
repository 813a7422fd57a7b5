// Stand-in for the base mod's ReturnCharactorDevilFrutiProcedure (not rebuilt here): the devil fruit of the entity's character: the fruit the player or NPC has eaten.
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class ReturnCharactorDevilFrutiProcedure {
	public static ItemStack execute(Entity entity) {
		if (entity == null)
			return ItemStack.f_41583_;
		return ReturnDevilFruitEatenProcedure.execute(entity);
	}
}
