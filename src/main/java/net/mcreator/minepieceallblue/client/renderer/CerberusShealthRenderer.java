/*
 * Draws CerberusShealthEntity through GeckoLib, letting a string in the entity's persistent data
 * override the model's texture. m_5478_ reads and trims the stored id, parses it, and falls back
 * to the model's texture when nothing usable is stored. getTextureLocation funnels GeckoLib's
 * generic lookup into that same method.
 */
package net.mcreator.minepieceallblue.client.renderer;

import net.mcreator.minepieceallblue.entity.CerberusShealthEntity;
import net.mcreator.minepieceallblue.entity.model.CerberusShealthModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CerberusShealthRenderer extends GeoEntityRenderer<CerberusShealthEntity> {

	/**
	 * ScabbardEquiperProcedure stores the texture of the attachment here: cerberus.png, or
	 * cerberus_shealth.png while the Cerberus sword is held.
	 */
	private static final String CAAM_ATTACHMENT_TEXTURE = "caam_attachment_texture";

	public CerberusShealthRenderer(EntityRendererProvider.Context context) {
		super(context, new CerberusShealthModel());
		// A shadow radius of 0 means the scabbard casts no shadow.
		this.f_114477_ = 0f;
	}

	@Override
	public ResourceLocation m_5478_(CerberusShealthEntity animatable) {
		// An empty value, "null" in any case, or an id that does not parse leaves the model's
		// own texture.
		String textureId = animatable.getPersistentData().m_128461_(CAAM_ATTACHMENT_TEXTURE).trim();
		// Example: a stored value of " NULL " trims to "NULL", which equalsIgnoreCase rejects, so
		// the model's texture is used without any parse attempt.
		if (!textureId.isEmpty() && !"null".equalsIgnoreCase(textureId)) {
			ResourceLocation texture = ResourceLocation.m_135820_(textureId);
			if (texture != null)
				return texture;
		}
		return super.m_5478_(animatable);
	}

	/**
	 * Routes the generic lookup through the entity-specific choice, so both paths pick the same
	 * texture.
	 */
	public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
		// The cast assumes only CerberusShealthEntity instances reach this renderer; any other
		// GeoAnimatable passed here would throw a ClassCastException.
		return this.m_5478_((CerberusShealthEntity) animatable);
	}
}
