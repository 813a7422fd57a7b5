/*
 * Defines a client-only entity model whose whole mesh hangs from one root part, so rendering and
 * posing act on that part alone. createBodyLayer builds four four-box rings, each turned to a
 * different angle about the vertical axis, plus two small angled cubes, all on a 36 by 36 texture.
 * The constructor looks up the root and its named children in the baked part tree. m_6973_ turns
 * the root each frame from the entity's head angles.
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

@OnlyIn(Dist.CLIENT)
public class ModelSnowBunny<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("minepiece_all_blue", "model_snow_bunny"), "main");
	public final ModelPart bone;
	public final ModelPart octagon;
	public final ModelPart octagon2;
	public final ModelPart octagon3;
	public final ModelPart octagon4;
	public final ModelPart ear1;

	/**
	 * Each lookup expects a child with exactly this name in the tree built by createBodyLayer, so
	 * renaming a part in one place without the other breaks the lookup.
	 */
	public ModelSnowBunny(ModelPart root) {
		this.bone = root.m_171324_("bone");
		this.octagon = bone.m_171324_("octagon");
		this.octagon2 = bone.m_171324_("octagon2");
		this.octagon3 = bone.m_171324_("octagon3");
		this.octagon4 = bone.m_171324_("octagon4");
		this.ear1 = bone.m_171324_("ear1");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Root pivot at (0.5, 22, 0); every other part is positioned relative to this point.
		PartDefinition bone = partdefinition.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.5F, 22.0F, 0.0F));

		// Each octagon part holds a 2x2x5 box and a 2x5x2 box crossed at the pivot, and its child
		// adds the same pair turned 0.7854 rad (45 degrees) about X. The four parts differ only in
		// yaw: 45, 0, -45 and -90 degrees.
		PartDefinition octagon = bone.m_171599_("octagon", CubeListBuilder.m_171558_().m_171514_(0, 7).m_171488_(-1.0F, -1.0F, -2.4142F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(28, 0).m_171488_(-1.0F, -2.5858F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.7854F, 0.0F));

		// Child pivot x -15 plus box x 14 puts these boxes at x -1 to 1, the same span as the
		// parent's boxes, so only the rotation differs.
		octagon.m_171599_("octagon_r1", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171488_(14.0F, -2.5858F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(14.0F, -1.0F, -2.4142F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-15.0F, 0.0F, 0.0F, -0.7854F, 0.0F, 0.0F));

		PartDefinition octagon2 = bone.m_171599_("octagon2", CubeListBuilder.m_171558_().m_171514_(14, 0).m_171488_(-1.0F, -1.0F, -2.4142F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(8, 28).m_171488_(-1.0F, -2.5858F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		octagon2.m_171599_("octagon_r2", CubeListBuilder.m_171558_().m_171514_(28, 7).m_171488_(14.0F, -2.5858F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 14).m_171488_(14.0F, -1.0F, -2.4142F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-15.0F, 0.0F, 0.0F, -0.7854F, 0.0F, 0.0F));

		PartDefinition octagon3 = bone.m_171599_("octagon3", CubeListBuilder.m_171558_().m_171514_(14, 14).m_171488_(-1.0F, -1.0F, -2.4142F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(16, 28).m_171488_(-1.0F, -2.5858F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

		octagon3.m_171599_("octagon_r3", CubeListBuilder.m_171558_().m_171514_(28, 14).m_171488_(14.0F, -2.5858F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(14, 7).m_171488_(14.0F, -1.0F, -2.4142F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-15.0F, 0.0F, 0.0F, -0.7854F, 0.0F, 0.0F));

		PartDefinition octagon4 = bone.m_171599_("octagon4", CubeListBuilder.m_171558_().m_171514_(14, 21).m_171488_(-1.0F, -1.0F, -2.4142F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(24, 28).m_171488_(-1.0F, -2.5858F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		octagon4.m_171599_("octagon_r4", CubeListBuilder.m_171558_().m_171514_(28, 21).m_171488_(14.0F, -2.5858F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 21).m_171488_(14.0F, -1.0F, -2.4142F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-15.0F, 0.0F, 0.0F, -0.7854F, 0.0F, 0.0F));

		// ear1 has no boxes of its own; it only groups the two cubes below at the root pivot.
		PartDefinition ear1 = bone.m_171599_("ear1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The two cubes share texture offset (5, 4), sit at x -1 and 1 and have opposite Y and Z
		// rotations; the -0.1 deformation shrinks each one slightly.
		ear1.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(5, 4).m_171480_().m_171488_(-1.0F, -3.0F, -1.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.1F)).m_171555_(false), PartPose.m_171423_(-1.0F, -1.0F, 1.0F, -1.2417F, -0.2143F, -0.2194F));

		ear1.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(5, 4).m_171488_(-0.5F, -3.0F, -1.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(1.0F, -1.0F, 1.0F, -1.198F, 0.2143F, 0.2194F));
		// A 2x2x5 box takes 2*(2+5)=14 by 5+2=7 texels and a 2x5x2 box takes 8 by 7, so the
		// offsets used end at most at x 36 (from 28) and y 35 (from 28), inside the 36 by 36
		// sheet.
		return LayerDefinition.m_171565_(meshdefinition, 36, 36);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Rendering the root draws every child with it, so the parts need no separate calls.
		bone.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Degrees to radians
		this.bone.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
		this.bone.f_104203_ = headPitch / (180F / (float) Math.PI);
	}
}
