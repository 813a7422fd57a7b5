// Stand-in for Minecraft's EntityDimensions (not rebuilt here): width, height and whether they are fixed.
package net.minecraft.world.entity;

public class EntityDimensions {
	public final float f_20377_;
	public final float f_20378_;
	public final boolean f_20379_;
	public final float width;
	public final float height;
	public final boolean fixed;

	public EntityDimensions(float width, float height, boolean fixed) {
		this.f_20377_ = this.width = width;
		this.f_20378_ = this.height = height;
		this.f_20379_ = this.fixed = fixed;
	}

	public static EntityDimensions m_20395_(float width, float height) { return new EntityDimensions(width, height, false); }
	public static EntityDimensions m_20398_(float width, float height) { return new EntityDimensions(width, height, true); }
	public static EntityDimensions fixed(float width, float height) { return m_20398_(width, height); }

	/** Scales both sides by one factor (a fixed size stays as it is). */
	public EntityDimensions m_20388_(float factor) { return m_20390_(factor, factor); }
	public EntityDimensions scale(float factor) { return m_20388_(factor); }

	public EntityDimensions m_20390_(float w, float h) {
		if (fixed || (w == 1.0F && h == 1.0F)) return this;
		return new EntityDimensions(width * w, height * h, false);
	}
	public EntityDimensions scale(float w, float h) { return m_20390_(w, h); }

	@Override
	public String toString() { return "EntityDimensions w=" + width + ", h=" + height + ", fixed=" + fixed; }
}
