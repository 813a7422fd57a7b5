// Stand-in for the base mod's SetSummonedEntityProcedure (not rebuilt here): marks an entity as summoned by its owner (persistent OWNER_UUID).
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;

public class SetSummonedEntityProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		entity.getPersistentData().m_128359_("OWNER_UUID", sourceentity.m_20149_());
	}
}
