/*
 * Tells GeckoLib how to draw the Cerberus hound using the cerberus_full geometry and animation.
 * Each is taken from the entity/ subfolder when GeckoLib's baked cache has that copy, and from the
 * top-level folder otherwise. The texture is named by the entity.
 */
package net.mcreator.minepieceallblue.entity.model;

import net.mcreator.minepieceallblue.entity.CerberusHoundEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.model.GeoModel;

public class CerberusHoundModel extends GeoModel<CerberusHoundEntity> {

    /**
     * The resource names are cerberus_full rather than cerberus_hound, so renaming these files
     * means updating both paths of each pair.
     */
    private static final ResourceLocation MODEL_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/entity/cerberus_full.geo.json");
    private static final ResourceLocation ANIM_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/entity/cerberus_full.animation.json");
    private static final ResourceLocation MODEL_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/cerberus_full.geo.json");
    private static final ResourceLocation ANIM_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/cerberus_full.animation.json");

    @Override
    public ResourceLocation getModelResource(CerberusHoundEntity entity) {
        if (GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY)) {
            return MODEL_ENTITY;
        }
        return MODEL_FLAT;
    }

    @Override
    public ResourceLocation getTextureResource(CerberusHoundEntity entity) {
        // Example: getTexture() returning "cerberus_full" gives
        // textures/entities/cerberus_full.png under minepiece_all_blue.
        return ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "textures/entities/" + entity.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(CerberusHoundEntity entity) {
        if (GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY)) {
            return ANIM_ENTITY;
        }
        return ANIM_FLAT;
    }

}
