/*
 * Supplies GeckoLib with the resources for NidhoggrEntity, whose asset files are named
 * nidhoggr_beast, not after the class. Geometry and animation choose the entity/ key when
 * GeckoLib's baked maps contain it and the flat key otherwise. The texture name is taken from the
 * entity.
 */
package net.mcreator.minepieceallblue.entity.model;

import net.mcreator.minepieceallblue.entity.NidhoggrEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.model.GeoModel;

public class NidhoggrModel extends GeoModel<NidhoggrEntity> {
    /**
     * Only the ENTITY keys are looked up; the FLAT keys are returned with no check.
     */
    private static final ResourceLocation MODEL_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/entity/nidhoggr_beast.geo.json");
    private static final ResourceLocation ANIM_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/entity/nidhoggr_beast.animation.json");
    private static final ResourceLocation MODEL_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/nidhoggr_beast.geo.json");
    private static final ResourceLocation ANIM_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/nidhoggr_beast.animation.json");

    /** Uses the geo/entity/ model if GeckoLib has baked it, otherwise the flat geo/ path. */
    @Override
    public ResourceLocation getModelResource(NidhoggrEntity animatable) {
        // Looked up afresh on each call; this class keeps no cache of its own.
        if (GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY))
            return MODEL_ENTITY;
        return MODEL_FLAT;
    }

    @Override
    public ResourceLocation getTextureResource(NidhoggrEntity animatable) {
        // A name "nidhoggr_beast" gives minepiece_all_blue:textures/entities/nidhoggr_beast.png; a
        // null name gives null.png.
        return ResourceLocation.fromNamespaceAndPath("minepiece_all_blue",
                "textures/entities/" + animatable.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(NidhoggrEntity animatable) {
        // Decided independently of the model, so the two folders can differ.
        if (GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY))
            return ANIM_ENTITY;
        return ANIM_FLAT;
    }
}
