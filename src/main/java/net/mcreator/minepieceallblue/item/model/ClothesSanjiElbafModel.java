/*
 * Chooses GeckoLib geometry, animation and texture locations for ClothesSanjiElbafItem in the
 * minepiece_all_blue namespace. Each geometry or animation request checks GeckoLib's global baked
 * caches at call time, returning the item-folder path if it is present, else the entity-folder
 * path, else a flat path with no check. The item parameter is ignored, so all instances share one
 * answer, and that answer can change only when the caches change.
 */
package net.mcreator.minepieceallblue.item.model;

import net.mcreator.minepieceallblue.item.ClothesSanjiElbafItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ClothesSanjiElbafModel extends GeoModel<ClothesSanjiElbafItem> {

	/**
	 * These are the probe candidates, highest priority first; the FLAT pair is the unconditional
	 * last resort.
	 */
	private static final ResourceLocation MODEL_ITEM = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/item/sanji_elbaf_clothes.geo.json");
	private static final ResourceLocation ANIM_ITEM = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/item/sanji_elbaf_clothes.animation.json");
	private static final ResourceLocation MODEL_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/entity/sanji_elbaf_clothes.geo.json");
	private static final ResourceLocation ANIM_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/entity/sanji_elbaf_clothes.animation.json");
	private static final ResourceLocation MODEL_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/sanji_elbaf_clothes.geo.json");
	private static final ResourceLocation ANIM_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/sanji_elbaf_clothes.animation.json");

	@Override
	public ResourceLocation getModelResource(ClothesSanjiElbafItem object) {
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedModels().containsKey(MODEL_ITEM)) return MODEL_ITEM;
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY)) return MODEL_ENTITY;
		// This is reached only when neither the item nor the entity geometry is baked, and the
		// path is not verified.
		return MODEL_FLAT;
	}

	@Override
	public ResourceLocation getAnimationResource(ClothesSanjiElbafItem object) {
		// The baked animation map is checked independently of the model map, so the resolved
		// folders may differ between geometry and animation.
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedAnimations().containsKey(ANIM_ITEM)) return ANIM_ITEM;
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY)) return ANIM_ENTITY;
		return ANIM_FLAT;
	}

	@Override
	public ResourceLocation getTextureResource(ClothesSanjiElbafItem object) {
		// The texture is one fixed path with no cache check.
		return ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "textures/item/sanji_elbaf_clothes.png");
	}
}
