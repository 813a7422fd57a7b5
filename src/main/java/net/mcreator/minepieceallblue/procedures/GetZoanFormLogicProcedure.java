/*
 * Decides whether an entity should take a zoan form, returning true in three devil-fruit cases and
 * false otherwise, including for a null entity.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepiece.procedures.ReturnDevilFruitEatenProcedure;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.ModList;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;

public class GetZoanFormLogicProcedure {
	/**
	 * The Nidhoggr fruit counts while sneaking or while its attachment is already present, so the
	 * form holds after sneaking stops; the other two fruits count only while sneaking.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((ReturnDevilFruitEatenProcedure.execute(entity)).getItem() == MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_NIDHOGGR.get())
				&& ((entity.isShiftKeyDown()) || CAAMApi.hasAttachment(entity, ("minepiece_all_blue:nidhoggr")))) {
			return true;
		}
		if ((entity.isShiftKeyDown())) {
			// This reads PlayerDevilFruit from the player capability directly, with a fresh
			// PlayerVariables when the capability is absent, instead of going through
			// ReturnDevilFruitEatenProcedure as the first check does.
			if ((((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerDevilFruit).getItem() == MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_DOKU_DOKU.get())) {
				return true;
			} else if ((((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerDevilFruit).getItem() == MinepieceModItems.ITEM_DEVIL_FRUIT_GOMU_GOMU.get())
					&& (!ModList.get().isLoaded("hakminepiece"))
					&& (((entity instanceof LivingEntity _livEnt10 && _livEnt10.hasEffect(MinepieceModMobEffects.GEAR.get()) ? _livEnt10.getEffect(MinepieceModMobEffects.GEAR.get()).getAmplifier() : 0) == 2))) {
				// Gomu Gomu qualifies only when the hakminepiece mod is not loaded and the GEAR
				// amplifier is exactly 2; a missing effect yields 0 and fails.
				return true;
			}
		}
		return false;
	}
}
