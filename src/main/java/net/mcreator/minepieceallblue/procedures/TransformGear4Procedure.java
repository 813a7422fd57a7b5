/*
 * Applies a gear 4 transformation, but only to an entity whose character devil fruit is the gomu
 * gomu item, and only after a chain of checks. A non-creative player with a bounty under 1,000,000
 * gets a bounty message and nothing else. Any other entity is refused unless its GEAR effect is at
 * amplifier 2 and its "skill" persistent number is 0, and a non-creative player holding the SKILL
 * effect is also refused. On success the code sets the FORM base value, calls the haoshoku haki
 * procedure, raises GEAR to amplifier 3, adds two attachments and a transparency effect, rescales
 * the entity and installs four attribute modifiers.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.UUID;

import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepiece.procedures.HaoshokuHakiProcedure;
import net.mcreator.minepiece.procedures.ReturnCharactorDevilFrutiProcedure;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;

public class TransformGear4Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Entities without the gomu gomu fruit fall through every branch, with no message and no
		// change.
		if ((ReturnCharactorDevilFrutiProcedure.execute(entity)).m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_GOMU_GOMU.get()) {
			// Creative players skip the bounty rule. When the capability is missing, the lookup
			// falls back to a new PlayerVariables. For example, a survival player with a bounty of
			// 999,999 stops here, while one with 1,000,000 moves on.
			if (entity instanceof Player && !(entity instanceof Player _plr ? _plr.m_150110_().f_35937_ : false)
					&& (entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerBounty < 1000000) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_((Component.m_237115_("minepieceallblue.info.gear_4_bounty")).getString()), true);
			} else {
				// Java precedence groups this as (non-creative player with SKILL) OR (GEAR
				// amplifier != 2 OR skill != 0). A missing GEAR effect counts as amplifier 0 and
				// is refused. Amplifier 2 with skill 0 passes. Success raises GEAR to amplifier 3,
				// so a second call while transformed is refused here.
				if ((entity instanceof Player && !(entity instanceof Player _plr2 ? _plr2.m_150110_().f_35937_ : false)
						&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MinepieceModMobEffects.SKILL.get()) : false))
						|| ((entity instanceof LivingEntity _livEnt3 && _livEnt3.m_21023_(MinepieceModMobEffects.GEAR.get())
								? _livEnt3.m_21124_(MinepieceModMobEffects.GEAR.get()).m_19564_()
								: 0) != 2 || entity.getPersistentData().m_128459_("skill") != 0)) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_((Component.m_237115_("minepieceallblue.info.cant_use")).getString()), true);
				} else {
					{
						// FORM is set to a base of 1 only when the entity's attribute map contains
						// FORM. Entities without it skip this step.
						if (entity instanceof LivingEntity _entity && _entity.m_21204_().m_22171_(MinepieceModAttributes.FORM.get()))
							_entity.m_21051_(MinepieceModAttributes.FORM.get()).m_22100_(1);
					}
					HaoshokuHakiProcedure.execute(world, entity);
					// This effect lasts only 25 ticks at amplifier 5, so it covers just the
					// moments right after the transformation.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, (int) (25), 5, (false), (false)));
					// GEAR is given again at amplifier 3 for 3000 ticks, and Math.max leaves both
					// constants unchanged. With ambient and visible false and the icon flag true,
					// the icon shows but the particles stay hidden.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.GEAR.get(), (int) (Math.max(0, 3000)), (int) (Math.max(0, 3)), (false), (false), (true)));
					// @formatter:off
if (world.m_5776_() == false) {
    {
        // Both attachments are added only when the world and the entity's level are both server
        // side.
        Entity __target_entity = entity;
        if (__target_entity != null && !__target_entity.m_9236_().m_5776_()) {
        
            String __attach_id = "minepiece_all_blue:bounce_man";
            String __attach_nbt = "";
            CAAMApi.addAttachmentServer(__target_entity, __attach_id, __attach_nbt);
        }
    }

    {
        Entity __target_entity = entity;
        if (__target_entity != null && !__target_entity.m_9236_().m_5776_()) {
        
            String __attach_id = "minepiece_all_blue:bounce_man_player";
            String __attach_nbt = "";
            CAAMApi.addAttachmentServer(__target_entity, __attach_id, __attach_nbt);
        }
    }
}

// @formatter:on
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MinepieceAllBlueModMobEffects.TRANSPARENT.get(), (int) Integer.MAX_VALUE, 0, (false), (false)));
					// This success message passes false as the overlay flag, while the refusal
					// messages pass true.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_((Component.m_237115_("minepieceallblue.info.gear_4")).getString()), false);
					// The scale procedure gets fixed values of 0.75, 0.325 and 0.75, with the
					// flags true and false.
					FormScaleApplierProcedure.execute(entity, true, false, 0.75, 0.325, 0.75);
					if (entity instanceof LivingEntity _livingEntity8)
						_livingEntity8.m_21051_(Attributes.f_22281_).m_22120_(UUID.fromString("77ead53a-8331-3984-9e78-22b8f35816ab"));
					// The attack modifier uses MULTIPLY_TOTAL, so the final value is multiplied by
					// 1.2, turning 10 into 12. Like the others, the old modifier with the same
					// UUID is removed first and the new one is added only if absent, so repeated
					// transformations don't stack.
					if (entity instanceof LivingEntity _livingEntity10) {
						AttributeModifier modifier = (new AttributeModifier(UUID.fromString("77ead53a-8331-3984-9e78-22b8f35816ab"), "minepiece_all_blue:ab_gear4_attack", (0.2), AttributeModifier.Operation.MULTIPLY_TOTAL));
						if (!_livingEntity10.m_21051_(Attributes.f_22281_).m_22109_(modifier))
							_livingEntity10.m_21051_(Attributes.f_22281_).m_22125_(modifier);
					}
					if (entity instanceof LivingEntity _livingEntity13)
						_livingEntity13.m_21051_(Attributes.f_22284_).m_22120_(UUID.fromString("d71ab5fb-e837-3edd-83ae-4d499ae62110"));
					if (entity instanceof LivingEntity _livingEntity15) {
						// The armor modifier adds a flat 2.0 through ADDITION, before any
						// multipliers.
						AttributeModifier modifier = (new AttributeModifier(UUID.fromString("d71ab5fb-e837-3edd-83ae-4d499ae62110"), "minepiece_all_blue:ab_gear4_armor", (2.0), AttributeModifier.Operation.ADDITION));
						if (!_livingEntity15.m_21051_(Attributes.f_22284_).m_22109_(modifier))
							_livingEntity15.m_21051_(Attributes.f_22284_).m_22125_(modifier);
					}
					if (entity instanceof LivingEntity _livingEntity18)
						_livingEntity18.m_21051_(Attributes.f_22285_).m_22120_(UUID.fromString("f08d4306-2af0-3d07-b282-eae64ff3d21f"));
					if (entity instanceof LivingEntity _livingEntity20) {
						// The toughness modifier adds a flat 5.0 through ADDITION.
						AttributeModifier modifier = (new AttributeModifier(UUID.fromString("f08d4306-2af0-3d07-b282-eae64ff3d21f"), "minepiece_all_blue:ab_gear4_toughness", (5.0), AttributeModifier.Operation.ADDITION));
						if (!_livingEntity20.m_21051_(Attributes.f_22285_).m_22109_(modifier))
							_livingEntity20.m_21051_(Attributes.f_22285_).m_22125_(modifier);
					}
					if (entity instanceof LivingEntity _livingEntity23)
						_livingEntity23.m_21051_(Attributes.f_22278_).m_22120_(UUID.fromString("db010817-72b3-30c6-a09e-f23e9496f7c0"));
					if (entity instanceof LivingEntity _livingEntity25) {
						// The knockback modifier adds 0.25 through ADDITION, so a value of 0
						// becomes 0.25.
						AttributeModifier modifier = (new AttributeModifier(UUID.fromString("db010817-72b3-30c6-a09e-f23e9496f7c0"), "minepiece_all_blue:ab_gear4_knockback", (0.25), AttributeModifier.Operation.ADDITION));
						if (!_livingEntity25.m_21051_(Attributes.f_22278_).m_22109_(modifier))
							_livingEntity25.m_21051_(Attributes.f_22278_).m_22125_(modifier);
					}
				}
			}
		}
	}
}
