// Stand-in for Minecraft's EntityRenderer (not rebuilt here): shadow fields and the per-frame hooks; nothing is drawn.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRenderDispatcher f_114476_;
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.f_114476_ = context.m_174022_();
    }

    /**
     * Skips Minecraft's render-distance check and accepts a null frustum; only the
     * half-block-grown box is tested.
     */
    public boolean m_5523_(T entity, Frustum camera, double camX, double camY, double camZ) {
        return camera == null || camera.m_113029_(entity.m_20191_().m_82400_(0.5D));
    }

    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
    }

    public abstract ResourceLocation m_5478_(T entity);
}
