// Stand-in for Minecraft's WrappedGoal (not rebuilt here): a goal with its priority.
package net.minecraft.world.entity.ai.goal;

/**
 * Unlike Minecraft's, not itself a Goal.
 */
public class WrappedGoal {
	private final int priority;
	private final Goal goal;

	public WrappedGoal(int priority, Goal goal) {
		this.priority = priority;
		this.goal = goal;
	}
}
