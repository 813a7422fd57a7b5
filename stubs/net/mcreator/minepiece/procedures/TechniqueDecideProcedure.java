// Stand-in for the base mod's TechniqueDecideProcedure (not rebuilt here): commits the selected technique to the
// player variables (name, slot, cost) and the entity's persistent data (passive / physical flags).
package net.mcreator.minepiece.procedures;

import net.mcreator.minepiece.network.MinepieceModVariables;
import net.minecraft.world.entity.Entity;

public class TechniqueDecideProcedure {
	public static void execute(Entity entity, boolean passive, boolean physical, double cost, double number, String name) {
		if (entity == null || name == null)
			return;
		entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.PlayerSelectName = name;
			capability.PlayerSelectNumber = number;
			capability.PlayerSelectCost = cost;
			capability.syncPlayerVariables(entity);
		});
		entity.getPersistentData().m_128379_("technique_passive", passive);
		entity.getPersistentData().m_128379_("technique_physical", physical);
	}
}
