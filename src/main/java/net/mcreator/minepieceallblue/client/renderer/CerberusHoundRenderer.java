/*
 * Draws CerberusHoundEntity through GeckoLib with CerberusHoundModel, leaving render type and
 * scale at GeckoLib's defaults and setting only a shadow radius large enough for the hound's body.
 */
package net.mcreator.minepieceallblue.client.renderer;

import net.mcreator.minepieceallblue.entity.CerberusHoundEntity;
import net.mcreator.minepieceallblue.entity.model.CerberusHoundModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CerberusHoundRenderer extends GeoEntityRenderer<CerberusHoundEntity> {
	public CerberusHoundRenderer(EntityRendererProvider.Context context) {
		super(context, new CerberusHoundModel());
		// The hound is 3 blocks wide: the shadow radius is half of that.
		this.f_114477_ = 1.5f;
	}
}
