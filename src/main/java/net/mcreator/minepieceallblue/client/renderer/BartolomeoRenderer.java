/*
 * Draws BartolomeoEntity through GeckoLib, with BartolomeoModel supplying geometry, texture and
 * animations; its only setting of its own is a shadow radius of half a block.
 */
package net.mcreator.minepieceallblue.client.renderer;

import net.mcreator.minepieceallblue.entity.BartolomeoEntity;
import net.mcreator.minepieceallblue.entity.model.BartolomeoModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BartolomeoRenderer extends GeoEntityRenderer<BartolomeoEntity> {
	public BartolomeoRenderer(EntityRendererProvider.Context context) {
		super(context, new BartolomeoModel());
		// An NPC mob of player size.
		this.f_114477_ = 0.5f;
	}
}
