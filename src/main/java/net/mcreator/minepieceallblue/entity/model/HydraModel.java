/*
 * Points GeckoLib at fixed hydra geometry and animation files and picks one of two textures from
 * the entity's isJudgement() flag. After the normal animation pass it overwrites the rotation of
 * the "body" bone from the head yaw and pitch in the entity model data.
 */
package net.mcreator.minepieceallblue.entity.model;

import net.mcreator.minepieceallblue.entity.HydraEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class HydraModel extends GeoModel<HydraEntity> {
@Override
public ResourceLocation getAnimationResource(HydraEntity animatable) {
return new ResourceLocation("minepiece_all_blue", "animations/hydra.animation.json");
}

@Override
public ResourceLocation getModelResource(HydraEntity animatable) {
return new ResourceLocation("minepiece_all_blue", "geo/hydra.geo.json");
}

@Override
public ResourceLocation getTextureResource(HydraEntity animatable) {
	// True selects hydra.png and false selects hydra_purple.png.
	return new ResourceLocation("minepiece_all_blue", animatable.isJudgement() ? "textures/entities/hydra.png" : "textures/entities/hydra_purple.png");
}

@Override
public void setCustomAnimations(HydraEntity animatable, long instanceId, AnimationState<HydraEntity> animationState) {
	// The base pass runs first so that the body rotation set below is the value that remains.
	super.setCustomAnimations(animatable, instanceId, animationState);
	CoreGeoBone body = this.getAnimationProcessor().getBone("body");
	// A model without a "body" bone keeps its base pose.
	if (body == null)
		return;

	EntityModelData entityModelData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
	float yaw = entityModelData.netHeadYaw();
	float pitch = entityModelData.headPitch();
	// Both angles go through Mth.m_14036_ with bounds -90 and 90 before being multiplied by
	// 0.017453292F and written to the bone.
	yaw = Mth.m_14036_(yaw, -90, 90);
	pitch = Mth.m_14036_(pitch, -90, 90);
	body.setRotY(yaw * 0.017453292F);
	body.setRotX(pitch * 0.017453292F);
}
}
