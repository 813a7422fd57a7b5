/*
 * Renders the bounce man arm with fixed geometry, animation and bounce_man texture files, and
 * turns its "body" bone to follow where the entity's head faces.
 */
package net.mcreator.minepieceallblue.entity.model;

import net.mcreator.minepieceallblue.entity.BounceManArmEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class BounceManArmModel extends GeoModel<BounceManArmEntity> {
	@Override
	public ResourceLocation getAnimationResource(BounceManArmEntity entity) {
		return new ResourceLocation("minepiece_all_blue", "animations/bounce_man_arm.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BounceManArmEntity entity) {
		return new ResourceLocation("minepiece_all_blue", "geo/bounce_man_arm.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BounceManArmEntity entity) {
		return new ResourceLocation("minepiece_all_blue", "textures/entities/bounce_man.png");
	}

	@Override
	public void setCustomAnimations(BounceManArmEntity animatable, long instanceId, AnimationState<BounceManArmEntity> animationState) {
		super.setCustomAnimations(animatable, instanceId, animationState);
		// Without a bone named "body", the keyframe animation applied by the super call is left
		// untouched.
		CoreGeoBone body = getAnimationProcessor().getBone("body");
		if (body == null) {
			return;
		}

		EntityModelData data = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
		float headYaw = data.netHeadYaw();
		float headPitch = data.headPitch();
		// Both angles are clamped to -90 through 90 degrees before conversion; a yaw of 120
		// becomes 90 and then about 1.5708 radians.
		headYaw = Mth.m_14036_(headYaw, -90.0F, 90.0F);
		headPitch = Mth.m_14036_(headPitch, -90.0F, 90.0F);
		// degrees to radians
		body.setRotY(headYaw * 0.017453292F);
		// These calls set the bone's rotation values, replacing whatever rotation the keyframes
		// gave "body" this frame.
		body.setRotX(headPitch * 0.017453292F);
	}
}
