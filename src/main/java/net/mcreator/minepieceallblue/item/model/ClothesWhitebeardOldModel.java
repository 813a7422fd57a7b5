/*
 * Supplies GeckoLib with geometry, animation and texture locations for ClothesWhitebeardOldItem
 * under minepiece_all_blue, using files named whitebeard_old_armor. Geometry and animation each
 * consult GeckoLib's global baked caches on every call, returning the item-folder entry if it is
 * baked, otherwise the entity-folder entry, otherwise a flat path that is not checked. The item
 * argument is unused, so all instances resolve identically.
 */
package net.mcreator.minepieceallblue.item.model;

import net.mcreator.minepieceallblue.item.ClothesWhitebeardOldItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ClothesWhitebeardOldModel extends GeoModel<ClothesWhitebeardOldItem> {

	/**
	 * The probe candidates are in priority order item, entity, flat; only ITEM and ENTITY are
	 * tested against a cache.
	 */
	private static final ResourceLocation MODEL_ITEM = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/item/whitebeard_old_armor.geo.json");
	private static final ResourceLocation ANIM_ITEM = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/item/whitebeard_old_armor.animation.json");
	private static final ResourceLocation MODEL_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/entity/whitebeard_old_armor.geo.json");
	private static final ResourceLocation ANIM_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/entity/whitebeard_old_armor.animation.json");
	private static final ResourceLocation MODEL_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/whitebeard_old_armor.geo.json");
	private static final ResourceLocation ANIM_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/whitebeard_old_armor.animation.json");

	@Override
	public ResourceLocation getModelResource(ClothesWhitebeardOldItem object) {
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedModels().containsKey(MODEL_ITEM)) return MODEL_ITEM;
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY)) return MODEL_ENTITY;
		// Both cache checks missed, so the flat geometry path is returned without verifying that
		// it exists in the cache.
		return MODEL_FLAT;
	}

	@Override
	public ResourceLocation getAnimationResource(ClothesWhitebeardOldItem object) {
		// This reads the baked animation map, which is distinct from the model map, so the two
		// lookups can choose different folders independently.
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedAnimations().containsKey(ANIM_ITEM)) return ANIM_ITEM;
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY)) return ANIM_ENTITY;
		return ANIM_FLAT;
	}

	@Override
	public ResourceLocation getTextureResource(ClothesWhitebeardOldItem object) {
		// The texture is one fixed path, returned without any cache lookup.
		return ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "textures/item/whitebeard_old_armor.png");
	}
}
