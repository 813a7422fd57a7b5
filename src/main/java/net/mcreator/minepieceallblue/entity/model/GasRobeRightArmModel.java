/*
 * Tells GeckoLib where the geometry, animation and texture of GasRobeRightArmEntity live in the
 * minepiece_all_blue namespace. The geometry and animation getters consult GeckoLib's baked model
 * and animation maps and fall back to a flat path when the entity/ key is absent. The texture
 * getter builds its path from a name supplied by the entity.
 */
package net.mcreator.minepieceallblue.entity.model;

import net.mcreator.minepieceallblue.entity.GasRobeRightArmEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.model.GeoModel;

public class GasRobeRightArmModel extends GeoModel<GasRobeRightArmEntity> {
    /**
     * Just the ENTITY keys are checked against the caches; the FLAT keys are handed back
     * unchecked.
     */
    private static final ResourceLocation MODEL_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/entity/gas_robe_right_arm.geo.json");
    private static final ResourceLocation ANIM_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/entity/gas_robe_right_arm.animation.json");
    private static final ResourceLocation MODEL_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/gas_robe_right_arm.geo.json");
    private static final ResourceLocation ANIM_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/gas_robe_right_arm.animation.json");

    /** Uses the geo/entity/ model if GeckoLib has baked it, otherwise the flat geo/ path. */
    @Override
    public ResourceLocation getModelResource(GasRobeRightArmEntity animatable) {
        // No result is remembered, so each render call repeats this lookup.
        if (GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY))
            return MODEL_ENTITY;
        return MODEL_FLAT;
    }

    @Override
    public ResourceLocation getTextureResource(GasRobeRightArmEntity animatable) {
        // With getTexture() returning "gas_robe_right_arm" the result is
        // minepiece_all_blue:textures/entities/gas_robe_right_arm.png; a null would appear as
        // null.png.
        return ResourceLocation.fromNamespaceAndPath("minepiece_all_blue",
                "textures/entities/" + animatable.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(GasRobeRightArmEntity animatable) {
        // Independent of the model check above, so model and animation may resolve to different
        // folders.
        if (GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY))
            return ANIM_ENTITY;
        return ANIM_FLAT;
    }
}
