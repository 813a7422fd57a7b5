/*
 * Draws RedHawkArmEntity through GeckoLib with RedHawkArmModel and no shadow, scaling the model on
 * each frame by the entity's own arm scale so that it matches its owner.
 */
package net.mcreator.minepieceallblue.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.minepieceallblue.entity.RedHawkArmEntity;
import net.mcreator.minepieceallblue.entity.model.RedHawkArmModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class RedHawkArmRenderer extends GeoEntityRenderer<RedHawkArmEntity> {
	public RedHawkArmRenderer(EntityRendererProvider.Context context) {
		super(context, new RedHawkArmModel());
		// The arm belongs to its owner: no shadow.
		this.f_114477_ = 0f;
	}

	/**
	 * The arm is drawn at its owner's size: the entity's arm scale (owner height / 1.8, at least
	 * 0.3, set on the server) multiplies the renderer's own scale on every axis.
	 */
	@Override
	public void scaleModelForRender(float widthScale, float heightScale, PoseStack poseStack, RedHawkArmEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
		float armScale = animatable.getArmScale();
		// Example: an owner 3.6 tall gives an armScale of 2 by the rule above, so incoming width
		// and height scales of 1 become 2 before GeckoLib applies them; the other arguments pass
		// through unchanged.
		super.scaleModelForRender(widthScale * armScale, heightScale * armScale, poseStack, animatable, model, isReRender, partialTick, packedLight, packedOverlay);
	}
}
