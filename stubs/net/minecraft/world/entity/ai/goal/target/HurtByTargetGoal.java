// Stand-in for Minecraft's HurtByTargetGoal (not rebuilt here): constructor and overridable members only; goals are not run.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
	private final Class<?>[] toIgnoreDamage;

	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
		super(mob, true);
		// canUse ignores toIgnoreDamage and the hurt timestamp Minecraft compares.
		this.toIgnoreDamage = toIgnoreDamage;
	}

	/** canUse: something hurt the mob. */
	@Override
	public boolean m_8036_() { return f_26135_.m_21188_() != null; }
}
