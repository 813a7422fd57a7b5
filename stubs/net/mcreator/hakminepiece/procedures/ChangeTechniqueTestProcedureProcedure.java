// Stand-in for the second base mod's ChangeTechniqueTestProcedureProcedure (not rebuilt here): its slot test.
// No slot restrictions of that mod are modelled: every slot passes for a present entity.
package net.mcreator.hakminepiece.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ChangeTechniqueTestProcedureProcedure {
	public static boolean execute(LevelAccessor world, Entity entity, double slot, double skill1) {
		return entity != null;
	}
}
