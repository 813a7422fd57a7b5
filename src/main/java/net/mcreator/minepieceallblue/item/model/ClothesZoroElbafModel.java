/*
 * Picks the GeckoLib geometry and animation files for the Zoro Elbaf clothes item. It checks
 * GeckoLib's baked caches on every call, in a fixed order: the item path first, then the entity
 * path, then the path with no subfolder. The fallback is returned even when it is not in the
 * cache. The texture is always the one item texture, whichever geometry was chosen.
 */
package net.mcreator.minepieceallblue.item.model;

import net.mcreator.minepieceallblue.item.ClothesZoroElbafItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.model.GeoModel;

public class ClothesZoroElbafModel extends GeoModel<ClothesZoroElbafItem> {
    private static final ResourceLocation MODEL_ITEM =
            ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/item/zoro_elbaf_clothes.geo.json");
    private static final ResourceLocation ANIM_ITEM =
            ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/item/zoro_elbaf_clothes.animation.json");

    private static final ResourceLocation MODEL_ENTITY =
            ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/entity/zoro_elbaf_clothes.geo.json");
    private static final ResourceLocation ANIM_ENTITY =
            ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/entity/zoro_elbaf_clothes.animation.json");

    private static final ResourceLocation MODEL_FLAT =
            ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/zoro_elbaf_clothes.geo.json");
    private static final ResourceLocation ANIM_FLAT =
            ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/zoro_elbaf_clothes.animation.json");

    @Override
    public ResourceLocation getModelResource(ClothesZoroElbafItem object) {
        // Item geometry wins when both it and the entity geometry are baked; the flat path is used
        // only when neither is found.
        if (GeckoLibCache.getBakedModels().containsKey(MODEL_ITEM)) return MODEL_ITEM;
        if (GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY)) return MODEL_ENTITY;
        return MODEL_FLAT;
    }

    @Override
    public ResourceLocation getAnimationResource(ClothesZoroElbafItem object) {
        // Same three-step order as the model lookup, but checked against the baked animation cache
        // on its own, so geometry and animation can come from different folders.
        if (GeckoLibCache.getBakedAnimations().containsKey(ANIM_ITEM)) return ANIM_ITEM;
        if (GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY)) return ANIM_ENTITY;
        return ANIM_FLAT;
    }

    @Override
    public ResourceLocation getTextureResource(ClothesZoroElbafItem object) {
        return ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "textures/item/zoro_elbaf_clothes.png");
    }
}
