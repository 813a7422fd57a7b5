/*
 * Replaces the Kaidou model's texture with one named in the entity's persistent data under
 * caam_attachment_texture. The injection runs before the model's own lookup and only overrides it
 * when that value is usable. Otherwise the model's normal texture is kept.
 */
package net.mcreator.minepieceallblue.mixins;

import net.mcreator.minepiece.entity.KaidouEntity;
import net.mcreator.minepiece.entity.model.KaidouModel;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = KaidouModel.class, remap = false)
public abstract class KaidouModelMixin {
	@Inject(method = "getTextureResource(Lnet/mcreator/minepiece/entity/KaidouEntity;)Lnet/minecraft/resources/ResourceLocation;", at = @At("HEAD"), cancellable = true, remap = false)
	private void minepieceAllBlue$useCaamAttachmentTexture(KaidouEntity entity, CallbackInfoReturnable<ResourceLocation> cir) {
		String textureId = entity.getPersistentData().m_128461_("caam_attachment_texture").trim();
		// A blank value or the literal text null, in any letter case, means no override is set, so
		// the original method runs.
		if (textureId.isEmpty() || "null".equalsIgnoreCase(textureId))
			return;

		ResourceLocation texture = ResourceLocation.m_135820_(textureId);
		// A null result from m_135820_ falls through to the model's own texture, so a bad id still
		// renders something.
		if (texture != null)
			cir.setReturnValue(texture);
	}
}
