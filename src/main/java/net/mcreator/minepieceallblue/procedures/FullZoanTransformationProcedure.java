/*
 * Picks a full transformation from the devil fruit an entity has eaten. ITEM_DEVIL_FRUIT_GOMU_GOMU
 * leads to TransformGear4Procedure. ITEM_DEVIL_FRUIT_NIDHOGGR leads to TransformNidhoggrProcedure,
 * on the server only. Any other fruit does nothing.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepiece.procedures.ReturnDevilFruitEatenProcedure;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class FullZoanTransformationProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Without the capability, a fresh PlayerVariables default is compared instead. The Gear 4
		// call, unlike the Nidhoggr one, is made on both client and server.
		if ((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceModVariables.PlayerVariables())).PlayerDevilFruit.getItem() == MinepieceModItems.ITEM_DEVIL_FRUIT_GOMU_GOMU.get()) {
			TransformGear4Procedure.execute(world, entity);
		} else if (ReturnDevilFruitEatenProcedure.execute(entity).getItem() == MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_NIDHOGGR.get()) {
			if (!world.isClientSide()) {
				TransformNidhoggrProcedure.execute(entity);
			}
		}
	}
}
