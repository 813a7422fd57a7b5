/*
 * Maps every SaberScabbardEntity to one fixed set of saber geometry, animation and texture files
 * in minepiece_all_blue, regardless of the entity's state. Each getter builds a new
 * ResourceLocation on every call.
 */
package net.mcreator.minepieceallblue.entity.model;

import net.mcreator.minepieceallblue.entity.SaberScabbardEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SaberScabbardModel extends GeoModel<SaberScabbardEntity> {
@Override
public ResourceLocation getAnimationResource(SaberScabbardEntity animatable) {
return new ResourceLocation("minepiece_all_blue", "animations/saber.animation.json");
}

@Override
public ResourceLocation getModelResource(SaberScabbardEntity animatable) {
return new ResourceLocation("minepiece_all_blue", "geo/saber.geo.json");
}

@Override
public ResourceLocation getTextureResource(SaberScabbardEntity animatable) {
	return new ResourceLocation("minepiece_all_blue", "textures/entities/saber.png");
}
}
