package net.mcreator.minepieceallblue.entity.model;

import net.mcreator.minepieceallblue.entity.ThunderWorldEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.model.GeoModel;

/**
 * ThunderWorldModel - supports both a nested and a flat resource layout.
 * 
 * Nested:
 *   - Model:     geo/entity/thunder_world.geo.json
 *   - Animation: animations/entity/thunder_world.animation.json
 * 
 * Flat:
 *   - Model:     geo/thunder_world.geo.json
 *   - Animation: animations/thunder_world.animation.json
 * 
 * The nested layout is used when GeckoLib has baked it, otherwise the flat one.
 */
public class ThunderWorldModel extends GeoModel<ThunderWorldEntity> {

    // Nested structure paths
    private static final ResourceLocation MODEL_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/entity/thunder_world.geo.json");
    private static final ResourceLocation ANIM_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/entity/thunder_world.animation.json");
    
    // Flat structure paths
    private static final ResourceLocation MODEL_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/thunder_world.geo.json");
    private static final ResourceLocation ANIM_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/thunder_world.animation.json");

    /**
     * This runs on every call and checks GeckoLib's baked model cache, so a nested model that
     * fails to load falls back to the flat path.
     */
    @Override
    public ResourceLocation getModelResource(ThunderWorldEntity animatable) {
        // Try nested structure first, fallback to flat structure
        return GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY) ? MODEL_ENTITY : MODEL_FLAT;
    }

    @Override
    public ResourceLocation getTextureResource(ThunderWorldEntity animatable) {
        // The texture folder is "textures/entities/", separate from both model layouts.
        // getTexture() must give a bare name with no extension, since ".png" is appended here.
        return ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "textures/entities/" + animatable.getTexture() + ".png");
    }

    /**
     * This is checked separately from the model, so a nested model can end up paired with a flat
     * animation.
     */
    @Override
    public ResourceLocation getAnimationResource(ThunderWorldEntity animatable) {
        // Try nested structure first, fallback to flat structure
        return GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY) ? ANIM_ENTITY : ANIM_FLAT;
    }
}
