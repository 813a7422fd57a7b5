/*
 * Draws CerberusEntity through GeckoLib with CerberusModel, keeping GeckoLib's default render type
 * and scale and setting only a shadow radius of half a block.
 */
package net.mcreator.minepieceallblue.client.renderer;

import net.mcreator.minepieceallblue.entity.CerberusEntity;
import net.mcreator.minepieceallblue.entity.model.CerberusModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CerberusRenderer extends GeoEntityRenderer<CerberusEntity> {
	public CerberusRenderer(EntityRendererProvider.Context context) {
		super(context, new CerberusModel());
		// A head of player size.
		this.f_114477_ = 0.5f;
	}
}
