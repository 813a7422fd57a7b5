/*
 * Resolves the resources GeckoLib needs to draw GasRobeEntity. For geometry and animation it
 * prefers the entity/ subfolder key if that key is present in the baked cache and otherwise
 * returns the flat key. The texture path is built from whatever name the entity reports.
 */
package net.mcreator.minepieceallblue.entity.model;

import net.mcreator.minepieceallblue.entity.GasRobeEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.model.GeoModel;

public class GasRobeModel extends GeoModel<GasRobeEntity> {
    /**
     * The ENTITY constants double as cache keys; the FLAT constants are only fallbacks and are
     * never tested.
     */
    private static final ResourceLocation MODEL_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/entity/gas_robe.geo.json");
    private static final ResourceLocation ANIM_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/entity/gas_robe.animation.json");
    private static final ResourceLocation MODEL_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/gas_robe.geo.json");
    private static final ResourceLocation ANIM_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/gas_robe.animation.json");

    /** Uses the geo/entity/ model if GeckoLib has baked it, otherwise the flat geo/ path. */
    @Override
    public ResourceLocation getModelResource(GasRobeEntity animatable) {
        // Re-evaluated per call, so a cache that fills later switches the result without any reset
        // here.
        if (GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY))
            return MODEL_ENTITY;
        return MODEL_FLAT;
    }

    @Override
    public ResourceLocation getTextureResource(GasRobeEntity animatable) {
        // The entity decides the file name: "gas_robe" becomes textures/entities/gas_robe.png
        // under minepiece_all_blue.
        return ResourceLocation.fromNamespaceAndPath("minepiece_all_blue",
                "textures/entities/" + animatable.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(GasRobeEntity animatable) {
        // Decided separately from the model path, so the two need not agree.
        if (GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY))
            return ANIM_ENTITY;
        return ANIM_FLAT;
    }
}
