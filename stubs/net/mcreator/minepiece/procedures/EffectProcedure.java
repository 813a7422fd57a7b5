// Stand-in for the base mod's EffectProcedure (not rebuilt here): the hit-effect dispatcher keyed by the attacker's
// persistent "effect" id. Only id 5 is rebuilt (Effect5Procedure); EffectProcedureMixin adds id 1001 at TAIL.
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class EffectProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity entityiterator) {
		if (entity == null || entityiterator == null)
			return;
		if (entity.getPersistentData().m_128459_("effect") == 5)
			Effect5Procedure.execute(world, x, y, z, entity, entityiterator);
	}
}
