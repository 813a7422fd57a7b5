/*
 * Picks the GeckoLib resources for the barrier bull entity. Geometry and animation lookups use the
 * nested entity/ path when that file is in GeckoLib's baked cache and fall back to the flat path
 * otherwise. The texture is built from the name the entity reports.
 */
package net.mcreator.minepieceallblue.entity.model;

import net.mcreator.minepieceallblue.entity.BarrierBullEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.model.GeoModel;

public class BarrierBullModel extends GeoModel<BarrierBullEntity> {

    /**
     * Each nested path pairs with the flat path that has the same file name; the flat one is used
     * whenever the nested one is absent from the cache.
     */
    private static final ResourceLocation MODEL_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/entity/barrier_bull.geo.json");
    private static final ResourceLocation ANIM_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/entity/barrier_bull.animation.json");
    private static final ResourceLocation MODEL_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/barrier_bull.geo.json");
    private static final ResourceLocation ANIM_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/barrier_bull.animation.json");

    @Override
    public ResourceLocation getModelResource(BarrierBullEntity entity) {
        if (GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY)) {
            return MODEL_ENTITY;
        }
        return MODEL_FLAT;
    }

    @Override
    public ResourceLocation getTextureResource(BarrierBullEntity entity) {
        // The texture name is inserted between the folder and ".png", so a name of "barrier_bull"
        // gives textures/entities/barrier_bull.png under the minepiece_all_blue namespace.
        return ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "textures/entities/" + entity.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(BarrierBullEntity entity) {
        if (GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY)) {
            return ANIM_ENTITY;
        }
        return ANIM_FLAT;
    }

}
