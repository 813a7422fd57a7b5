// Stand-in for the base mod's KeyChangeTechniqueDevilFruitProcedure (not rebuilt here): the scan of a fruit's
// technique slots from the slot given (true_change). The base mod's fruit technique tables are not rebuilt, so its
// scan finds nothing: the selection becomes "-----" at that slot (KeyChangeTechniqueDevilFruitProcedureMixin adds
// this mod's techniques at HEAD and TAIL).
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class KeyChangeTechniqueDevilFruitProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack, double true_change, double player_skill) {
		if (entity == null || itemstack == null)
			return;
		TechniqueDecideProcedure.execute(entity, false, false, 0, true_change, "-----");
	}
}
