/*
 * Builds the small frozen lightning bolt as one fixed part: a tall column with four side spikes on
 * a 32 by 32 texture. The constructor binds that part by name, and drawing passes the caller's
 * pose, light, overlay and colour straight to it.
 */
package net.mcreator.minepieceallblue.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The smaller frozen lightning bolt: Modelfrozen_lightning_great at half its size, as the arrow's
 * hitbox (0.5) is half the great one's (1).
 */
@OnlyIn(Dist.CLIENT)
public class Modelfrozen_lightning<T extends Entity> extends EntityModel<T> {
	/**
	 * The layer definition must be registered and baked under this same location for the
	 * constructor to receive the matching root.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("minepiece_all_blue", "modelfrozen_lightning"), "main");
	/**
	 * Single fixed part. The animation method below is empty, so the model never moves by itself.
	 */
	public final ModelPart group;

	public Modelfrozen_lightning(ModelPart root) {
		// The name must match the one defined in createBodyLayer.
		this.group = root.m_171324_("group");
	}

	/**
	 * Builds a new definition on every call. The pivot at y -4 shifts the column from 0..28 to
	 * -4..24 in model space.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// The column spans x -2 to 2. Each spike is 2 wide, at x 1..3 or -3..-1, so it sits 1 px
		// inside the column and sticks out 1 px.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// A 4x28x4 column runs from y 0 to 28. Spikes alternate sides (x 1..3, then -3..-1)
		// starting at y 2, 9, 16 and 23. Each is 7 tall except the last, which is 5, so it ends
		// flush at 28. All spikes share UV (16, 0).
		partdefinition.m_171599_("group", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 28.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(16, 0).m_171488_(1.0F, 2.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(16, 0).m_171488_(-3.0F, 9.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(16, 0).m_171488_(1.0F, 16.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(16, 0).m_171488_(-3.0F, 23.0F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.0F, 0.0F));
		// A 32 by 32 texture holds the column's unfolded faces (16 by 32) and a spike's (8 by 9).
		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	/**
	 * Drawing the single part draws all five of its cubes in one call.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The last, 5-tall spike reads an 8 by 7 area from the same UV origin (16, 0) as the
		// others.
		group.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
}
