// Stand-in for the base mod's SetSummonedEntityProcedure (not rebuilt here): marks an entity as summoned by its owner (persistent OWNER_UUID). Callers pass (owner, summoned).
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;

public class SetSummonedEntityProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		sourceentity.getPersistentData().m_128359_("OWNER_UUID", entity.m_20149_());
	}
}
