/*
 * Draws GasRobeEntity through GeckoLib with GasRobeModel, casting no shadow and returning a
 * translucent render type from getRenderType on every frame, as the robe's two arm renderers also
 * do.
 */
package net.mcreator.minepieceallblue.client.renderer;

import javax.annotation.Nullable;

import net.mcreator.minepieceallblue.entity.GasRobeEntity;
import net.mcreator.minepieceallblue.entity.model.GasRobeModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GasRobeRenderer extends GeoEntityRenderer<GasRobeEntity> {
	public GasRobeRenderer(EntityRendererProvider.Context context) {
		super(context, new GasRobeModel());
		// Mounted on the player's body as an attachment: no shadow.
		this.f_114477_ = 0f;
	}

	/**
	 * Whatever texture GeckoLib resolved from GasRobeModel is wrapped unchanged; bufferSource and
	 * partialTick play no part in the choice.
	 */
	@Override
	public RenderType getRenderType(GasRobeEntity animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
		// A body of gas, so it is drawn translucent.
		return RenderType.m_110473_(texture);
	}
}
