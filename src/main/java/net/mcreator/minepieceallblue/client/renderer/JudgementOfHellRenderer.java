/*
 * Draws JudgementOfHellEntity through GeckoLib with JudgementOfHellModel as the source of
 * geometry, texture and animation; it keeps GeckoLib's defaults except for a shadow radius of
 * zero.
 */
package net.mcreator.minepieceallblue.client.renderer;

import net.mcreator.minepieceallblue.entity.JudgementOfHellEntity;
import net.mcreator.minepieceallblue.entity.model.JudgementOfHellModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JudgementOfHellRenderer extends GeoEntityRenderer<JudgementOfHellEntity> {
	public JudgementOfHellRenderer(EntityRendererProvider.Context context) {
		super(context, new JudgementOfHellModel());
		// Mounted as a detached attachment of its caster: no shadow.
		this.f_114477_ = 0f;
	}
}
