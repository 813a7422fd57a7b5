// Stand-in for Minecraft's ParticleTypes (not rebuilt here): the vanilla particle kinds this mod names,
// registered under minecraft: ids. Each SRG field is one distinct kind.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
    public static final SimpleParticleType CRIT = register("crit");
    public static final SimpleParticleType SNOWFLAKE = register("snowflake");
    /**
     * These kinds sit under their field names as paths, so the game's own particle ids do not find
     * them.
     */
    public static final SimpleParticleType f_123744_ = register("f_123744_");
    public static final SimpleParticleType f_123745_ = register("f_123745_");
    public static final SimpleParticleType f_123754_ = register("f_123754_");
    public static final SimpleParticleType f_123796_ = register("f_123796_");
    public static final SimpleParticleType f_175821_ = register("f_175821_");

    private static SimpleParticleType register(String path) {
        SimpleParticleType t = new SimpleParticleType(false);
        ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("minecraft", path), t);
        return t;
    }
}
