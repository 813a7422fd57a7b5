// Stand-in for Minecraft's FloatGoal (not rebuilt here): constructor and overridable members only; goals are not run.
package net.minecraft.world.entity.ai.goal;


public class FloatGoal extends Goal {
	protected final net.minecraft.world.entity.Mob mob;

	public FloatGoal(net.minecraft.world.entity.Mob mob) { this.mob = mob; }

	/**
	 * Skips Minecraft's water-depth threshold.
	 */
	@Override
	public boolean m_8036_() { return mob.m_20069_() || mob.m_20077_(); }
}
