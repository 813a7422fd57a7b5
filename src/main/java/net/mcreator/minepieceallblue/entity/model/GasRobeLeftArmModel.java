/*
 * Supplies GeckoLib with the geometry, animation and texture locations for GasRobeLeftArmEntity,
 * all in the minepiece_all_blue namespace. Geometry and animation each choose between a nested
 * entity/ location and a flat one by querying GeckoLib's baked caches, and the texture name is
 * read from the entity itself.
 */
package net.mcreator.minepieceallblue.entity.model;

import net.mcreator.minepieceallblue.entity.GasRobeLeftArmEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.model.GeoModel;

public class GasRobeLeftArmModel extends GeoModel<GasRobeLeftArmEntity> {
    /**
     * Only the two ENTITY keys are looked up in the caches; the FLAT keys are returned without any
     * check.
     */
    private static final ResourceLocation MODEL_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/entity/gas_robe_left_arm.geo.json");
    private static final ResourceLocation ANIM_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/entity/gas_robe_left_arm.animation.json");
    private static final ResourceLocation MODEL_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/gas_robe_left_arm.geo.json");
    private static final ResourceLocation ANIM_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/gas_robe_left_arm.animation.json");

    /** Uses the geo/entity/ model if GeckoLib has baked it, otherwise the flat geo/ path. */
    @Override
    public ResourceLocation getModelResource(GasRobeLeftArmEntity animatable) {
        // The map lookup runs on every call, so the choice is never cached in this class.
        if (GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY))
            return MODEL_ENTITY;
        return MODEL_FLAT;
    }

    @Override
    public ResourceLocation getTextureResource(GasRobeLeftArmEntity animatable) {
        // For example, getTexture() returning "gas_robe_left_arm" gives
        // minepiece_all_blue:textures/entities/gas_robe_left_arm.png; a null result would be
        // concatenated as the text null.
        return ResourceLocation.fromNamespaceAndPath("minepiece_all_blue",
                "textures/entities/" + animatable.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(GasRobeLeftArmEntity animatable) {
        // This check is independent of the model check, so geometry and animation can come from
        // different folders.
        if (GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY))
            return ANIM_ENTITY;
        return ANIM_FLAT;
    }
}
