// Stand-in for Pehkui's ScaleData (not rebuilt here): one entity's scale of one type. There is no interpolation here:
// setting the target scale sets the current scale at once (as if the tick delay were 0).
package virtuoel.pehkui.api;

import net.minecraft.world.entity.Entity;

public class ScaleData {
	private final ScaleType scaleType;
	private final Entity entity;
	private float baseScale = 1;
	private float prevBaseScale = 1;
	private float initialScale = 1;
	private float targetScale = 1;

	public ScaleData(ScaleType scaleType, Entity entity) {
		this.scaleType = scaleType;
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}

	/** The base scale times the scales of the types that modify this one (e.g. BASE for WIDTH). */
	public float getScale() {
		float scale = baseScale;
		for (ScaleType modifier : scaleType.getDefaultBaseValueModifiers())
			scale *= modifier.getScaleData(entity).getScale();
		return scale;
	}

	public float getScale(float tickDelta) {
		return getScale();
	}

	public void setScale(float scale) {
		this.prevBaseScale = this.baseScale;
		this.initialScale = scale;
		this.baseScale = scale;
		this.targetScale = scale;
	}

	public void setBaseScale(float scale) {
		this.prevBaseScale = this.baseScale;
		this.baseScale = scale;
	}

	public float getTargetScale() {
		return targetScale;
	}

	public void setTargetScale(float targetScale) {
		this.initialScale = this.baseScale;
		this.targetScale = targetScale;
		setBaseScale(targetScale);
	}
}
