/*
 * Draws BounceManArmEntity through GeckoLib with BounceManArmModel, keeping GeckoLib's default
 * render type and scaling and changing only the shadow radius, which it sets to zero.
 */
package net.mcreator.minepieceallblue.client.renderer;

import net.mcreator.minepieceallblue.entity.BounceManArmEntity;
import net.mcreator.minepieceallblue.entity.model.BounceManArmModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BounceManArmRenderer extends GeoEntityRenderer<BounceManArmEntity> {
	public BounceManArmRenderer(EntityRendererProvider.Context context) {
		super(context, new BounceManArmModel());
		// A skill arm held by its caster: no shadow.
		this.f_114477_ = 0f;
	}
}
