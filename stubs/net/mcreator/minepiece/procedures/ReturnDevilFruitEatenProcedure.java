// Stand-in for the base mod's ReturnDevilFruitEatenProcedure (not rebuilt here): the devil fruit the entity has eaten: a player's PlayerDevilFruit, the Gomu Gomu fruit for the base mod's Luffy NPCs, nothing for other entities (ReturnDevilFruitEatenProcedureMixin answers for this mod's NPCs at HEAD).
package net.mcreator.minepiece.procedures;

import net.mcreator.minepiece.entity.Luffy2YearsLaterEntity;
import net.mcreator.minepiece.entity.LuffyEastBlueEntity;
import net.mcreator.minepiece.entity.LuffyWanoCountryEntity;
import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ReturnDevilFruitEatenProcedure {
	public static ItemStack execute(Entity entity) {
		if (entity instanceof Player)
			return entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables()).PlayerDevilFruit;
		if (entity instanceof LuffyEastBlueEntity || entity instanceof Luffy2YearsLaterEntity || entity instanceof LuffyWanoCountryEntity)
			return new ItemStack(MinepieceModItems.ITEM_DEVIL_FRUIT_GOMU_GOMU.get());
		return ItemStack.f_41583_;
	}
}
