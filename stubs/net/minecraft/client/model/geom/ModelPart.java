// Stand-in for Minecraft's ModelPart (not rebuilt here): a real tree of named parts with pose fields; render visits, draws nothing.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.function.Consumer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

public final class ModelPart {
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;
    public float f_233553_ = 1f;
    public float f_233554_ = 1f;
    public float f_233555_ = 1f;
    public boolean f_104207_ = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.f_171404_;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public void m_233560_(PartPose pose) {
        this.initialPose = pose;
    }

    public void m_171322_(PartPose pose) {
        this.f_104200_ = pose.f_171405_;
        this.f_104201_ = pose.f_171406_;
        this.f_104202_ = pose.f_171407_;
        this.f_104203_ = pose.f_171408_;
        this.f_104204_ = pose.f_171409_;
        this.f_104205_ = pose.f_171410_;
        this.f_233553_ = 1f;
        this.f_233554_ = 1f;
        this.f_233555_ = 1f;
    }

    public void m_104315_(ModelPart other) {
        this.f_233553_ = other.f_233553_;
        this.f_233554_ = other.f_233554_;
        this.f_233555_ = other.f_233555_;
        this.f_104203_ = other.f_104203_;
        this.f_104204_ = other.f_104204_;
        this.f_104205_ = other.f_104205_;
        this.f_104200_ = other.f_104200_;
        this.f_104201_ = other.f_104201_;
        this.f_104202_ = other.f_104202_;
    }

    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null)
            throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    public Map<String, ModelPart> children() {
        return children;
    }

    /** Walks the visible tree with the pose applied; cubes are not drawn. */
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        if (!f_104207_ || (cubes.isEmpty() && children.isEmpty()))
            return;
        poseStack.m_85836_();
        m_104299_(poseStack);
        for (ModelPart child : children.values())
            child.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
        poseStack.m_85849_();
    }

    public void render(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
    }

    public void m_104299_(PoseStack poseStack) {
        poseStack.m_252880_(f_104200_ / 16f, f_104201_ / 16f, f_104202_ / 16f);
        if (f_104205_ != 0f)
            poseStack.m_252781_(Axis.f_252403_.m_252961_(f_104205_));
        if (f_104204_ != 0f)
            poseStack.m_252781_(Axis.f_252436_.m_252961_(f_104204_));
        if (f_104203_ != 0f)
            poseStack.m_252781_(Axis.f_252529_.m_252961_(f_104203_));
        if (f_233553_ != 1f || f_233554_ != 1f || f_233555_ != 1f)
            poseStack.m_85841_(f_233553_, f_233554_, f_233555_);
    }

    public void m_171331_(Consumer<ModelPart> visitor) {
        visitor.accept(this);
        children.values().forEach(child -> child.m_171331_(visitor));
    }

    /** A box of a part: its corners in model pixels after the deformation. */
    public static final class Cube {
        public final float f_104335_;
        public final float f_104336_;
        public final float f_104337_;
        public final float f_104338_;
        public final float f_104339_;
        public final float f_104340_;
        public final boolean mirror;
        public final int texU;
        public final int texV;

        public Cube(int texU, int texV, float minX, float minY, float minZ, float sizeX, float sizeY, float sizeZ,
                float growX, float growY, float growZ, boolean mirror) {
            this.texU = texU;
            this.texV = texV;
            // These bounds include the growth, while Minecraft's Cube keeps the ungrown box in
            // these fields and grows only its vertices. Example: minX -4, size 8 and grow 0.5 give
            // -4.5 to 4.5 here, but -4 to 4 in Minecraft.
            this.f_104335_ = minX - growX;
            this.f_104336_ = minY - growY;
            this.f_104337_ = minZ - growZ;
            this.f_104338_ = minX + sizeX + growX;
            this.f_104339_ = minY + sizeY + growY;
            this.f_104340_ = minZ + sizeZ + growZ;
            this.mirror = mirror;
        }
    }
}
