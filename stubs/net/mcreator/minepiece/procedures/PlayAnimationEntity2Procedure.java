// Stand-in for the base mod's PlayAnimationEntity2Procedure (not rebuilt here): plays a named animation on an NPC: recorded in its persistent "animation".
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;

public class PlayAnimationEntity2Procedure {
	public static void execute(Entity entity, String animation) {
		if (entity == null || animation == null)
			return;
		entity.getPersistentData().m_128359_("animation", animation);
	}
}
