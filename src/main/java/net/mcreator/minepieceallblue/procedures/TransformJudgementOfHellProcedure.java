/*
 * Toggles a judgement of hell state, using its effect as the flag. When the effect is present, the
 * attachment's despawn animation plays and removal of the effect is queued. Otherwise the effect
 * is applied for 2400 ticks, the attachment is added, its spawn animation plays and players get a
 * message. Either way the "skill" persistent number is reset to 0.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepieceallblue.MinepieceAllBlueMod;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;

public class TransformJudgementOfHellProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A non-living entity can't carry the effect, so it always takes the apply path.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_JUDGEMENT_OF_HELL.get()) : false)) {
			// @formatter:off
{
    Entity __target_entity = entity;
    // The despawn animation plays on channel "despawn" with priority 1 and no looping.
    if (__target_entity != null && !__target_entity.m_9236_().m_5776_()) {
    
        String __animation_id = "minepiece_all_blue:judement_of_hell";
        String __channel = "despawn";
        int __priority = 1;
        boolean __handled = true;
        boolean __loop = (false);
        CAAMApi.playAttachmentAnimServer(__target_entity, __animation_id, __channel, __priority, __handled, __loop);
    }
}

// @formatter:on
			MinepieceAllBlueMod.queueServerWork(12, () -> {
				// This runs inside the queued task, not right away. Until it runs the effect
				// remains, so a call made in between would take this removal path again.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(MinepieceAllBlueModMobEffects.EFFECT_JUDGEMENT_OF_HELL.get());
			});
		} else {
			// The 2400-tick duration means the effect also ends on its own if it is never toggled
			// off.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MinepieceAllBlueModMobEffects.EFFECT_JUDGEMENT_OF_HELL.get(), 2400, 0, (false), (false)));
			// @formatter:off
{
        Entity __target_entity = entity;
    if (world.m_5776_() == false) {
            if (__target_entity != null && !__target_entity.m_9236_().m_5776_()) {
        
                String __attach_id = "minepiece_all_blue:judement_of_hell";
                String __attach_nbt = "";
                CAAMApi.addAttachmentServer(__target_entity, __attach_id, __attach_nbt);
            }
        }
}

{
    Entity __target_entity = entity;
    // The spawn animation targets the attachment just added, with priority 1 and no looping.
    if (__target_entity != null && !__target_entity.m_9236_().m_5776_()) {
    
        String __animation_id = "minepiece_all_blue:judement_of_hell";
        String __channel = "spawn";
        int __priority = 1;
        boolean __handled = true;
        boolean __loop = (false);
        CAAMApi.playAttachmentAnimServer(__target_entity, __animation_id, __channel, __priority, __handled, __loop);
    }
}

// @formatter:on
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_((Component.m_237115_("\u00A74\u00A7l" + Component.m_237115_("entity.minepiece_all_blue.judgement_of_hell").getString() + "!!")).getString()), true);
		}
		// The reset happens in both paths, before the queued effect removal runs.
		entity.getPersistentData().m_128347_("skill", 0);
	}
}
