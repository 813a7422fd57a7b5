/*
 * Resolves GeckoLib resource locations for ClothesLokiItem in the minepiece_all_blue namespace.
 * For geometry and animation, the methods query GeckoLib's global baked caches on every call,
 * returning the item-folder file if it is present, else the entity-folder file, else an unchecked
 * flat path. The item instance is never consulted, so all Loki items share the same result.
 */
package net.mcreator.minepieceallblue.item.model;

import net.mcreator.minepieceallblue.item.ClothesLokiItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ClothesLokiModel extends GeoModel<ClothesLokiItem> {

	/**
	 * These are the probe candidates in priority order; only the ITEM and ENTITY entries are
	 * tested for presence.
	 */
	private static final ResourceLocation MODEL_ITEM = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/item/loki_clothes.geo.json");
	private static final ResourceLocation ANIM_ITEM = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/item/loki_clothes.animation.json");
	private static final ResourceLocation MODEL_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/entity/loki_clothes.geo.json");
	private static final ResourceLocation ANIM_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/entity/loki_clothes.animation.json");
	private static final ResourceLocation MODEL_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/loki_clothes.geo.json");
	private static final ResourceLocation ANIM_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/loki_clothes.animation.json");

	@Override
	public ResourceLocation getModelResource(ClothesLokiItem object) {
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedModels().containsKey(MODEL_ITEM)) return MODEL_ITEM;
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY)) return MODEL_ENTITY;
		// This fallback is used when both earlier keys are missing, and it is not verified against
		// the cache.
		return MODEL_FLAT;
	}

	@Override
	public ResourceLocation getAnimationResource(ClothesLokiItem object) {
		// The animation map is probed independently of the model map, so the model can come from
		// one folder and the animation from another.
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedAnimations().containsKey(ANIM_ITEM)) return ANIM_ITEM;
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY)) return ANIM_ENTITY;
		return ANIM_FLAT;
	}

	@Override
	public ResourceLocation getTextureResource(ClothesLokiItem object) {
		// The texture is one constant path with no cache lookup.
		return ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "textures/item/loki_clothes.png");
	}
}
