// Stand-in for the second base mod's KeyChangeDevilFruitSkillOnPressedProcedure (not rebuilt here): the technique-cycle key.
// A mixin target (HEAD/TAIL): the signature is what matters; the cycle of that mod is not rebuilt.
package net.mcreator.hakminepiece.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class KeyChangeDevilFruitSkillOnPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (world == null || entity == null)
			return;
	}
}
