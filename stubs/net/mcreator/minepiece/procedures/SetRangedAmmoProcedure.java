// Stand-in for the base mod's SetRangedAmmoProcedure (not rebuilt here): copies the shooter's attack data (Damage, Range, knockback, effect, BlockDamage, BlockRange) onto the projectile it summoned, and marks the shooter as its owner. Callers pass (shooter, projectile).
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;

public class SetRangedAmmoProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		for (String key : new String[] {"Damage", "Range", "knockback", "effect", "BlockDamage", "BlockRange"})
			sourceentity.getPersistentData().m_128347_(key, entity.getPersistentData().m_128459_(key));
		SetSummonedEntityProcedure.execute(entity, sourceentity);
	}
}
