/*
 * Draws the poison cloud as a humanoid model baked from the context's model layers, with a shadow
 * size of zero. It adds an armour layer that uses two more separately baked humanoid models, so
 * worn armour is drawn over the body. Every instance uses the same fixed texture, returned by
 * m_5478_.
 */
package net.mcreator.minepieceallblue.client.renderer;

import net.mcreator.minepieceallblue.entity.PoisonCloudEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class PoisonCloudRenderer extends HumanoidMobRenderer<PoisonCloudEntity, HumanoidModel<PoisonCloudEntity>> {
	private final ResourceLocation entityTexture = new ResourceLocation("minepiece_all_blue:textures/entities/airless_world.png");

	public PoisonCloudRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<PoisonCloudEntity>(context.m_174023_(ModelLayers.f_171162_)), 0f);
		this.m_115326_(new HumanoidArmorLayer(this,
				new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)),
				new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)),
				context.m_266367_()));
	}

	@Override
	public ResourceLocation m_5478_(PoisonCloudEntity entity) {
		return entityTexture;
	}
}
