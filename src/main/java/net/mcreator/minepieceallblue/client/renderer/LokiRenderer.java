/*
 * Draws LokiEntity through GeckoLib with LokiModel, keeping GeckoLib's default render type and
 * scale and setting only a shadow radius of half a block.
 */
package net.mcreator.minepieceallblue.client.renderer;

import net.mcreator.minepieceallblue.entity.LokiEntity;
import net.mcreator.minepieceallblue.entity.model.LokiModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LokiRenderer extends GeoEntityRenderer<LokiEntity> {
	public LokiRenderer(EntityRendererProvider.Context context) {
		super(context, new LokiModel());
		// An NPC mob of player size.
		this.f_114477_ = 0.5f;
	}
}
