/*
 * Draws the abyss gate through GeckoLib using AbyssGateModel, with the shadow turned off.
 */
package net.mcreator.minepieceallblue.client.renderer;

import net.mcreator.minepieceallblue.entity.AbyssGateEntity;
import net.mcreator.minepieceallblue.entity.model.AbyssGateModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AbyssGateRenderer extends GeoEntityRenderer<AbyssGateEntity> {
	/**
	 * Each renderer instance builds its own AbyssGateModel.
	 */
	public AbyssGateRenderer(EntityRendererProvider.Context context) {
		super(context, new AbyssGateModel());
		// A short-lived portal effect (AbyssGateTickProcedure scales it): no shadow.
		this.f_114477_ = 0f;
	}
}
