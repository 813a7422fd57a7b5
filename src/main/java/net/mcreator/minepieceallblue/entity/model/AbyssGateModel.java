/*
 * Tells GeckoLib which geometry, animation and texture files draw the abyss gate entity. Model and
 * animation lookups prefer the path under an entity/ subfolder when GeckoLib's baked cache holds
 * it, and otherwise use the same file name one folder up. The texture name is asked from the
 * entity on every call.
 */
package net.mcreator.minepieceallblue.entity.model;

import net.mcreator.minepieceallblue.entity.AbyssGateEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.model.GeoModel;

public class AbyssGateModel extends GeoModel<AbyssGateEntity> {

    private static final ResourceLocation MODEL_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/entity/abyss_gate.geo.json");
    private static final ResourceLocation ANIM_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/entity/abyss_gate.animation.json");
    private static final ResourceLocation MODEL_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/abyss_gate.geo.json");
    private static final ResourceLocation ANIM_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/abyss_gate.animation.json");

    @Override
    public ResourceLocation getModelResource(AbyssGateEntity entity) {
        // The cache is checked on each lookup, so the result follows what is loaded at that
        // moment; the fallback path is returned without any check.
        if (GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY)) {
            return MODEL_ENTITY;
        }
        return MODEL_FLAT;
    }

    @Override
    public ResourceLocation getTextureResource(AbyssGateEntity entity) {
        // If getTexture() returns "abyss_gate", this yields
        // minepiece_all_blue:textures/entities/abyss_gate.png.
        return ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "textures/entities/" + entity.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(AbyssGateEntity entity) {
        if (GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY)) {
            return ANIM_ENTITY;
        }
        return ANIM_FLAT;
    }

}
