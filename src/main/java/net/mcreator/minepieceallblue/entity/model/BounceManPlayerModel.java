/*
 * Points GeckoLib at fixed animation and geometry files for the bounce man player entity, with the
 * same texture for every instance.
 */
package net.mcreator.minepieceallblue.entity.model;

import net.mcreator.minepieceallblue.entity.BounceManPlayerEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BounceManPlayerModel extends GeoModel<BounceManPlayerEntity> {
	@Override
	public ResourceLocation getAnimationResource(BounceManPlayerEntity entity) {
		return new ResourceLocation("minepiece_all_blue", "animations/bounce_man_player.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BounceManPlayerEntity entity) {
		return new ResourceLocation("minepiece_all_blue", "geo/bounce_man_player.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BounceManPlayerEntity entity) {
		// Every instance uses void.png, whatever the entity's state.
		return new ResourceLocation("minepiece_all_blue", "textures/entities/void.png");
	}
}
