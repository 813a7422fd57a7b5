// Stand-in for the second base mod's SetFlyLogicProcedure (not rebuilt here): the custom flight.
// A mixin target (HEAD, require = 1): the signature is what matters; the flight of that mod is not rebuilt.
package net.mcreator.hakminepiece.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;

public class SetFlyLogicProcedure {
	public static void execute(Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
	}
}
