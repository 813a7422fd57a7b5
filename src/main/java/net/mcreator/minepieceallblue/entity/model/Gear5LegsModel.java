/*
 * Resolves the model, animation and texture resources for Gear5LegsEntity. Geometry and animation
 * prefer the entity/ subfolder when GeckoLib's baked maps contain that key, otherwise they use the
 * flat location. The texture comes from a name the entity provides, wrapped in the
 * textures/entities/ folder and a .png suffix.
 */
package net.mcreator.minepieceallblue.entity.model;

import net.mcreator.minepieceallblue.entity.Gear5LegsEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.model.GeoModel;

public class Gear5LegsModel extends GeoModel<Gear5LegsEntity> {
    /**
     * The ENTITY locations are the only ones tested against the caches; the FLAT ones serve as
     * unchecked fallbacks.
     */
    private static final ResourceLocation MODEL_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/entity/gear5_legs.geo.json");
    private static final ResourceLocation ANIM_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/entity/gear5_legs.animation.json");
    private static final ResourceLocation MODEL_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/gear5_legs.geo.json");
    private static final ResourceLocation ANIM_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/gear5_legs.animation.json");

    /** Uses the geo/entity/ model if GeckoLib has baked it, otherwise the flat geo/ path. */
    @Override
    public ResourceLocation getModelResource(Gear5LegsEntity animatable) {
        // This lookup is repeated on each call rather than stored.
        if (GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY))
            return MODEL_ENTITY;
        return MODEL_FLAT;
    }

    @Override
    public ResourceLocation getTextureResource(Gear5LegsEntity animatable) {
        // A texture name "gear5_legs" would give
        // minepiece_all_blue:textures/entities/gear5_legs.png; a null name would give null.png.
        return ResourceLocation.fromNamespaceAndPath("minepiece_all_blue",
                "textures/entities/" + animatable.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(Gear5LegsEntity animatable) {
        // Chosen without regard to the model path, so the two may differ.
        if (GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY))
            return ANIM_ENTITY;
        return ANIM_FLAT;
    }
}
