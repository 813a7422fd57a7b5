// Stand-in for the base mod's SelectedProcedure (not rebuilt here): finishes a character selection once PlayerSkill1 is set: the technique selection is cleared and the variables synced.
package net.mcreator.minepiece.procedures;

import net.mcreator.minepiece.network.MinepieceModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SelectedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.PlayerSelectNumber = 0;
			capability.PlayerSelectName = "-----";
			capability.PlayerSelectCost = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getPersistentData().m_128347_("skill", 0);
	}
}
