/*
 * Draws BounceManEntity through GeckoLib with BounceManModel as the source of geometry, texture
 * and animation, changing nothing but the shadow radius, which it sets to zero.
 */
package net.mcreator.minepieceallblue.client.renderer;

import net.mcreator.minepieceallblue.entity.BounceManEntity;
import net.mcreator.minepieceallblue.entity.model.BounceManModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BounceManRenderer extends GeoEntityRenderer<BounceManEntity> {
	public BounceManRenderer(EntityRendererProvider.Context context) {
		super(context, new BounceManModel());
		// Mounted on the player's body as an attachment: no shadow.
		this.f_114477_ = 0f;
	}
}
