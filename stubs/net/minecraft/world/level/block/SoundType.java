// Stand-in for Minecraft's SoundType (not rebuilt here): a block's volume and pitch (no sound is played here).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType STONE = new SoundType(1.0F, 1.0F);
    public static final SoundType GLASS = new SoundType(1.0F, 1.0F);
    public static final SoundType SNOW = new SoundType(1.0F, 1.0F);
    public static final SoundType SLIME_BLOCK = new SoundType(1.0F, 1.0F);
    public static final SoundType f_56751_ = SLIME_BLOCK;

    /**
     * Volume and pitch only; Minecraft's SoundType also carries the break, step, place, hit and
     * fall sounds.
     */
    public final float volume, pitch;

    public SoundType(float volume, float pitch) { this.volume = volume; this.pitch = pitch; }
}
