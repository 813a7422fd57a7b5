// Stand-in for the base mod's KeyChangeTechniqueOnKeyPressedProcedure (not rebuilt here): the technique-change key.
// A player using fruit powers cycles the fruit's slots (0-2, 21-30) through KeyChangeTechniqueDevilFruitProcedure;
// otherwise the base character's slots 0-20 are stepped (the base mod's own technique tables are not rebuilt, so
// none is found and the selection is cleared). Sneaking steps backwards.
package net.mcreator.minepiece.procedures;

import net.mcreator.minepiece.network.MinepieceModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class KeyChangeTechniqueOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null || !OverlayHaveTechniqueProcedure.execute(entity))
			return;
		MinepieceModVariables.PlayerVariables vars = entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables());
		int direction = entity.m_6144_() ? -1 : 1;
		double selected = vars.PlayerSelectNumber;
		if (vars.UseDevilAbilities && !vars.PlayerDevilFruit.m_41619_()) {
			if (!vars.noChangeTechnique)
				selected = nextFruitSlot(selected, direction);
			KeyChangeTechniqueDevilFruitProcedure.execute(world, entity, vars.PlayerDevilFruit, selected, vars.PlayerSkill1);
			return;
		}
		if (!vars.noChangeTechnique) {
			selected += direction;
			if (selected < 0)
				selected = 20;
			else if (selected > 20)
				selected = 0;
		}
		TechniqueDecideProcedure.execute(entity, false, false, 0, selected, "-----");
	}

	/** Fruit slots are 0-2 and 21-30, wrapping at both ends. */
	static double nextFruitSlot(double slot, int direction) {
		slot += direction;
		if (slot < 0)
			return 30;
		if (slot > 30)
			return 0;
		if (slot > 2 && slot < 21)
			return direction < 0 ? 2 : 21;
		return slot;
	}
}
