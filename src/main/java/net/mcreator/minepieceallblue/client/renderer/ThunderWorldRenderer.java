/*
 * Draws ThunderWorldEntity through GeckoLib with ThunderWorldModel, casting no shadow and drawing
 * every frame with the render type that getRenderType builds from the resolved texture.
 */
package net.mcreator.minepieceallblue.client.renderer;

import javax.annotation.Nullable;

import net.mcreator.minepieceallblue.entity.ThunderWorldEntity;
import net.mcreator.minepieceallblue.entity.model.ThunderWorldModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ThunderWorldRenderer extends GeoEntityRenderer<ThunderWorldEntity> {
	public ThunderWorldRenderer(EntityRendererProvider.Context context) {
		super(context, new ThunderWorldModel());
		// A lightning effect entity: no shadow.
		this.f_114477_ = 0f;
	}

	/**
	 * This uses m_110488_ rather than the m_110473_ chosen by BarrierRenderer and the gas robe
	 * renderers; bufferSource and partialTick are ignored.
	 */
	@Override
	public RenderType getRenderType(ThunderWorldEntity animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
		// Lightning: drawn fully lit, whatever the light around it.
		return RenderType.m_110488_(texture);
	}
}
