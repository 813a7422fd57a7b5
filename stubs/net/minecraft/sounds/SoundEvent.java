// Stand-in for Minecraft's SoundEvent (not rebuilt here): a sound id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;
    private final float range;

    protected SoundEvent(ResourceLocation location, float range) { this.location = location; this.range = range; }

    /**
     * The range is fixed at 16 here, whereas Minecraft's variable-range event scales its range
     * with volume.
     */
    public static SoundEvent createVariableRangeEvent(ResourceLocation id) { return new SoundEvent(id, 16F); }
    public static SoundEvent m_262824_(ResourceLocation id) { return createVariableRangeEvent(id); }

    @Override
    public String toString() { return "SoundEvent[" + location + "]"; }
}
