// Stand-in for Minecraft's Vec2 (not rebuilt here): the members this mod calls, with plain behaviour.
package net.minecraft.world.phys;

public class Vec2 {
    public static final Vec2 ZERO = new Vec2(0, 0);
    public static final Vec2 f_82462_ = ZERO;
    public final float x;
    public final float y;
    public final float f_82470_;
    public final float f_82471_;

    public Vec2(float x, float y) {
        this.x = x; this.y = y;
        this.f_82470_ = x; this.f_82471_ = y;
    }
}
