/*
 * Forge subscriber that, on each living-entity tick, removes two CAAMApi attachments once the
 * state that keeps them has ended. The barrier_bull attachment is kept only while the entity's
 * skill value modulo 50 equals 22. The homage_fist attachment is kept only while the entity has
 * the HOMAGE_GOD_FIST effect. The public overload runs the same checks without an event.
 */
package net.mcreator.minepieceallblue.procedures;

import javax.annotation.Nullable;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;

@Mod.EventBusSubscriber
public class BarrierAttachmentCleanupProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// Skill % 50 == 22 is the same state BarrierGuardProcedure requires before blocking
			// with barrier_bull, so this removal and that block follow one condition.
			if ((CAAMApi.hasAttachment(entity, "minepiece_all_blue:barrier_bull"))
					&& (entity.getPersistentData().m_128459_("skill")) % 50 != 22) {
				Entity _targetEntity = entity;
				if (_targetEntity != null && !_targetEntity.m_9236_().m_5776_()) {
					CAAMApi.removeAttachmentServer(_targetEntity, "minepiece_all_blue:barrier_bull");
				}
			}
			if ((CAAMApi.hasAttachment(entity, "minepiece_all_blue:homage_fist"))
					&& (!((entity instanceof LivingEntity _livEnt2 && _livEnt2.m_21023_(MinepieceAllBlueModMobEffects.HOMAGE_GOD_FIST.get()))))) {
				Entity _targetEntity = entity;
				if (_targetEntity != null && !_targetEntity.m_9236_().m_5776_()) {
					CAAMApi.removeAttachmentServer(_targetEntity, "minepiece_all_blue:homage_fist");
				}
			}
		}
	}
}
