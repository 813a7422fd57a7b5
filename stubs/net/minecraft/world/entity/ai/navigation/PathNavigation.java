// Stand-in for Minecraft's PathNavigation (not rebuilt here): no pathfinding here; it only records whether it was stopped.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;

public class PathNavigation {
	protected final Mob f_26494_;
	/**
	 * Nothing sets it false, so isDone always reports true.
	 */
	private boolean done = true;

	public PathNavigation(Mob mob) {
		this.f_26494_ = mob;
	}

	public void m_26573_() { done = true; }
	public void stop() { m_26573_(); }
	public boolean m_26571_() { return done; }
	public boolean isDone() { return m_26571_(); }
	/** moveTo(x, y, z, speed): no pathfinding here, so nothing moves. */
	public boolean m_26519_(double x, double y, double z, double speed) { return false; }
	public boolean moveTo(double x, double y, double z, double speed) { return m_26519_(x, y, z, speed); }
}
