/*
 * Toggles a gas robe transformation on an entity, using the gas robe effect as the on/off flag.
 * When the effect is present, the effect and three attachments are removed. Otherwise the effect
 * is applied with no practical end, the same attachments are added, five hidden-mask settings are
 * switched on, a knockback modifier is installed and players get a message. Both paths then fire
 * two particle commands and reset the entity's "skill" persistent number to 0.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.UUID;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;

public class TransformGasRobeProcedure {
	/**
	 * The early return on null is what lets the command blocks and the final reset dereference
	 * entity without their own checks.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The effect check picks the path, so each call flips the state from on to off or back. A
		// non-living entity can't carry the effect, so it always takes the apply path.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_GAS_ROBE.get()) : false)) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MinepieceAllBlueModMobEffects.EFFECT_GAS_ROBE.get());
			// @formatter:off
{
    Entity __target_entity = entity;
    // Attachment changes happen only when the entity's level is server side. A client-side call
    // still changes the effect but leaves the attachments as they were.
    if (__target_entity != null && !__target_entity.m_9236_().m_5776_()) {
    
        CAAMApi.removeAttachmentServer(__target_entity, "minepiece_all_blue:gas_robe");
    }
}

{
    Entity __target_entity = entity;
    if (__target_entity != null && !__target_entity.m_9236_().m_5776_()) {
    
        CAAMApi.removeAttachmentServer(__target_entity, "minepiece_all_blue:gas_robe_right_arm");
    }
}

{
    Entity __target_entity = entity;
    if (__target_entity != null && !__target_entity.m_9236_().m_5776_()) {
    
        CAAMApi.removeAttachmentServer(__target_entity, "minepiece_all_blue:gas_robe_left_arm");
    }
}

{
    Entity __target_entity = entity;
    if (__target_entity != null && !__target_entity.m_9236_().m_5776_()) {
    // Hide-vanilla is set to false with 0 here and again in the apply path, so both directions
    // leave that setting the same.
    CAAMApi.setHideVanillaServer(__target_entity, false, 0);
    }
}

// @formatter:on
		} else {
			// A duration of Integer.MAX_VALUE keeps the effect until the next call removes it,
			// which lets the effect serve as the flag tested above. Ambient and visible are both
			// false.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MinepieceAllBlueModMobEffects.EFFECT_GAS_ROBE.get(), (int) Integer.MAX_VALUE, 0, (false), (false)));
			// @formatter:off
{
    // Each of the three attachment ids added in this path matches one removed in the
    // effect-present path, so a full on/off cycle leaves none of them behind.
    Entity __target_entity = entity;
    if (__target_entity != null && !__target_entity.m_9236_().m_5776_()) {
    
        String __attach_id = "minepiece_all_blue:gas_robe";
        String __attach_nbt = "";
        CAAMApi.addAttachmentServer(__target_entity, __attach_id, __attach_nbt);
    }
}

// @formatter:on
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_((Component.m_237115_("\u00A7d\u00A7l" + Component.m_237115_("minepieceallblue.technique.fruit_gas_gas1").getString() + "!!")).getString()), true);
			// @formatter:off
{
    Entity __target_entity = entity;
    if (__target_entity != null && !__target_entity.m_9236_().m_5776_()) {
    
        String __attach_id = "minepiece_all_blue:gas_robe_right_arm";
        String __attach_nbt = "";
        CAAMApi.addAttachmentServer(__target_entity, __attach_id, __attach_nbt);
    }
}

{
    Entity __target_entity = entity;
    if (__target_entity != null && !__target_entity.m_9236_().m_5776_()) {
    
        String __attach_id = "minepiece_all_blue:gas_robe_left_arm";
        String __attach_nbt = "";
        CAAMApi.addAttachmentServer(__target_entity, __attach_id, __attach_nbt);
    }
}

{
    Entity __target_entity = entity;
    if (__target_entity != null && !__target_entity.m_9236_().m_5776_()) {
    CAAMApi.setHideVanillaServer(__target_entity, false, 0);
    }
}

{
    Entity __target_entity = entity;
    // Five separate calls pass hidden as true, each with its own mask: 792, 3168, 0x4000, 0x8000
    // and 0x10000.
    int __mask_bits_ivalue = 792;
    boolean __hidden_value = (true);
    if (__target_entity != null && !__target_entity.m_9236_().m_5776_()) {
    CAAMApi.setHiddenMaskBitsServer(__target_entity, __mask_bits_ivalue, __hidden_value);
    }
}

{
    Entity __target_entity = entity;
    int __mask_bits_ivalue = 3168;
    boolean __hidden_value = (true);
    if (__target_entity != null && !__target_entity.m_9236_().m_5776_()) {
    CAAMApi.setHiddenMaskBitsServer(__target_entity, __mask_bits_ivalue, __hidden_value);
    }
}

{
    Entity __target_entity = entity;
    int __mask_bits_ivalue = 0x4000;
    boolean __hidden_value = (true);
    if (__target_entity != null && !__target_entity.m_9236_().m_5776_()) {
    CAAMApi.setHiddenMaskBitsServer(__target_entity, __mask_bits_ivalue, __hidden_value);
    }
}

{
    Entity __target_entity = entity;
    int __mask_bits_ivalue = 0x8000;
    boolean __hidden_value = (true);
    if (__target_entity != null && !__target_entity.m_9236_().m_5776_()) {
    CAAMApi.setHiddenMaskBitsServer(__target_entity, __mask_bits_ivalue, __hidden_value);
    }
}

{
    Entity __target_entity = entity;
    int __mask_bits_ivalue = 0x10000;
    boolean __hidden_value = (true);
    if (__target_entity != null && !__target_entity.m_9236_().m_5776_()) {
    CAAMApi.setHiddenMaskBitsServer(__target_entity, __mask_bits_ivalue, __hidden_value);
    }
}

// @formatter:on
			if (entity instanceof LivingEntity _livingEntity3)
				_livingEntity3.m_21051_(Attributes.f_22278_).m_22120_(UUID.fromString("34209325-342e-338b-a3af-cdc1cf42d953"));
			// The modifier with this UUID is removed just before and added only when absent, so
			// repeated calls keep a single +0.15 ADDITION modifier instead of stacking. For
			// example, a base value of 1.0 becomes 1.15.
			if (entity instanceof LivingEntity _livingEntity5) {
				AttributeModifier modifier = (new AttributeModifier(UUID.fromString("34209325-342e-338b-a3af-cdc1cf42d953"), "minepiece_all_blue:ab_gasu_knockback", (0.15), AttributeModifier.Operation.ADDITION));
				if (!_livingEntity5.m_21051_(Attributes.f_22278_).m_22109_(modifier))
					_livingEntity5.m_21051_(Attributes.f_22278_).m_22125_(modifier);
			}
		}
		{
			Entity _ent = entity;
			// This runs in both paths. The command source takes the entity's position, rotation,
			// level, name and display name, with permission level 4, so "~ ~1 ~" resolves to one
			// block above the entity. The particle command spawns 40 particles spread 0.5, 0.8 and
			// 0.5, with speed 0.03, in force mode. Nothing runs when the entity has no server.
			if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
				_ent.m_20194_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel
								? (ServerLevel) _ent.m_9236_()
								: null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
						("particle minepiece_all_blue:particle_gas_gas ~ ~1 ~ 0.5 0.8 0.5 0.03 40 force"));
		}
		{
			Entity _ent = entity;
			// This second burst uses the same source and point: 2 explosion particles spread 0.3,
			// 0.5 and 0.3, with speed 0.
			if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
				_ent.m_20194_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel
								? (ServerLevel) _ent.m_9236_()
								: null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
						("particle minecraft:explosion ~ ~1 ~ 0.3 0.5 0.3 0 2 force"));
		}
		// The "skill" number is reset on every non-null call, in either path. The gear 4 procedure
		// refuses to run while this key is not 0.
		entity.getPersistentData().m_128347_("skill", 0);
	}
}
