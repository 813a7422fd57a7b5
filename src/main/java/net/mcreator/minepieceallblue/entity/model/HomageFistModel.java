/*
 * Gives GeckoLib the geometry, animation and texture locations for HomageFistEntity in the
 * minepiece_all_blue namespace. The geometry and animation getters each test one baked-cache key
 * and fall back to a flat path when it is missing. The texture path is assembled from a name that
 * the entity returns.
 */
package net.mcreator.minepieceallblue.entity.model;

import net.mcreator.minepieceallblue.entity.HomageFistEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.model.GeoModel;

public class HomageFistModel extends GeoModel<HomageFistEntity> {
    /**
     * Only these ENTITY keys reach the cache lookups; the FLAT keys below are returned as they
     * are.
     */
    private static final ResourceLocation MODEL_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/entity/homage_fist.geo.json");
    private static final ResourceLocation ANIM_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/entity/homage_fist.animation.json");
    private static final ResourceLocation MODEL_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/homage_fist.geo.json");
    private static final ResourceLocation ANIM_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/homage_fist.animation.json");

    /** Uses the geo/entity/ model if GeckoLib has baked it, otherwise the flat geo/ path. */
    @Override
    public ResourceLocation getModelResource(HomageFistEntity animatable) {
        // Runs the containsKey check anew on every call; nothing is cached here.
        if (GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY))
            return MODEL_ENTITY;
        return MODEL_FLAT;
    }

    @Override
    public ResourceLocation getTextureResource(HomageFistEntity animatable) {
        // For example, "homage_fist" from getTexture() becomes
        // minepiece_all_blue:textures/entities/homage_fist.png, and null becomes null.png.
        return ResourceLocation.fromNamespaceAndPath("minepiece_all_blue",
                "textures/entities/" + animatable.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(HomageFistEntity animatable) {
        // The animation check is separate from the model check, so their folders can differ.
        if (GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY))
            return ANIM_ENTITY;
        return ANIM_FLAT;
    }
}
