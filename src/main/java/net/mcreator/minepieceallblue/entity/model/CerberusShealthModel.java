/*
 * Supplies fixed animation, geometry and texture files for the Cerberus sheath entity, with no
 * per-entity choice.
 */
package net.mcreator.minepieceallblue.entity.model;

import net.mcreator.minepieceallblue.entity.CerberusShealthEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CerberusShealthModel extends GeoModel<CerberusShealthEntity> {
	@Override
	public ResourceLocation getAnimationResource(CerberusShealthEntity entity) {
		return new ResourceLocation("minepiece_all_blue", "animations/cerberus_shealth.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CerberusShealthEntity entity) {
		return new ResourceLocation("minepiece_all_blue", "geo/cerberus_shealth.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(CerberusShealthEntity entity) {
		// The texture is cerberus.png, a file named after Cerberus rather than after this entity.
		return new ResourceLocation("minepiece_all_blue", "textures/entities/cerberus.png");
	}
}
