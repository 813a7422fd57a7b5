// Stand-in for the base mod's DamageFixProcedure (not rebuilt here): the final attack values before a hit; the base mod's buffs are not rebuilt, so "Damage" and "knockback" are only kept non-negative (DamageFixProcedureMixin multiplies them at TAIL).
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;

public class DamageFixProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getPersistentData().m_128459_("Damage") < 0)
			entity.getPersistentData().m_128347_("Damage", 0);
		if (entity.getPersistentData().m_128459_("knockback") < 0)
			entity.getPersistentData().m_128347_("knockback", 0);
	}
}
