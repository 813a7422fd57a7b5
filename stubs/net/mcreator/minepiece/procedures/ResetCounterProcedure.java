// Stand-in for the base mod's ResetCounterProcedure (not rebuilt here): clears the persistent technique counters cnt1..cnt10 before a technique starts.
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;

public class ResetCounterProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		for (int i = 1; i <= 10; i++)
			entity.getPersistentData().m_128347_("cnt" + i, 0);
	}
}
