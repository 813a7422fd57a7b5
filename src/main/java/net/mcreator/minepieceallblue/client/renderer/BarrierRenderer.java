/*
 * Draws BarrierEntity through GeckoLib with BarrierModel, casting no shadow and drawing every
 * frame with a translucent render type from getRenderType.
 */
package net.mcreator.minepieceallblue.client.renderer;

import javax.annotation.Nullable;

import net.mcreator.minepieceallblue.entity.BarrierEntity;
import net.mcreator.minepieceallblue.entity.model.BarrierModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BarrierRenderer extends GeoEntityRenderer<BarrierEntity> {
	public BarrierRenderer(EntityRendererProvider.Context context) {
		super(context, new BarrierModel());
		// A wall effect entity: no shadow.
		this.f_114477_ = 0f;
	}

	/**
	 * The texture argument is whatever GeckoLib resolved from BarrierModel, so a texture change
	 * there still goes through this translucent path; bufferSource and partialTick are not used.
	 */
	@Override
	public RenderType getRenderType(BarrierEntity animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
		// A glass-like wall (it shatters into light blue stained glass), so it is drawn translucent.
		return RenderType.m_110473_(texture);
	}
}
