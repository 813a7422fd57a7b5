/*
 * Draws HomageFistEntity through GeckoLib with HomageFistModel providing geometry, texture and
 * animation, keeping GeckoLib's render type and scaling and only zeroing the shadow radius.
 */
package net.mcreator.minepieceallblue.client.renderer;

import net.mcreator.minepieceallblue.entity.HomageFistEntity;
import net.mcreator.minepieceallblue.entity.model.HomageFistModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HomageFistRenderer extends GeoEntityRenderer<HomageFistEntity> {
	public HomageFistRenderer(EntityRendererProvider.Context context) {
		super(context, new HomageFistModel());
		// Mounted on the player's right arm as an attachment: no shadow.
		this.f_114477_ = 0f;
	}
}
