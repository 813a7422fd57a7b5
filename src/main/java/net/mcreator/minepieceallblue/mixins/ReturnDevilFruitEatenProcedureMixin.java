/*
 * Gives three of this addon's NPCs a fixed devil fruit whenever the base mod asks which fruit an
 * entity has eaten. The injection answers before the original lookup, so these NPCs never reach
 * the original lookup. Any other entity falls through to the original procedure unchanged.
 */
package net.mcreator.minepieceallblue.mixins;

import net.mcreator.minepiece.procedures.ReturnDevilFruitEatenProcedure;
import net.mcreator.minepieceallblue.entity.BartolomeoEntity;
import net.mcreator.minepieceallblue.entity.LokiEntity;
import net.mcreator.minepieceallblue.entity.MagellanEntity;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ReturnDevilFruitEatenProcedure.class)
public abstract class ReturnDevilFruitEatenProcedureMixin {
	@Inject(method = "execute(Lnet/minecraft/world/entity/Entity;)Lnet/minecraft/world/item/ItemStack;", at = @At("HEAD"), cancellable = true, remap = false)
	private static void minepieceAllBlue$npcDevilFruit(Entity entity, CallbackInfoReturnable<ItemStack> cir) {
		// Magellan gets Doku Doku, Loki gets Nidhoggr and Bartolomeo gets Bari Bari. A new stack
		// is made on each call, so callers do not share one instance.
		if (entity instanceof MagellanEntity) {
			cir.setReturnValue(new ItemStack(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_DOKU_DOKU.get()));
		} else if (entity instanceof LokiEntity) {
			cir.setReturnValue(new ItemStack(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_NIDHOGGR.get()));
		} else if (entity instanceof BartolomeoEntity) {
			cir.setReturnValue(new ItemStack(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_BARI_BARI.get()));
		}
	}
}
