// Stand-in for Minecraft's TargetGoal (not rebuilt here): constructor and overridable members only; goals are not run.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
	protected final Mob f_26135_;
	protected final boolean f_26136_;

	public TargetGoal(Mob mob, boolean mustSee) {
		this.f_26135_ = mob;
		this.f_26136_ = mustSee;
	}

	/** canContinueToUse: the mob still has a living target. */
	@Override
	public boolean m_8045_() {
		// Minecraft also checks team, follow range and sight.
		LivingEntity target = f_26135_.m_5448_();
		return target != null && target.m_6084_();
	}
}
