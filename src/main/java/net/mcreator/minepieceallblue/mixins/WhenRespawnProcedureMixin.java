/*
 * Hooks MinePiece's respawn procedure so that form scaling is either reset or carried across death
 * consistently. The HEAD hook runs first, decides from PlayerFlag_B whether the form scale is
 * reset, and leaves that decision in persistent data under MPScaleWasReset. The TAIL hook consumes
 * that marker once the procedure has returned. It then lets FormScaleApplierProcedure restore a
 * base, reapplies a saved MPBase* base, or captures a new base. Both hooks do nothing for a null
 * entity or on the client side.
 */
package net.mcreator.minepieceallblue.mixins;

import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepieceallblue.procedures.FormScaleApplierProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import virtuoel.pehkui.api.ScaleTypes;

@Pseudo
@Mixin(targets = "net.mcreator.minepiece.procedures.WhenRespawnProcedure", priority = 1200, remap = false)
public abstract class WhenRespawnProcedureMixin {

	/**
	 * Runs before the procedure body; orElse supplies a new PlayerVariables when the capability is
	 * absent, so the flag read below never fails on a missing capability.
	 */
	@Inject(method = "execute(Lnet/minecraftforge/eventbus/api/Event;Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/world/entity/Entity;)V", at = @At("HEAD"), remap = false)
	private static void minepieceAllBlue$dropFormScaleOnCharacterReset(Event event, LevelAccessor world, Entity entity, CallbackInfo ci) {
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		// Without PlayerFlag_B the form scale is cleared; the result is remembered for the TAIL handler.
		boolean resetsScale = !(entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceModVariables.PlayerVariables())).PlayerFlag_B;
		if (resetsScale)
			FormScaleApplierProcedure.clearFormScaleState(entity);
		// The marker is written whether true or false, so the TAIL hook reads this call's decision
		// rather than an older one.
		entity.getPersistentData().m_128379_("MPScaleWasReset", resetsScale);
	}

	/**
	 * Runs after the procedure body has returned, so it sees whatever state the procedure left.
	 */
	@Inject(method = "execute(Lnet/minecraftforge/eventbus/api/Event;Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/world/entity/Entity;)V", at = @At("TAIL"), remap = false)
	private static void minepieceAllBlue$restoreGiantBaseAfterMinePieceReset(Event event, LevelAccessor world, Entity entity, CallbackInfo ci) {
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		boolean wasReset = entity.getPersistentData().m_128471_("MPScaleWasReset");
		// The marker is removed right after reading; a missing key reads as false, so a TAIL call
		// without a matching HEAD behaves as no reset.
		entity.getPersistentData().m_128473_("MPScaleWasReset");
		// When FormScaleApplierProcedure reports that it restored a base itself, nothing more is
		// done.
		if (FormScaleApplierProcedure.restoreBaseAfterDeath(entity))
			return;
		// After a reset, the saved base is skipped and a new one is captured below.
		if (!wasReset) {
			// A saved base is reapplied as-is; width and reach are read assuming they were stored
			// together with the height below, and a missing key would read as 0.0.
			if (entity.getPersistentData().m_128441_("MPBaseHeight")) {
				FormScaleApplierProcedure.keepBaseAcrossDeath(entity,
					entity.getPersistentData().m_128459_("MPBaseHeight"),
					entity.getPersistentData().m_128459_("MPBaseWidth"),
					entity.getPersistentData().m_128459_("MPBaseReach"));
				return;
			}
			// Without a saved base, only continue when no form is active.
			double form = entity instanceof LivingEntity formEntity && formEntity.m_21204_().m_22171_(MinepieceModAttributes.FORM.get())
				? formEntity.m_21051_(MinepieceModAttributes.FORM.get()).m_22115_() : 0.0;
			// Example: a form attribute value of 2.0, or an active form scale, ends here, so no
			// base is captured from transformed scales.
			if (form != 0.0 || FormScaleApplierProcedure.isFormScaleActive(entity))
				return;
		}
		// Capture the pre-form base scales, keep them across death and write the height back to the Size attribute.
		boolean formActive = FormScaleApplierProcedure.isFormScaleActive(entity);
		// Example: with a form active and MPPreFormHeight 1.0, the base height is 1.0 even if
		// Pehkui's current target is larger; without a form, the current target scale is used.
		double baseHeight = formActive ? entity.getPersistentData().m_128459_("MPPreFormHeight") : ScaleTypes.HEIGHT.getScaleData(entity).getTargetScale();
		double baseWidth = formActive ? entity.getPersistentData().m_128459_("MPPreFormWidth") : ScaleTypes.WIDTH.getScaleData(entity).getTargetScale();
		double baseReach = formActive ? entity.getPersistentData().m_128459_("MPPreFormReach") : ScaleTypes.REACH.getScaleData(entity).getTargetScale();
		entity.getPersistentData().m_128347_("MPBaseHeight", baseHeight);
		entity.getPersistentData().m_128347_("MPBaseWidth", baseWidth);
		entity.getPersistentData().m_128347_("MPBaseReach", baseReach);
		FormScaleApplierProcedure.keepBaseAcrossDeath(entity, baseHeight, baseWidth, baseReach);
		if (entity instanceof LivingEntity livingEntity) {
			AttributeInstance size = livingEntity.m_21051_(MinepieceModAttributes.SIZE.get());
			// Entities without the Size attribute still keep their base scales but get no
			// attribute update.
			if (size != null)
				size.m_22100_(baseHeight);
		}
	}
}
