/*
 * Chooses the GeckoLib files for the Bartolomeo entity, using the shared minepiece_mobs geometry
 * and animation files rather than files named after this entity. Each lookup takes the entity/
 * subfolder copy if GeckoLib's baked cache has it, and otherwise the top-level copy.
 */
package net.mcreator.minepieceallblue.entity.model;

import net.mcreator.minepieceallblue.entity.BartolomeoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.model.GeoModel;

public class BartolomeoModel extends GeoModel<BartolomeoEntity> {

    /**
     * Any change to minepiece_mobs geometry or animations affects every model that points at these
     * files.
     */
    private static final ResourceLocation MODEL_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/entity/minepiece_mobs.geo.json");
    private static final ResourceLocation ANIM_ENTITY = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/entity/minepiece_mobs.animation.json");
    private static final ResourceLocation MODEL_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "geo/minepiece_mobs.geo.json");
    private static final ResourceLocation ANIM_FLAT = ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "animations/minepiece_mobs.animation.json");

    @Override
    public ResourceLocation getModelResource(BartolomeoEntity entity) {
        if (GeckoLibCache.getBakedModels().containsKey(MODEL_ENTITY)) {
            return MODEL_ENTITY;
        }
        return MODEL_FLAT;
    }

    @Override
    public ResourceLocation getTextureResource(BartolomeoEntity entity) {
        // Only the texture differs per entity here: a name of "bartolomeo" gives
        // textures/entities/bartolomeo.png.
        return ResourceLocation.fromNamespaceAndPath("minepiece_all_blue", "textures/entities/" + entity.getTexture() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(BartolomeoEntity entity) {
        if (GeckoLibCache.getBakedAnimations().containsKey(ANIM_ENTITY)) {
            return ANIM_ENTITY;
        }
        return ANIM_FLAT;
    }

}
