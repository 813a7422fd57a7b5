/*
 * Maps ClothesMagellanItem to GeckoLib geometry, animation and texture locations in the
 * minepiece_all_blue namespace. Geometry and animation are chosen by checking GeckoLib's global
 * baked caches at call time in the order item folder, entity folder, flat path, and the flat path
 * is returned without a check. The method argument plays no part, so every instance resolves
 * identically.
 */
package net.mcreator.minepieceallblue.item.model;

import net.mcreator.minepieceallblue.item.ClothesMagellanItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ClothesMagellanModel extends GeoModel<ClothesMagellanItem> {

	/**
	 * The files are named magellan_armor and are tried in the order item, entity, flat, with the
	 * flat pair used without a presence check.
	 */
	private static final ResourceLocation MODEL_ITEM = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/item/magellan_armor.geo.json");
	private static final ResourceLocation ANIM_ITEM = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/item/magellan_armor.animation.json");
	private static final ResourceLocation MODEL_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/entity/magellan_armor.geo.json");
	private static final ResourceLocation ANIM_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/entity/magellan_armor.animation.json");
	private static final ResourceLocation MODEL_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/magellan_armor.geo.json");
	private static final ResourceLocation ANIM_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/magellan_armor.animation.json");

	@Override
	public ResourceLocation getModelResource(ClothesMagellanItem object) {
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedModels().containsKey(MODEL_ITEM)) return MODEL_ITEM;
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY)) return MODEL_ENTITY;
		// Neither the item nor the entity geometry is in the baked cache here, so the flat path is
		// handed back unverified.
		return MODEL_FLAT;
	}

	@Override
	public ResourceLocation getAnimationResource(ClothesMagellanItem object) {
		// This checks the baked animation cache, which is tracked apart from models, so the chosen
		// animation folder need not match the geometry folder.
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedAnimations().containsKey(ANIM_ITEM)) return ANIM_ITEM;
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY)) return ANIM_ENTITY;
		return ANIM_FLAT;
	}

	@Override
	public ResourceLocation getTextureResource(ClothesMagellanItem object) {
		// The texture path is fixed and is not probed.
		return ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "textures/item/magellan_armor.png");
	}
}
