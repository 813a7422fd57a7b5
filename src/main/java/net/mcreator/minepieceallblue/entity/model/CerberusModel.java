/*
 * Chooses the Cerberus geometry and animation from the entity's FORM attribute, between a
 * three-head set and a regular set, while always using the cerberus_3head texture. It also turns
 * the "body" bone toward the head direction. The animation and model lookups use the same test, so
 * the two always come from the same set.
 */
package net.mcreator.minepieceallblue.entity.model;

import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepieceallblue.entity.CerberusEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class CerberusModel extends GeoModel<CerberusEntity> {
	@Override
	public ResourceLocation getAnimationResource(CerberusEntity entity) {
		// An entity without FORM counts as 0. Only a value of exactly 1 selects the three-head
		// files; 0, 2 or 1.5 all give the regular animation.
		double formValue = entity.m_21204_().m_22171_(MinepieceModAttributes.FORM.get()) ? entity.m_21051_(MinepieceModAttributes.FORM.get()).m_22115_() : 0;
		if (formValue == 1) {
			return new ResourceLocation("minepiece_all_blue", "animations/cerberus_3head.animation.json");
		}
		return new ResourceLocation("minepiece_all_blue", "animations/cerberus.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CerberusEntity entity) {
		// This must match the test in getAnimationResource, or a three-head model could be paired
		// with the regular animation.
		double formValue = entity.m_21204_().m_22171_(MinepieceModAttributes.FORM.get()) ? entity.m_21051_(MinepieceModAttributes.FORM.get()).m_22115_() : 0;
		if (formValue == 1) {
			return new ResourceLocation("minepiece_all_blue", "geo/cerberus_3head.geo.json");
		}
		return new ResourceLocation("minepiece_all_blue", "geo/cerberus.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(CerberusEntity entity) {
		// The same three-head texture is returned in both forms.
		return new ResourceLocation("minepiece_all_blue", "textures/entities/cerberus_3head.png");
	}

	@Override
	public void setCustomAnimations(CerberusEntity animatable, long instanceId, AnimationState<CerberusEntity> animationState) {
		super.setCustomAnimations(animatable, instanceId, animationState);
		// When the chosen geometry has no "body" bone, the method returns after the keyframe
		// animation alone.
		CoreGeoBone body = getAnimationProcessor().getBone("body");
		if (body == null) {
			return;
		}

		EntityModelData data = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
		float headYaw = data.netHeadYaw();
		float headPitch = data.headPitch();
		// Angles are clamped to -90 through 90 degrees; a pitch of -100 becomes -90 and then about
		// -1.5708 radians.
		headYaw = Mth.m_14036_(headYaw, -90.0F, 90.0F);
		headPitch = Mth.m_14036_(headPitch, -90.0F, 90.0F);
		// degrees to radians
		body.setRotY(headYaw * 0.017453292F);
		body.setRotX(headPitch * 0.017453292F);
	}
}
