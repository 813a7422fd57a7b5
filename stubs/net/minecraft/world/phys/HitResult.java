// Stand-in for Minecraft's HitResult (not rebuilt here): the members this mod calls, with plain behaviour.
package net.minecraft.world.phys;

public abstract class HitResult {
    public enum Type { MISS, BLOCK, ENTITY }

    protected final Vec3 location;
    protected final Vec3 f_82445_;

    protected HitResult(Vec3 location) { this.location = location; this.f_82445_ = location; }

    public abstract Type getType();
    public Type m_6662_() { return getType(); }
    public Vec3 m_82450_() { return location; }
}
