/*
 * Draws the snow bunny with its own model and texture and a shadow radius of 0.5. It then adds a
 * layer that draws the same texture on a second copy of the model through the emissive render
 * type, so that pass looks fully lit whatever the surrounding light. Each frame the layer copies
 * the main model's state onto its copy, then runs that copy's preparation and animation with the
 * frame's limb, age and head values before drawing it.
 */
package net.mcreator.minepieceallblue.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.minepieceallblue.client.model.ModelSnowBunny;
import net.mcreator.minepieceallblue.entity.SnowBunnyEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class SnowBunnyRenderer extends MobRenderer<SnowBunnyEntity, ModelSnowBunny<SnowBunnyEntity>> {
	private final ResourceLocation entityTexture = new ResourceLocation("minepiece_all_blue:textures/entities/snow_bunny.png");

	public SnowBunnyRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelSnowBunny<SnowBunnyEntity>(context.m_174023_(ModelSnowBunny.LAYER_LOCATION)), 0.5f);
		this.m_115326_(new RenderLayer<SnowBunnyEntity, ModelSnowBunny<SnowBunnyEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("minepiece_all_blue:textures/entities/snow_bunny.png");
			// Baked once, when the layer is created, from the client's entity model set under the
			// same layer location as the main model.
			final EntityModel LAYER_MODEL = new ModelSnowBunny<SnowBunnyEntity>(Minecraft.m_91087_().m_167973_().m_171103_(ModelSnowBunny.LAYER_LOCATION));

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, SnowBunnyEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(this.LAYER_TEXTURE));
				// Copying from the main model first keeps the copy's shared model state in step
				// with the main model before it is posed.
				this.m_117386_().m_102624_(this.LAYER_MODEL);
				this.LAYER_MODEL.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
				this.LAYER_MODEL.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
				// Uses the living-entity overlay with a white-flash value of 0, and full white
				// colour and alpha, so the texture's own colours show unchanged.
				this.LAYER_MODEL.m_7695_(poseStack, vertexConsumer, light, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(SnowBunnyEntity entity) {
		return entityTexture;
	}
}
