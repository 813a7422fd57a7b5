/*
 * Draws Gear5LegsEntity through GeckoLib with Gear5LegsModel providing geometry, texture and
 * animation; apart from setting the shadow radius to zero, it keeps all of GeckoLib's defaults.
 */
package net.mcreator.minepieceallblue.client.renderer;

import net.mcreator.minepieceallblue.entity.Gear5LegsEntity;
import net.mcreator.minepieceallblue.entity.model.Gear5LegsModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Gear5LegsRenderer extends GeoEntityRenderer<Gear5LegsEntity> {
	public Gear5LegsRenderer(EntityRendererProvider.Context context) {
		super(context, new Gear5LegsModel());
		// Mounted on the player's body as an attachment: no shadow.
		this.f_114477_ = 0f;
	}
}
