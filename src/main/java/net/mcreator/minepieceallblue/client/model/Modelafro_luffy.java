/*
 * Builds a 64 by 64 textured layer of four cubes parts: head with afro, body, right and left arm.
 * The constructor binds the baked parts by name. Drawing sends every part the caller's pose,
 * light, overlay and colour in a fixed order; the model holds no other state.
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
 * Armour model of the Afro Luffy clothes. AfroLuffyClothesItem puts head into the helmet's
 * humanoid model and body and both arms into the chestplate's, so the parts sit at the humanoid
 * pivots and take the wearer's pose from there; this model never poses them itself.
 */
@OnlyIn(Dist.CLIENT)
public class Modelafro_luffy<T extends Entity> extends EntityModel<T> {
	/**
	 * The mod namespace with layer name main. The same location must be used where createBodyLayer
	 * is registered and where the model is baked, or the constructor gets a different root.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("minepiece_all_blue", "modelafro_luffy"), "main");
	/**
	 * Public and final: outside code reads these parts, and the model never replaces them after
	 * construction.
	 */
	public final ModelPart head;
	public final ModelPart body;
	public final ModelPart right_arm;
	public final ModelPart left_arm;

	public Modelafro_luffy(ModelPart root) {
		// The constructor finds parts by the names given in createBodyLayer, so keep them in step.
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.right_arm = root.m_171324_("right_arm");
		this.left_arm = root.m_171324_("left_arm");
	}

	/**
	 * Static, and builds a new definition on each call; nothing is cached.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// All four parts hang directly from this root, none nested. The afro box spans y -12 to
		// -4, so it rises 4 px above the head and reaches half way down it.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head is the humanoid 8x8x8 head grown by 0.5, with the afro on it: a 12x8x12 box
		// over the top of the head, 2 px wider than the head on every side.
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.5F))
				.m_171514_(0, 32).m_171488_(-6.0F, -12.0F, -6.0F, 12.0F, 8.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The clothes are the humanoid body and arms grown by 0.25, so they sit just over the skin.
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The pivot (-5, 2, 0) is the humanoid right shoulder. The box runs x -3 to 1, so the
		// sleeve covers x -8 to -4 and meets the body's edge at -4. The left arm below mirrors
		// this: pivot 5, box -1 to 3, covering 4 to 8.
		partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		// The left sleeve mirrors the right one's UV.
		partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
		// A 64 by 64 texture: head (0, 0), body (16, 16), sleeves (40, 16) and the afro (0, 32),
		// whose 12x8x12 box unfolds to 48 by 20.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Each part gets the same light, overlay and colour, so tinting applies evenly to all four.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Empty, so the entity, limb swing and head angles passed in are ignored; any pose stays as
	 * set on the parts by other code.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
}
