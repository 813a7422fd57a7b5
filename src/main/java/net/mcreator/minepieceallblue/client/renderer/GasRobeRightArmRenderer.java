/*
 * Draws GasRobeRightArmEntity through GeckoLib with GasRobeRightArmModel, casting no shadow and
 * using a translucent render type from getRenderType, matching GasRobeRenderer and
 * GasRobeLeftArmRenderer so that all three pieces blend the same way.
 */
package net.mcreator.minepieceallblue.client.renderer;

import javax.annotation.Nullable;

import net.mcreator.minepieceallblue.entity.GasRobeRightArmEntity;
import net.mcreator.minepieceallblue.entity.model.GasRobeRightArmModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GasRobeRightArmRenderer extends GeoEntityRenderer<GasRobeRightArmEntity> {
	public GasRobeRightArmRenderer(EntityRendererProvider.Context context) {
		super(context, new GasRobeRightArmModel());
		// Mounted on the player's right arm as an attachment: no shadow.
		this.f_114477_ = 0f;
	}

	/**
	 * The resolved texture goes into the render type unchanged; neither bufferSource nor
	 * partialTick affects the result.
	 */
	@Override
	public RenderType getRenderType(GasRobeRightArmEntity animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
		// Gas, like the robe it belongs to: drawn translucent.
		return RenderType.m_110473_(texture);
	}
}
