/*
 * Changes LivingEntity's attribute lookup so that a KAIDOU entity attached through Caam reports
 * FORM as 2.0. The injection runs at HEAD under both names of the method. Every other entity,
 * attribute or KAIDOU without a valid owner falls through to the normal calculation.
 */
package net.mcreator.minepieceallblue.mixins;

import java.util.UUID;

import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModEntities;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class CaamFormEntityMixinMixin {
	private static final String CAAM_OWNER_UUID = "caam_owner_uuid";

	@Inject(method = {"getAttributeValue(Lnet/minecraft/world/entity/ai/attributes/Attribute;)D",
			"m_21133_(Lnet/minecraft/world/entity/ai/attributes/Attribute;)D"}, at = @At("HEAD"), cancellable = true, require = 0, remap = false)
	private void minepieceAllBlue$forceAttachedKaidouForm(Attribute attribute, CallbackInfoReturnable<Double> cir) {
		LivingEntity entity = (LivingEntity) (Object) this;
		if (entity.m_6095_() != MinepieceModEntities.KAIDOU.get()) {
			return;
		}
		if (attribute != MinepieceModAttributes.FORM.get()) {
			return;
		}
		if (!isCaamAttachment(entity)) {
			return;
		}
		// Setting the return value at HEAD cancels the method, so modifiers on FORM have no effect
		// on this entity.
		cir.setReturnValue(2.0D);
	}

	private static boolean isCaamAttachment(LivingEntity entity) {
		String uuidText = entity.getPersistentData().m_128461_(CAAM_OWNER_UUID);
		if (uuidText.isBlank())
			return false;
		// The text only has to parse as a UUID; this does not check whether that owner exists.
		try {
			UUID.fromString(uuidText);
			return true;
		} catch (IllegalArgumentException ignored) {
			return false;
		}
	}
}
