// Stand-in for Minecraft's OpenDoorGoal (not rebuilt here): constructor and overridable members only; goals are not run.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class OpenDoorGoal extends Goal {
	protected final Mob f_25189_;
	private final boolean closeDoor;

	public OpenDoorGoal(Mob mob, boolean closeDoor) {
		this.f_25189_ = mob;
		this.closeDoor = closeDoor;
	}

	/**
	 * Always false; Minecraft looks for doors on the path.
	 */
	@Override
	public boolean m_8036_() { return false; }
}
