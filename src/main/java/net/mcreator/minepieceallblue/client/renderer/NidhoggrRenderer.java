/*
 * Draws NidhoggrEntity through GeckoLib with NidhoggrModel supplying geometry, texture and
 * animation, keeping every GeckoLib default except the shadow radius, which is zero.
 */
package net.mcreator.minepieceallblue.client.renderer;

import net.mcreator.minepieceallblue.entity.NidhoggrEntity;
import net.mcreator.minepieceallblue.entity.model.NidhoggrModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class NidhoggrRenderer extends GeoEntityRenderer<NidhoggrEntity> {
	public NidhoggrRenderer(EntityRendererProvider.Context context) {
		super(context, new NidhoggrModel());
		// Mounted as a detached attachment of its caster: no shadow.
		this.f_114477_ = 0f;
	}
}
