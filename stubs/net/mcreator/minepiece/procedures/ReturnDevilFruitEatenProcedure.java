// Stand-in for the base mod's ReturnDevilFruitEatenProcedure (not rebuilt here): the devil fruit the entity has eaten: a player's PlayerDevilFruit, nothing for other entities (ReturnDevilFruitEatenProcedureMixin answers for this mod's NPCs at HEAD).
package net.mcreator.minepiece.procedures;

import net.mcreator.minepiece.network.MinepieceModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ReturnDevilFruitEatenProcedure {
	public static ItemStack execute(Entity entity) {
		if (entity instanceof Player)
			return entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables()).PlayerDevilFruit;
		return ItemStack.f_41583_;
	}
}
