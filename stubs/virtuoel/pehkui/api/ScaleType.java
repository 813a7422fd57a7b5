// Stand-in for Pehkui's ScaleType (not rebuilt here): keeps one ScaleData per entity.
package virtuoel.pehkui.api;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Entity;

public class ScaleType {
	private final String name;
	private final List<ScaleType> modifiers;
	/**
	 * Kept in a weak map here, whereas Pehkui stores scale data on the entity itself.
	 */
	private final Map<Entity, ScaleData> data = new WeakHashMap<>();

	public ScaleType(String name, ScaleType... modifiers) {
		this.name = name;
		this.modifiers = List.of(modifiers);
	}

	public String getName() {
		return name;
	}

	public List<ScaleType> getDefaultBaseValueModifiers() {
		return modifiers;
	}

	public synchronized ScaleData getScaleData(Entity entity) {
		return data.computeIfAbsent(entity, e -> new ScaleData(this, e));
	}

	@Override
	public String toString() {
		return "pehkui:" + name;
	}
}
