/*
 * Renders FrozenLightningArrowEntity with a hand-built Java model rather than GeckoLib. The model
 * is baked once from its layer when the renderer is built; each frame m_7392_ fetches a
 * translucent buffer for the fixed texture, pushes the pose, rotates it by interpolated yaw and
 * pitch, draws the model, pops the pose and then lets the base renderer finish.
 */
package net.mcreator.minepieceallblue.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.minepieceallblue.client.model.Modelfrozen_lightning;
import net.mcreator.minepieceallblue.entity.FrozenLightningArrowEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Draws the smaller frozen lightning bolt with its Java model, turned to the arrow's flight.
 */
public class FrozenLightningArrowRenderer extends EntityRenderer<FrozenLightningArrowEntity> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("minepiece_all_blue:textures/entities/frozen_lightning.png");
	private final Modelfrozen_lightning<FrozenLightningArrowEntity> model;

	public FrozenLightningArrowRenderer(EntityRendererProvider.Context context) {
		super(context);
		// The layer is registered by MinepieceAllBlueModModels before renderers are built.
		this.model = new Modelfrozen_lightning<FrozenLightningArrowEntity>(context.m_174023_(Modelfrozen_lightning.LAYER_LOCATION));
	}

	@Override
	public void m_7392_(FrozenLightningArrowEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		// The render type comes from m_5478_, so changing the texture there is enough to change
		// what this buffer draws with.
		VertexConsumer buffer = bufferSource.m_6299_(RenderType.m_110473_(this.m_5478_(entity)));
		poseStack.m_85836_();
		// The model stands upright along Y. Turning it by the interpolated yaw and then laying it
		// down by the interpolated pitch points it along the flight, as an arrow is drawn.
		poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14189_(partialTick, entity.f_19859_, entity.m_146908_()) - 90.0F));
		poseStack.m_252781_(Axis.f_252403_.m_252977_(90.0F + Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_())));
		// All four colour and alpha factors are 1, so the texture is drawn untinted at its own
		// opacity.
		this.model.m_7695_(poseStack, buffer, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
		// The pop must come before the super call; otherwise the yaw and pitch rotations would
		// also apply to whatever the base renderer draws, such as a name tag.
		poseStack.m_85849_();
		super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
	}

	@Override
	public ResourceLocation m_5478_(FrozenLightningArrowEntity entity) {
		return TEXTURE;
	}
}
