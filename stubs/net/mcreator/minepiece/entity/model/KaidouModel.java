// Stand-in for the base mod's KaidouModel (not rebuilt here): the GeckoLib model whose texture lookup KaidouModelMixin hooks.
package net.mcreator.minepiece.entity.model;

import net.mcreator.minepiece.entity.KaidouEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class KaidouModel extends GeoModel<KaidouEntity> {
	@Override
	public ResourceLocation getModelResource(KaidouEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("minepiece", "geo/kaidou.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(KaidouEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("minepiece", "textures/entities/kaidou.png");
	}

	@Override
	public ResourceLocation getAnimationResource(KaidouEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("minepiece", "animations/kaidou.animation.json");
	}
}
