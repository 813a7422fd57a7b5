/*
 * Supplies GeckoLib with geometry, animation and texture locations for ClothesBartolomeoItem in
 * the minepiece_all_blue namespace. Model and animation lookups check GeckoLib's global baked
 * caches each time they are called, trying the item folder first, then the entity folder, then a
 * flat path that is returned without a check. The item argument is never read, so every instance
 * gets the same answer.
 */
package net.mcreator.minepieceallblue.item.model;

import net.mcreator.minepieceallblue.item.ClothesBartolomeoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ClothesBartolomeoModel extends GeoModel<ClothesBartolomeoItem> {

    /**
     * The item-folder pair is tried first; only the ITEM and ENTITY paths are ever looked up in a
     * cache.
     */
    private static final ResourceLocation MODEL_ITEM = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/item/bartolomeo_clothes.geo.json");
    private static final ResourceLocation ANIM_ITEM = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/item/bartolomeo_clothes.animation.json");

    private static final ResourceLocation MODEL_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/entity/bartolomeo_clothes.geo.json");
    private static final ResourceLocation ANIM_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/entity/bartolomeo_clothes.animation.json");

    private static final ResourceLocation MODEL_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/bartolomeo_clothes.geo.json");
    private static final ResourceLocation ANIM_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/bartolomeo_clothes.animation.json");

    @Override
    public ResourceLocation getModelResource(ClothesBartolomeoItem object) {
        if (software.bernie.geckolib.cache.GeckoLibCache.getBakedModels().containsKey(MODEL_ITEM)) return MODEL_ITEM;
        if (software.bernie.geckolib.cache.GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY)) return MODEL_ENTITY;
        // Neither candidate is baked, so FLAT is returned even if the cache does not hold it
        // either.
        return MODEL_FLAT;
    }

    @Override
    public ResourceLocation getAnimationResource(ClothesBartolomeoItem object) {
        // Checks the baked animation map, which is separate from the model map, so geometry and
        // animation can resolve to different folders.
        if (software.bernie.geckolib.cache.GeckoLibCache.getBakedAnimations().containsKey(ANIM_ITEM)) return ANIM_ITEM;
        if (software.bernie.geckolib.cache.GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY)) return ANIM_ENTITY;
        return ANIM_FLAT;
    }

    @Override
    public ResourceLocation getTextureResource(ClothesBartolomeoItem object) {
        return ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "textures/item/bartolomeo_clothes.png");
    }
}
