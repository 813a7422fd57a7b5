// Stand-in for Minecraft's MoveBackToVillageGoal (not rebuilt here): constructor and overridable members only; goals are not run.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class MoveBackToVillageGoal extends RandomStrollGoal {
	public MoveBackToVillageGoal(PathfinderMob mob, double speedModifier, boolean checkNoActionTime) {
		// checkNoActionTime is ignored.
		super(mob, speedModifier);
	}
}
