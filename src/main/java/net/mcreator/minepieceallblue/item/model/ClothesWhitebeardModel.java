/*
 * Resolves GeckoLib resources for ClothesWhitebeardItem, all in the minepiece_all_blue namespace.
 * Geometry and animation lookups check GeckoLib's global baked caches each call, preferring the
 * item-folder file, then the entity-folder file, and otherwise returning a flat path without
 * checking it. The item passed in is never read, so every instance resolves the same way, governed
 * only by which whitebeard_armor files were baked.
 */
package net.mcreator.minepieceallblue.item.model;

import net.mcreator.minepieceallblue.item.ClothesWhitebeardItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ClothesWhitebeardModel extends GeoModel<ClothesWhitebeardItem> {

	/**
	 * The candidates are in probe order item, entity, flat; the flat pair is the only one returned
	 * without a presence check.
	 */
	private static final ResourceLocation MODEL_ITEM = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/item/whitebeard_armor.geo.json");
	private static final ResourceLocation ANIM_ITEM = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/item/whitebeard_armor.animation.json");
	private static final ResourceLocation MODEL_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/entity/whitebeard_armor.geo.json");
	private static final ResourceLocation ANIM_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/entity/whitebeard_armor.animation.json");
	private static final ResourceLocation MODEL_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/whitebeard_armor.geo.json");
	private static final ResourceLocation ANIM_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/whitebeard_armor.animation.json");

	@Override
	public ResourceLocation getModelResource(ClothesWhitebeardItem object) {
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedModels().containsKey(MODEL_ITEM)) return MODEL_ITEM;
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY)) return MODEL_ENTITY;
		// Neither baked key matched, so the flat geometry path is returned as a last resort, even
		// if it is not baked either.
		return MODEL_FLAT;
	}

	@Override
	public ResourceLocation getAnimationResource(ClothesWhitebeardItem object) {
		// The animation cache is probed on its own, so animation may resolve to a different folder
		// than geometry.
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedAnimations().containsKey(ANIM_ITEM)) return ANIM_ITEM;
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY)) return ANIM_ENTITY;
		return ANIM_FLAT;
	}

	@Override
	public ResourceLocation getTextureResource(ClothesWhitebeardItem object) {
		// The texture is a constant path that is never looked up in a cache.
		return ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "textures/item/whitebeard_armor.png");
	}
}
