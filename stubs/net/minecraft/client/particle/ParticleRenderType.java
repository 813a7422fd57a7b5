// Stand-in for Minecraft's ParticleRenderType (not rebuilt here): the named particle sheets.
package net.minecraft.client.particle;

public interface ParticleRenderType {
    ParticleRenderType f_107429_ = named("TERRAIN_SHEET");
    ParticleRenderType f_107430_ = named("PARTICLE_SHEET_OPAQUE");
    ParticleRenderType f_107431_ = named("PARTICLE_SHEET_TRANSLUCENT");
    ParticleRenderType f_107432_ = named("PARTICLE_SHEET_LIT");
    ParticleRenderType f_107433_ = named("CUSTOM");
    ParticleRenderType f_107434_ = named("NO_RENDER");
    ParticleRenderType TERRAIN_SHEET = f_107429_;
    ParticleRenderType PARTICLE_SHEET_OPAQUE = f_107430_;
    ParticleRenderType PARTICLE_SHEET_TRANSLUCENT = f_107431_;
    ParticleRenderType PARTICLE_SHEET_LIT = f_107432_;
    ParticleRenderType CUSTOM = f_107433_;
    ParticleRenderType NO_RENDER = f_107434_;

    /**
     * Each sheet here carries only a name; in Minecraft each sheet also begins and ends its
     * drawing.
     */
    private static ParticleRenderType named(String name) {
        return new ParticleRenderType() {
            @Override
            public String toString() {
                return name;
            }
        };
    }
}
