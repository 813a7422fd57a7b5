/*
 * Hooks the devil-fruit change-technique key procedure at both ends. At the start,
 * FruitTechniqueRouting may take over the whole selection and skip the original. At the end, it
 * scans this addon's custom techniques for the held fruit and can override the choice the original
 * made. The second step reads PlayerSelectNumber and PlayerSelectName from the player capability,
 * which the original has just written.
 */
package net.mcreator.minepieceallblue.mixins;

import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepiece.procedures.ChangeTechniqueTestProcedure;
import net.mcreator.minepiece.procedures.KeyChangeTechniqueDevilFruitProcedure;
import net.mcreator.minepiece.procedures.TechniqueDecideProcedure;
import net.mcreator.minepieceallblue.FruitTechniqueRouting;
import net.mcreator.minepieceallblue.procedures.MinePieceFruitTechniqueRegistryProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.ModList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = KeyChangeTechniqueDevilFruitProcedure.class, remap = false)
public abstract class KeyChangeTechniqueDevilFruitProcedureMixin {
	@Inject(method = "execute(Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/item/ItemStack;DD)V", at = @At("HEAD"), cancellable = true, remap = false)
	private static void minepieceAllBlue$replaceFruitTechniqueScan(LevelAccessor world, Entity entity, ItemStack itemstack, double true_change, double player_skill,
			CallbackInfo ci) {
		// A true result means the routing class already chose a technique for this fruit, so the
		// original scan is cancelled.
		if (FruitTechniqueRouting.selectWholeFruitTechnique(world, entity, itemstack, true_change, player_skill))
			ci.cancel();
	}

	@Inject(method = "execute(Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/item/ItemStack;DD)V", at = @At("TAIL"), remap = false)
	private static void minepieceAllBlue$mergeExtraFruitTechniques(LevelAccessor world, Entity entity, ItemStack itemstack, double true_change, double player_skill,
			CallbackInfo ci) {
		MinePieceFruitTechniqueRegistryProcedure.FruitDefinition fruit = FruitTechniqueRouting.getFruit(entity, itemstack);
		// Skips the merge when there is no registered fruit, when the whole fruit is owned by the
		// routing class, or when the fruit is Gomu and hakminepiece is loaded.
		if (fruit == null
				|| FruitTechniqueRouting.ownsWholeFruit(entity, fruit, itemstack)
				|| (FruitTechniqueRouting.isGomu(itemstack) && ModList.get().isLoaded("hakminepiece")))
			return;

		MinepieceModVariables.PlayerVariables players = entity
				.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceModVariables.PlayerVariables());
		// Any name other than "-----" means the original procedure picked a slot. The scan below
		// then stops on reaching that slot, so a custom technique only wins if it sits earlier in
		// the walk.
		boolean minePieceFound = !"-----".equals(players.PlayerSelectName);
		// Slots are walked backward when m_6144_ is true and forward otherwise.
		int direction = entity.m_6144_() ? -1 : 1;
		double selected = true_change;
		// At most 15 slots are tried, starting at true_change, and nextSlot gives each later slot.
		for (int index = 0; index < 15; index++) {
			if (minePieceFound && selected == players.PlayerSelectNumber)
				return;

			MinePieceFruitTechniqueRegistryProcedure.Technique technique =
					fruit.customTechniqueAt((int) selected);
			if (technique != null && technique.canSelect(entity)) {
				// Gomu slot 23 becomes Red Hawk: it costs 250, is never passive, is always
				// physical, and uses its own translation key.
				boolean redHawk = FruitTechniqueRouting.isGomu(itemstack) && (int) selected == 23;
				double cost = redHawk ? 250 : technique.cost();
				// A false result from the test commits this slot through TechniqueDecideProcedure
				// and ends the scan. A true result moves on to the next slot.
				if (!ChangeTechniqueTestProcedure.execute(world, entity, itemstack, cost, selected, player_skill)) {
					TechniqueDecideProcedure.execute(entity, !redHawk && technique.passive(),
							redHawk || technique.physical(), cost, selected,
							Component.m_237115_(redHawk ? "minepieceallblue.technique.gomu_red_hawk"
									: technique.translationKey()).getString());
					return;
				}
			}
			selected = FruitTechniqueRouting.nextSlot(selected, direction);
		}
	}
}
