/*
 * Tells GeckoLib where the geometry, animation and texture for ClothesImuItem live under
 * minepiece_all_blue. Each model or animation request checks GeckoLib's global baked caches in
 * turn, first the item path and then the entity path, and falls back to a flat path without
 * checking it. The passed item is ignored, so the answer depends only on what the caches hold at
 * that moment.
 */
package net.mcreator.minepieceallblue.item.model;

import net.mcreator.minepieceallblue.item.ClothesImuItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ClothesImuModel extends GeoModel<ClothesImuItem> {

	/**
	 * Candidates are listed in probe order: item, then entity, then flat, and the flat pair is
	 * never checked against a cache.
	 */
	private static final ResourceLocation MODEL_ITEM = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/item/imu_clothes.geo.json");
	private static final ResourceLocation ANIM_ITEM = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/item/imu_clothes.animation.json");
	private static final ResourceLocation MODEL_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/entity/imu_clothes.geo.json");
	private static final ResourceLocation ANIM_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/entity/imu_clothes.animation.json");
	private static final ResourceLocation MODEL_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/imu_clothes.geo.json");
	private static final ResourceLocation ANIM_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/imu_clothes.animation.json");

	@Override
	public ResourceLocation getModelResource(ClothesImuItem object) {
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedModels().containsKey(MODEL_ITEM)) return MODEL_ITEM;
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY)) return MODEL_ENTITY;
		// This is reached when neither the item nor the entity geometry was baked, and the path is
		// returned as is.
		return MODEL_FLAT;
	}

	@Override
	public ResourceLocation getAnimationResource(ClothesImuItem object) {
		// Uses the baked animation map rather than the model map, so the two lookups can settle on
		// different folders.
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedAnimations().containsKey(ANIM_ITEM)) return ANIM_ITEM;
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY)) return ANIM_ENTITY;
		return ANIM_FLAT;
	}

	@Override
	public ResourceLocation getTextureResource(ClothesImuItem object) {
		// The texture is one fixed path and is not looked up in any cache.
		return ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "textures/item/clothesimu.png");
	}
}
