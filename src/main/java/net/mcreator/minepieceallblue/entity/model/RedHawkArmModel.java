/*
 * Renders the red hawk arm with fixed geometry and animation files and a texture taken from its
 * owner where possible. For the punch and pull procedures it rescales the "arm" bone's X rotation
 * by the entity's pitch. The texture lookup tries its sources in order and returns the first that
 * gives a value.
 */
package net.mcreator.minepieceallblue.entity.model;

import net.mcreator.minepieceallblue.entity.RedHawkArmEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class RedHawkArmModel extends GeoModel<RedHawkArmEntity> {
    /**
     * Returned when there is no owner, when the renderer lookup throws, or when it yields null;
     * this location uses the minepiece namespace.
     */
    private static final ResourceLocation FALLBACK = new ResourceLocation("minepiece", "textures/entities/luffy.png");

    @Override
    public ResourceLocation getAnimationResource(RedHawkArmEntity animatable) {
        return new ResourceLocation("minepiece_all_blue", "animations/red_hawk_arm.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(RedHawkArmEntity animatable) {
        return new ResourceLocation("minepiece_all_blue", "geo/red_hawk_arm.geo.json");
    }

    /** Uses the owner's skin, else the owner's renderer texture, else a fixed fallback. */
    @Override
    public ResourceLocation getTextureResource(RedHawkArmEntity animatable) {
        Entity owner = animatable.getOwnerEntity();
        if (owner instanceof AbstractClientPlayer player) {
            return player.m_108560_();
        }
        if (owner != null) {
            // Any exception from this call chain is swallowed, so a failed lookup falls through to
            // FALLBACK instead of propagating.
            try {
                EntityRenderer<? super Entity> renderer = Minecraft.m_91087_().m_91290_().m_114382_(owner);
                ResourceLocation resource = renderer.m_5478_(owner);
                if (resource != null) {
                    return resource;
                }
            } catch (Exception ignored) {
            }
        }
        return FALLBACK;
    }

    @Override
    public void setCustomAnimations(RedHawkArmEntity animatable, long instanceId, AnimationState<RedHawkArmEntity> animationState) {
        // The base pass runs first; the scaling below multiplies whatever X rotation the bone
        // holds at that point.
        super.setCustomAnimations(animatable, instanceId, animationState);
        CoreGeoBone arm = this.getAnimationProcessor().getBone("arm");
        if (arm == null) {
            return;
        }
        // Because the literal comes first, a null animationprocedure matches neither branch and
        // leaves the bone unchanged.
        if ("punch".equals(animatable.animationprocedure)) {
            // The pitch goes through Mth.m_14036_ with bounds -80 and 80 before it is used.
            float pitch = Mth.m_14036_(animatable.m_146909_(), -80, 80);
            // The factor is 1 - pitch/90: a value of 45 gives 0.5, halving the rotation, and for
            // values from -80 to 80 it runs from about 1.89 down to 0.11, so it never changes
            // sign.
            arm.setRotX(arm.getRotX() * (1 - (pitch / 90)));
        } else if ("pull".equals(animatable.animationprocedure)) {
            float pitch = Mth.m_14036_(animatable.m_146909_(), -60, 60);
            // The factor is 1 + pitch/95: a value of 30 gives about 1.32, and for values from -60
            // to 60 it runs from about 0.37 to 1.63.
            arm.setRotX(arm.getRotX() * (1 + (pitch / 95)));
        }
    }

}
