/*
 * Gives the covenant procedure a chance to stop a death before the base mod's death handler runs.
 * A death that the covenant cancels also skips that handler.
 */
package net.mcreator.minepieceallblue.mixins;

import net.mcreator.minepiece.procedures.WhenEntityDieProcedure;
import net.mcreator.minepieceallblue.procedures.CovenantImmortalityProcedure;
import net.minecraft.tags.DamageTypeTags;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WhenEntityDieProcedure.class)
public abstract class WhenEntityDieProcedureMixin {
	@Inject(method = "onEntityDeath(Lnet/minecraftforge/event/entity/living/LivingDeathEvent;)V", at = @At("HEAD"), cancellable = true, remap = false)
	private static void minepieceAllBlue$covenant(LivingDeathEvent event, CallbackInfo ci) {
		// Null events or entities, deaths already cancelled by another listener, and sources in
		// the f_268738_ tag are left to the original handler.
		if (event == null || event.getEntity() == null || event.isCanceled() || event.getSource().m_269533_(DamageTypeTags.f_268738_))
			return;
		// A true result cancels the Forge death event and skips the original handler, so neither
		// the death nor its death-time effects happen.
		if (CovenantImmortalityProcedure.execute(event.getEntity().m_9236_(), event.getEntity(), event.getSource().m_7639_())) {
			event.setCanceled(true);
			ci.cancel();
		}
	}
}
