/*
 * Draws the barrier bull through GeckoLib using BarrierBullModel, with the shadow turned off.
 */
package net.mcreator.minepieceallblue.client.renderer;

import net.mcreator.minepieceallblue.entity.BarrierBullEntity;
import net.mcreator.minepieceallblue.entity.model.BarrierBullModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BarrierBullRenderer extends GeoEntityRenderer<BarrierBullEntity> {
	/**
	 * Each renderer instance builds its own BarrierBullModel.
	 */
	public BarrierBullRenderer(EntityRendererProvider.Context context) {
		super(context, new BarrierBullModel());
		// Mounted as a detached attachment of its caster: no shadow.
		this.f_114477_ = 0f;
	}
}
