// Stand-in for Minecraft's GoalSelector (not rebuilt here): keeps the goals added, in order; they are not run.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class GoalSelector {
	private final List<WrappedGoal> goals = new ArrayList<>();

	/** addGoal */
	public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }
	public void addGoal(int priority, Goal goal) { m_25352_(priority, goal); }

	/** removeGoal */
	public void m_25363_(Goal goal) { goals.removeIf(w -> w.getGoal() == goal); }
	public void removeGoal(Goal goal) { m_25363_(goal); }
}
