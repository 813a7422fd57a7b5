// Stand-in for Minecraft's NearestAttackableTargetGoal (not rebuilt here): constructor and overridable members only; goals are not run.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> f_26048_;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this(mob, targetType, mustSee, false);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
		// mustReach is dropped, and canUse finds no target, where Minecraft searches for one.
		super(mob, mustSee);
		this.f_26048_ = targetType;
	}

	/** canUse: goals are not run here, so this only says whether the target kind is a living one. */
	@Override
	public boolean m_8036_() { return LivingEntity.class.isAssignableFrom(f_26048_); }
}
