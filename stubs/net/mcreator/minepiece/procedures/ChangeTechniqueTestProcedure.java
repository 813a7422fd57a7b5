// Stand-in for the base mod's ChangeTechniqueTestProcedure (not rebuilt here): while cycling, tells whether a
// technique slot must be skipped (true) or may be selected (false). Here a slot is skipped only for a missing entity
// or a negative cost; the base mod's unlock rules are not rebuilt.
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ChangeTechniqueTestProcedure {
	public static boolean execute(LevelAccessor world, Entity entity, ItemStack itemstack, double cost, double number, double skill) {
		return entity == null || cost < 0;
	}
}
