// Stand-in for Minecraft's ParticleOptions (not rebuilt here): what a particle call takes.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
