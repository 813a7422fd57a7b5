// Stand-in for Minecraft's ClipContext (not rebuilt here): a ray segment and what it may hit.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    public enum Block { COLLIDER, OUTLINE, VISUAL, FALLDAMAGE_RESETTING }
    public enum Fluid {
        NONE, SOURCE_ONLY, ANY, WATER;
        /**
         * Every mode but NONE picks any state here; Minecraft checks for a source fluid under
         * SOURCE_ONLY and for water under WATER.
         */
        public boolean canPick(BlockState s) { return this != NONE; }
    }

    private final Vec3 from, to;
    private final Block block;
    private final Fluid fluid;
    private final Entity entity;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from; this.to = to; this.block = block; this.fluid = fluid; this.entity = entity;
    }

    public Vec3 getFrom() { return from; }
    public Vec3 getTo() { return to; }
    public Entity entity() { return entity; }

    /** Whether a stored block stops the ray: liquids only when the fluid mode picks them. */
    public boolean hits(BlockState s) {
        if (s.getBlock() instanceof LiquidBlock) return fluid.canPick(s);
        return true;
    }
}
