/*
 * Lets a Nidhoggr entity override its model texture with a resource id stored in its persistent
 * data under caam_attachment_texture. The hook runs before the model's own lookup, and the model's
 * normal texture still applies when nothing usable is stored.
 */
package net.mcreator.minepieceallblue.mixins;

import net.mcreator.minepieceallblue.entity.NidhoggrEntity;
import net.mcreator.minepieceallblue.entity.model.NidhoggrModel;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = NidhoggrModel.class, remap = false)
public abstract class NidhoggrModelMixin {
	@Inject(method = "getTextureResource(Lnet/mcreator/minepieceallblue/entity/NidhoggrEntity;)Lnet/minecraft/resources/ResourceLocation;", at = @At("HEAD"), cancellable = true, remap = false)
	private void minepieceAllBlue$useCaamAttachmentTexture(NidhoggrEntity entity, CallbackInfoReturnable<ResourceLocation> cir) {
		String textureId = entity.getPersistentData().m_128461_("caam_attachment_texture").trim();
		// An empty value or "null" in any case counts as unset, and the original
		// getTextureResource then runs.
		if (textureId.isEmpty() || "null".equalsIgnoreCase(textureId))
			return;

		ResourceLocation texture = ResourceLocation.m_135820_(textureId);
		// When m_135820_ yields null, nothing is returned here and the default texture stays.
		if (texture != null)
			cir.setReturnValue(texture);
	}
}
