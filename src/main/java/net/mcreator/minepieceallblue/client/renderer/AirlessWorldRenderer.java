/*
 * Draws the airless world entity as a humanoid mob with a single fixed texture. Worn armour is
 * drawn by an added armour layer.
 */
package net.mcreator.minepieceallblue.client.renderer;

import net.mcreator.minepieceallblue.entity.AirlessWorldEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class AirlessWorldRenderer extends HumanoidMobRenderer<AirlessWorldEntity, HumanoidModel<AirlessWorldEntity>> {
	/**
	 * Every airless world uses the same texture, whatever its state.
	 */
	private final ResourceLocation entityTexture = new ResourceLocation("minepiece_all_blue:textures/entities/airless_world.png");

	/**
	 * The body model and both armour models are each baked from their own layer location in the
	 * renderer context.
	 */
	public AirlessWorldRenderer(EntityRendererProvider.Context context) {
		// A shadow radius of 0 means the airless world casts no shadow.
		super(context, new HumanoidModel<AirlessWorldEntity>(context.m_174023_(ModelLayers.f_171162_)), 0f);
		// Draws worn armor using two separate humanoid models built from their own model layers.
		this.m_115326_(new HumanoidArmorLayer(this,
				new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)),
				new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)),
				context.m_266367_()));
	}

	/**
	 * Ignores the entity passed in and always returns the one location built with this renderer.
	 */
	@Override
	public ResourceLocation m_5478_(AirlessWorldEntity entity) {
		return entityTexture;
	}
}
