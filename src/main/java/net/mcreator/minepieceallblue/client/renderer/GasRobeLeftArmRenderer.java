/*
 * Draws GasRobeLeftArmEntity through GeckoLib with GasRobeLeftArmModel, with no shadow and a
 * translucent render type from getRenderType: the same settings GasRobeRenderer and
 * GasRobeRightArmRenderer use, so the robe and both arms blend alike.
 */
package net.mcreator.minepieceallblue.client.renderer;

import javax.annotation.Nullable;

import net.mcreator.minepieceallblue.entity.GasRobeLeftArmEntity;
import net.mcreator.minepieceallblue.entity.model.GasRobeLeftArmModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GasRobeLeftArmRenderer extends GeoEntityRenderer<GasRobeLeftArmEntity> {
	public GasRobeLeftArmRenderer(EntityRendererProvider.Context context) {
		super(context, new GasRobeLeftArmModel());
		// Mounted on the player's left arm as an attachment: no shadow.
		this.f_114477_ = 0f;
	}

	/**
	 * The texture GeckoLib resolved is passed straight into the render type; bufferSource and
	 * partialTick are not consulted.
	 */
	@Override
	public RenderType getRenderType(GasRobeLeftArmEntity animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
		// Gas, like the robe it belongs to: drawn translucent.
		return RenderType.m_110473_(texture);
	}
}
