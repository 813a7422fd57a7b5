// Stand-in for the base mod's AbilityHaoshokuProcedure (not rebuilt here): the Conqueror's-haki ability used through an item: the haki burst.
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class AbilityHaoshokuProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		HaoshokuHakiProcedure.execute(world, entity);
	}
}
