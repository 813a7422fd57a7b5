// Stand-in for the base mod's WhenEntityDieProcedure (not rebuilt here): its Forge death handler, whose head
// WhenEntityDieProcedureMixin hooks. Plain behaviour: a dying entity loses its technique state.
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class WhenEntityDieProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null)
			execute(event.getEntity(), event.getSource() == null ? null : event.getSource().m_7639_());
	}

	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("skill", 0);
	}
}
