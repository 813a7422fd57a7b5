// Stand-in for Minecraft's Goal (not rebuilt here): an AI goal; goals are kept but not run.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
	/** canUse */
	public abstract boolean m_8036_();

	/** canContinueToUse */
	public boolean m_8045_() { return m_8036_(); }
}
