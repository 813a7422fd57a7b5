// Stand-in for the second base mod's PlayerTransformProcedure (not rebuilt here): the gear transform.
// A mixin target (HEAD/TAIL): the signature is what matters; the transform of that mod is not rebuilt.
package net.mcreator.hakminepiece.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class PlayerTransformProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (world == null || entity == null)
			return;
	}
}
