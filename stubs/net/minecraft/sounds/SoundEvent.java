// Stand-in for Minecraft's SoundEvent (not rebuilt here): a sound id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;
    private final float range;

    protected SoundEvent(ResourceLocation location, float range) { this.location = location; this.range = range; }

    public static SoundEvent createVariableRangeEvent(ResourceLocation id) { return new SoundEvent(id, 16F); }
    public static SoundEvent m_262824_(ResourceLocation id) { return createVariableRangeEvent(id); }
    public static SoundEvent createFixedRangeEvent(ResourceLocation id, float range) { return new SoundEvent(id, range); }
    public static SoundEvent m_262856_(ResourceLocation id, float range) { return createFixedRangeEvent(id, range); }

    public ResourceLocation getLocation() { return location; }
    public ResourceLocation m_11660_() { return location; }
    public float getRange(float volume) { return volume > 1 ? 16F * volume : range; }

    @Override
    public String toString() { return "SoundEvent[" + location + "]"; }
}
