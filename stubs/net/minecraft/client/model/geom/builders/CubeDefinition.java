// Stand-in for Minecraft's CubeDefinition (not rebuilt here): one box of a part before baking.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public final class CubeDefinition {
    final String comment;
    final float originX, originY, originZ, dimX, dimY, dimZ;
    final CubeDeformation grow;
    final boolean mirror;
    final int texU, texV;

    CubeDefinition(String comment, int texU, int texV, float originX, float originY, float originZ, float dimX, float dimY, float dimZ,
            CubeDeformation grow, boolean mirror) {
        this.comment = comment;
        this.texU = texU;
        this.texV = texV;
        this.originX = originX;
        this.originY = originY;
        this.originZ = originZ;
        this.dimX = dimX;
        this.dimY = dimY;
        this.dimZ = dimZ;
        this.grow = grow;
        this.mirror = mirror;
    }

    /**
     * texWidth and texHeight are ignored in this stub, unlike Minecraft, which passes them into
     * the baked cube to work out its texture coordinates.
     */
    public ModelPart.Cube m_171455_(int texWidth, int texHeight) {
        return new ModelPart.Cube(texU, texV, originX, originY, originZ, dimX, dimY, dimZ, grow.growX, grow.growY, grow.growZ, mirror);
    }
}
