// Stand-in for the base mod's WhenRespawnProcedure (not rebuilt here): the reset of a player's technique state on respawn ("skill", SKILL and GEAR, FORM back to 0).
package net.mcreator.minepiece.procedures;

import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class WhenRespawnProcedure {
	public static void execute(Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("skill", 0);
		if (entity instanceof LivingEntity living) {
			living.m_21195_(MinepieceModMobEffects.SKILL.get());
			living.m_21195_(MinepieceModMobEffects.GEAR.get());
			AttributeInstance form = living.m_21051_(MinepieceModAttributes.FORM.get());
			if (form != null)
				form.m_22100_(0);
		}
	}

	@SubscribeEvent
	public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}
}
