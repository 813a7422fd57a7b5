/*
 * Tells GeckoLib where the geometry, animation and texture of MagellanEntity are found in the
 * minepiece_all_blue namespace. Geometry and animation try the entity/ subfolder key in GeckoLib's
 * baked maps and otherwise return the flat path. The texture comes from a name the entity reports.
 */
package net.mcreator.minepieceallblue.entity.model;

import net.mcreator.minepieceallblue.entity.MagellanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.model.GeoModel;

public class MagellanModel extends GeoModel<MagellanEntity> {
    /**
     * These ENTITY keys are the ones tested in the caches; the FLAT keys are returned untested.
     */
    private static final ResourceLocation MODEL_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/entity/magellan.geo.json");
    private static final ResourceLocation ANIM_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/entity/magellan.animation.json");
    private static final ResourceLocation MODEL_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/magellan.geo.json");
    private static final ResourceLocation ANIM_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/magellan.animation.json");

    /** Uses the geo/entity/ model if GeckoLib has baked it, otherwise the flat geo/ path. */
    @Override
    public ResourceLocation getModelResource(MagellanEntity animatable) {
        // The check is redone on every call instead of being stored.
        if (GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY))
            return MODEL_ENTITY;
        return MODEL_FLAT;
    }

    @Override
    public ResourceLocation getTextureResource(MagellanEntity animatable) {
        // "magellan" from getTexture() becomes minepiece_all_blue:textures/entities/magellan.png;
        // null would become null.png.
        return ResourceLocation.fromNamespaceAndPath("minepiece_all_blue",
                "textures/entities/" + animatable.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(MagellanEntity animatable) {
        // Independent of the model check, so the resulting folders may not match.
        if (GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY))
            return ANIM_ENTITY;
        return ANIM_FLAT;
    }
}
