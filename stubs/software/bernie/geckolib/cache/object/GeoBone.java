// Stand-in for GeckoLib 4's GeoBone (not rebuilt here): a named bone with a pivot, transforms and children; it holds no cubes to draw.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class GeoBone implements CoreGeoBone {
	private final GeoBone parent;
	private final String name;
	private final List<GeoBone> children = new ArrayList<>();
	private float pivotX, pivotY, pivotZ;
	private float rotX, rotY, rotZ;
	private float posX, posY, posZ;
	private float scaleX = 1, scaleY = 1, scaleZ = 1;
	private boolean hidden;

	public GeoBone(GeoBone parent, String name) {
		this.parent = parent;
		this.name = name;
		if (parent != null)
			parent.children.add(this);
	}

	public GeoBone getParent() {
		return parent;
	}

	public List<GeoBone> getChildBones() {
		return children;
	}

	@Override
	public String getName() {
		return name;
	}

	public float getPivotX() {
		return pivotX;
	}

	public float getPivotY() {
		return pivotY;
	}

	public float getPivotZ() {
		return pivotZ;
	}

	@Override
	public float getRotX() {
		return rotX;
	}

	@Override
	public float getRotY() {
		return rotY;
	}

	@Override
	public float getRotZ() {
		return rotZ;
	}

	/**
	 * Nothing records the change here; GeckoLib's rotation, position and scale setters also flag
	 * it as changed.
	 */
	@Override
	public void setRotX(float v) {
		rotX = v;
	}

	@Override
	public void setRotY(float v) {
		rotY = v;
	}

	@Override
	public void setRotZ(float v) {
		rotZ = v;
	}

	@Override
	public float getPosX() {
		return posX;
	}

	@Override
	public float getPosY() {
		return posY;
	}

	@Override
	public float getPosZ() {
		return posZ;
	}

	@Override
	public void setPosX(float v) {
		posX = v;
	}

	@Override
	public void setPosY(float v) {
		posY = v;
	}

	@Override
	public void setPosZ(float v) {
		posZ = v;
	}

	@Override
	public float getScaleX() {
		return scaleX;
	}

	@Override
	public float getScaleY() {
		return scaleY;
	}

	@Override
	public float getScaleZ() {
		return scaleZ;
	}

	@Override
	public void setScaleX(float v) {
		scaleX = v;
	}

	@Override
	public void setScaleY(float v) {
		scaleY = v;
	}

	@Override
	public void setScaleZ(float v) {
		scaleZ = v;
	}

	@Override
	public boolean isHidden() {
		return hidden;
	}

	/**
	 * Only this bone is hidden here; GeckoLib also passes the flag to every child bone.
	 */
	@Override
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
}
