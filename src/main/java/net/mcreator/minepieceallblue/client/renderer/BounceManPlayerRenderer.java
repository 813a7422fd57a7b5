/*
 * Draws BounceManPlayerEntity through GeckoLib with BounceManPlayerModel, which resolves geometry,
 * texture and animation; the renderer itself keeps GeckoLib's default render type and scaling and
 * only zeroes the shadow radius.
 */
package net.mcreator.minepieceallblue.client.renderer;

import net.mcreator.minepieceallblue.entity.BounceManPlayerEntity;
import net.mcreator.minepieceallblue.entity.model.BounceManPlayerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BounceManPlayerRenderer extends GeoEntityRenderer<BounceManPlayerEntity> {
	public BounceManPlayerRenderer(EntityRendererProvider.Context context) {
		// The model's texture is fixed (void.png), whoever wears the attachment.
		super(context, new BounceManPlayerModel());
		// Mounted on the player's body as an attachment: no shadow.
		this.f_114477_ = 0f;
	}
}
