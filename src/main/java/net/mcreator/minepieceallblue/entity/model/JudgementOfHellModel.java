/*
 * Supplies the geometry, animation and texture resources for JudgementOfHellEntity to GeckoLib,
 * all in the minepiece_all_blue namespace. Geometry and animation are looked up in GeckoLib's
 * baked maps under the entity/ key and fall back to the flat path when that key is absent. The
 * texture file name comes from the entity.
 */
package net.mcreator.minepieceallblue.entity.model;

import net.mcreator.minepieceallblue.entity.JudgementOfHellEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.model.GeoModel;

public class JudgementOfHellModel extends GeoModel<JudgementOfHellEntity> {
    /**
     * The cache lookups test only the ENTITY keys; the FLAT keys are returned without
     * verification.
     */
    private static final ResourceLocation MODEL_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/entity/judgement_of_hell.geo.json");
    private static final ResourceLocation ANIM_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/entity/judgement_of_hell.animation.json");
    private static final ResourceLocation MODEL_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/judgement_of_hell.geo.json");
    private static final ResourceLocation ANIM_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/judgement_of_hell.animation.json");

    /** Uses the geo/entity/ model if GeckoLib has baked it, otherwise the flat geo/ path. */
    @Override
    public ResourceLocation getModelResource(JudgementOfHellEntity animatable) {
        // Evaluated per call, so this class keeps no state between renders.
        if (GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY))
            return MODEL_ENTITY;
        return MODEL_FLAT;
    }

    @Override
    public ResourceLocation getTextureResource(JudgementOfHellEntity animatable) {
        // A name "judgement_of_hell" yields
        // minepiece_all_blue:textures/entities/judgement_of_hell.png, and a null name would yield
        // null.png.
        return ResourceLocation.fromNamespaceAndPath("minepiece_all_blue",
                "textures/entities/" + animatable.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(JudgementOfHellEntity animatable) {
        // Separate from the model choice, so model and animation may come from different folders.
        if (GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY))
            return ANIM_ENTITY;
        return ANIM_FLAT;
    }
}
