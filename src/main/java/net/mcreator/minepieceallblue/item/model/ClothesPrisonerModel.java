/*
 * Gives GeckoLib the geometry, animation and texture locations for ClothesPrisonerItem under
 * minepiece_all_blue. The model and animation methods read GeckoLib's global baked caches on each
 * call and take the first match in the order item folder, then entity folder; otherwise they
 * return a flat path that is never checked. Because the item argument is unused, the result
 * depends only on which files are baked.
 */
package net.mcreator.minepieceallblue.item.model;

import net.mcreator.minepieceallblue.item.ClothesPrisonerItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ClothesPrisonerModel extends GeoModel<ClothesPrisonerItem> {

	/**
	 * The candidates are named prisoner_outfit, in probe order item, entity, flat; only the first
	 * two are ever checked.
	 */
	private static final ResourceLocation MODEL_ITEM = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/item/prisoner_outfit.geo.json");
	private static final ResourceLocation ANIM_ITEM = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/item/prisoner_outfit.animation.json");
	private static final ResourceLocation MODEL_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/entity/prisoner_outfit.geo.json");
	private static final ResourceLocation ANIM_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/entity/prisoner_outfit.animation.json");
	private static final ResourceLocation MODEL_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/prisoner_outfit.geo.json");
	private static final ResourceLocation ANIM_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/prisoner_outfit.animation.json");

	@Override
	public ResourceLocation getModelResource(ClothesPrisonerItem object) {
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedModels().containsKey(MODEL_ITEM)) return MODEL_ITEM;
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY)) return MODEL_ENTITY;
		// Both cache checks failed, so the flat location is returned without confirming that it
		// was baked.
		return MODEL_FLAT;
	}

	@Override
	public ResourceLocation getAnimationResource(ClothesPrisonerItem object) {
		// This probe uses the animation cache rather than the model cache, so geometry and
		// animation can come from different folders.
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedAnimations().containsKey(ANIM_ITEM)) return ANIM_ITEM;
		if (software.bernie.geckolib.cache.GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY)) return ANIM_ENTITY;
		return ANIM_FLAT;
	}

	@Override
	public ResourceLocation getTextureResource(ClothesPrisonerItem object) {
		// The texture is a single fixed path that is not checked against any cache.
		return ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "textures/item/prisoneroutfit.png");
	}
}
