/*
 * Toggles an entity between a Nidhoggr form and its normal state. When the entity has no nidhoggr
 * attachment and ReturnDevilFruitEatenProcedure reports the Nidhoggr fruit, the method does
 * several things: it adds the attachment and a transparency effect, sets FORM to 1, applies a
 * scale change and five UUID-keyed attribute modifiers, and then runs particle and sound commands.
 * In every other case it removes these again and plays a shorter effect. Both paths end by zeroing
 * the skill entry in persistent data, so once the attachment has been added, a second call reverts
 * the form.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.UUID;

import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.ReturnDevilFruitEatenProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;

public class TransformNidhoggrProcedure {
	/**
	 * The early return also skips the final skill reset, since that line dereferences entity.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The transform needs both conditions. An entity that already carries the attachment, or
		// whose eaten fruit is anything else, falls into the revert branch. This makes the method
		// a toggle and also strips the form from entities without the fruit.
		if (!CAAMApi.hasAttachment(entity, "minepiece_all_blue:nidhoggr")
				&& (ReturnDevilFruitEatenProcedure.execute(entity)).m_41720_() == MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_NIDHOGGR.get()) {
			// This add and the removal in the revert branch sit behind the same !m_5776_() guard
			// on the entity's m_9236_().
			if (!entity.m_9236_().m_5776_())
				CAAMApi.addAttachmentServer(entity, "minepiece_all_blue:nidhoggr", "");
			// A duration of Integer.MAX_VALUE ticks keeps the effect until the revert branch
			// removes it. Amplifier 0 and both false flags mean it is neither ambient nor shown.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MinepieceAllBlueModMobEffects.TRANSPARENT.get(), Integer.MAX_VALUE, 0, false, false));
			// FORM changes only when m_22171_ reports the attribute in the entity's map. The
			// revert branch puts it back to 0.
			if (entity instanceof LivingEntity _livingEntity4 && _livingEntity4.m_21204_().m_22171_(MinepieceModAttributes.FORM.get()))
				_livingEntity4.m_21051_(MinepieceModAttributes.FORM.get()).m_22100_(1);
			// The form scale uses 4, 2, 4 with flags true, false. The revert call passes 0, 0, 0
			// with flags true, true.
			FormScaleApplierProcedure.execute(entity, true, false, 4, 2, 4);
			// Each of the five modifiers uses the same pattern: remove by UUID, then add when
			// m_22109_ reports it absent. Removing first keeps repeated transforms from stacking.
			// The revert branch removes these exact UUIDs, so a changed UUID here must also change
			// there.
			if (entity instanceof LivingEntity livingEntity)
				livingEntity.m_21051_(Attributes.f_22281_).m_22120_(UUID.fromString("d7c6e6b7-21e6-3718-973b-40c6b90162cd"));
			// MULTIPLY_TOTAL with 0.3 multiplies the final value by 1.3 after the other modifiers,
			// so 10 becomes 13.
			if (entity instanceof LivingEntity livingEntity)
				if (!livingEntity.m_21051_(Attributes.f_22281_).m_22109_(new AttributeModifier(UUID.fromString("d7c6e6b7-21e6-3718-973b-40c6b90162cd"),
						"minepiece_all_blue:ab_nidhoggr_attack", 0.3, AttributeModifier.Operation.MULTIPLY_TOTAL)))
					livingEntity.m_21051_(Attributes.f_22281_).m_22125_(new AttributeModifier(UUID.fromString("d7c6e6b7-21e6-3718-973b-40c6b90162cd"),
							"minepiece_all_blue:ab_nidhoggr_attack", 0.3, AttributeModifier.Operation.MULTIPLY_TOTAL));
			// A flat +6 ADDITION, named ab_nidhoggr_armor.
			if (entity instanceof LivingEntity livingEntity)
				livingEntity.m_21051_(Attributes.f_22284_).m_22120_(UUID.fromString("ff14b8be-9702-32bf-b5a7-3300289120ae"));
			if (entity instanceof LivingEntity livingEntity)
				if (!livingEntity.m_21051_(Attributes.f_22284_).m_22109_(new AttributeModifier(UUID.fromString("ff14b8be-9702-32bf-b5a7-3300289120ae"),
						"minepiece_all_blue:ab_nidhoggr_armor", 6, AttributeModifier.Operation.ADDITION)))
					livingEntity.m_21051_(Attributes.f_22284_).m_22125_(new AttributeModifier(UUID.fromString("ff14b8be-9702-32bf-b5a7-3300289120ae"),
							"minepiece_all_blue:ab_nidhoggr_armor", 6, AttributeModifier.Operation.ADDITION));
			// A flat +8 ADDITION, named ab_nidhoggr_toughness.
			if (entity instanceof LivingEntity livingEntity)
				livingEntity.m_21051_(Attributes.f_22285_).m_22120_(UUID.fromString("dc007faf-1995-3595-a7b9-619bbdeac924"));
			if (entity instanceof LivingEntity livingEntity)
				if (!livingEntity.m_21051_(Attributes.f_22285_).m_22109_(new AttributeModifier(UUID.fromString("dc007faf-1995-3595-a7b9-619bbdeac924"),
						"minepiece_all_blue:ab_nidhoggr_toughness", 8, AttributeModifier.Operation.ADDITION)))
					livingEntity.m_21051_(Attributes.f_22285_).m_22125_(new AttributeModifier(UUID.fromString("dc007faf-1995-3595-a7b9-619bbdeac924"),
							"minepiece_all_blue:ab_nidhoggr_toughness", 8, AttributeModifier.Operation.ADDITION));
			// A flat +1 ADDITION, named ab_nidhoggr_knockback.
			if (entity instanceof LivingEntity livingEntity)
				livingEntity.m_21051_(Attributes.f_22278_).m_22120_(UUID.fromString("0fc7cbb1-6b66-3b57-8ea5-cf1c38e621ff"));
			if (entity instanceof LivingEntity livingEntity)
				if (!livingEntity.m_21051_(Attributes.f_22278_).m_22109_(new AttributeModifier(UUID.fromString("0fc7cbb1-6b66-3b57-8ea5-cf1c38e621ff"),
						"minepiece_all_blue:ab_nidhoggr_knockback", 1, AttributeModifier.Operation.ADDITION)))
					livingEntity.m_21051_(Attributes.f_22278_).m_22125_(new AttributeModifier(UUID.fromString("0fc7cbb1-6b66-3b57-8ea5-cf1c38e621ff"),
							"minepiece_all_blue:ab_nidhoggr_knockback", 1, AttributeModifier.Operation.ADDITION));
			// Forge's step height addition attribute gains +1.
			if (entity instanceof LivingEntity livingEntity)
				livingEntity.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22120_(UUID.fromString("b00f7a84-f071-35e7-9e73-98873e5bec88"));
			if (entity instanceof LivingEntity livingEntity)
				if (!livingEntity.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22109_(new AttributeModifier(UUID.fromString("b00f7a84-f071-35e7-9e73-98873e5bec88"),
						"minepiece_all_blue:ab_nidhoggr_step", 1, AttributeModifier.Operation.ADDITION)))
					livingEntity.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22125_(new AttributeModifier(UUID.fromString("b00f7a84-f071-35e7-9e73-98873e5bec88"),
							"minepiece_all_blue:ab_nidhoggr_step", 1, AttributeModifier.Operation.ADDITION));
			// Commands run at permission level 4 from the entity's position and rotation, so each
			// ~ resolves relative to the entity. Each term calls ReturnEntitySizeProcedure again
			// for size s. The height offset is 1.5s, the spread is 1.2s per axis, the speed is 0.1
			// and the count is max(1, round(60s)). With s = 1 this gives ~ ~1.5 ~ 1.2 1.2 1.2 0.1
			// 60 force. The max keeps a size such as 0.005, where round gives 0, at one particle.
			if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
				entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
						entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(),
						entity), ("particle minepiece_all_blue:particle_intense_lightning ~ ~" + 1.5 * (double) ReturnEntitySizeProcedure.execute(entity) + " ~ " + 1.2 * (double) ReturnEntitySizeProcedure.execute(entity) + " " + 1.2 * (double) ReturnEntitySizeProcedure.execute(entity) + " "
								+ 1.2 * (double) ReturnEntitySizeProcedure.execute(entity) + " 0.1 "
								+ (int) Math.max(1, Math.round(60 * ReturnEntitySizeProcedure.execute(entity))) + " force"));
			}
			// This is a wider, denser burst: spread 3s, 2s and 3s, speed 0.2 and max(1,
			// round(140s)) particles. For s = 0.5 that is 1.5 1 1.5 and 70 particles.
			if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
				entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
						entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(),
						entity), ("particle minepiece_all_blue:particle_intense_lightning ~ ~" + 1.5 * (double) ReturnEntitySizeProcedure.execute(entity) + " ~ " + 3 * (double) ReturnEntitySizeProcedure.execute(entity) + " " + 2 * (double) ReturnEntitySizeProcedure.execute(entity) + " "
								+ 3 * (double) ReturnEntitySizeProcedure.execute(entity) + " 0.2 "
								+ (int) Math.max(1, Math.round(140 * ReturnEntitySizeProcedure.execute(entity))) + " force"));
			}
			// The flash count is max(1, round(s)). Any s below 0.5 rounds to 0 and is raised to 1,
			// while s = 2 gives 2.
			if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
				entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
						entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(),
						entity), ("particle minecraft:flash ~ ~" + 1.5 * (double) ReturnEntitySizeProcedure.execute(entity) + " ~ " + 0.5 * (double) ReturnEntitySizeProcedure.execute(entity) + " " + 0.5 * (double) ReturnEntitySizeProcedure.execute(entity) + " "
								+ 0.5 * (double) ReturnEntitySizeProcedure.execute(entity) + " 0 "
								+ (int) Math.max(1, Math.round(1 * ReturnEntitySizeProcedure.execute(entity))) + " force"));
			}
			// The emitter sits at 1s height instead of 1.5s, with spread 0.5s, speed 0 and the
			// same rounded count.
			if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
				entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
						entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(),
						entity), ("particle minecraft:explosion_emitter ~ ~" + 1 * (double) ReturnEntitySizeProcedure.execute(entity) + " ~ " + 0.5 * (double) ReturnEntitySizeProcedure.execute(entity) + " " + 0.5 * (double) ReturnEntitySizeProcedure.execute(entity) + " "
								+ 0.5 * (double) ReturnEntitySizeProcedure.execute(entity) + " 0 " + (int) Math.max(1, Math.round(1 * ReturnEntitySizeProcedure.execute(entity))) + " force"));
			}
			// Played to @a at the entity's position with volume 3 and pitch 0.8.
			if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
				entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
						entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(),
						entity), "playsound minepiece:thunder_impact neutral @a ~ ~ ~ 3 0.8");
			}
			// Volume 2 and pitch 1.2. This is the last step of the transform branch before the
			// shared skill reset.
			if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
				entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
						entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(),
						entity), "playsound minecraft:entity.ender_dragon.growl neutral @a ~ ~ ~ 2 1.2");
			}
		} else {
			// Reached both when reverting an active form and when the fruit check fails, even with
			// no attachment present.
			if (!entity.m_9236_().m_5776_()) {
				CAAMApi.removeAttachmentServer(entity, "minepiece_all_blue:nidhoggr");
			}
			// The effect removal here is not behind the !m_5776_() check used when the effect is
			// added.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MinepieceAllBlueModMobEffects.TRANSPARENT.get());
			// FORM goes back to 0 under the same presence check as in the transform branch.
			if (entity instanceof LivingEntity _livingEntity12 && _livingEntity12.m_21204_().m_22171_(MinepieceModAttributes.FORM.get()))
				_livingEntity12.m_21051_(MinepieceModAttributes.FORM.get()).m_22100_(0);
			FormScaleApplierProcedure.execute(entity, true, true, 0, 0, 0);
			// The five UUIDs removed here match the ones added in the transform branch, and
			// nothing is re-added.
			if (entity instanceof LivingEntity livingEntity)
				livingEntity.m_21051_(Attributes.f_22281_).m_22120_(UUID.fromString("d7c6e6b7-21e6-3718-973b-40c6b90162cd"));
			if (entity instanceof LivingEntity livingEntity)
				livingEntity.m_21051_(Attributes.f_22284_).m_22120_(UUID.fromString("ff14b8be-9702-32bf-b5a7-3300289120ae"));
			if (entity instanceof LivingEntity livingEntity)
				livingEntity.m_21051_(Attributes.f_22285_).m_22120_(UUID.fromString("dc007faf-1995-3595-a7b9-619bbdeac924"));
			if (entity instanceof LivingEntity livingEntity)
				livingEntity.m_21051_(Attributes.f_22278_).m_22120_(UUID.fromString("0fc7cbb1-6b66-3b57-8ea5-cf1c38e621ff"));
			if (entity instanceof LivingEntity livingEntity)
				livingEntity.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22120_(UUID.fromString("b00f7a84-f071-35e7-9e73-98873e5bec88"));
			// For size s the height is 1s, the spread 1.5s per axis, the speed 0.1 and the count
			// max(1, round(60s)). With s = 2 that is ~ ~2 ~ 3 3 3 0.1 120.
			if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
				entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
						entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(),
						entity), ("particle minepiece_all_blue:particle_intense_lightning ~ ~" + 1 * (double) ReturnEntitySizeProcedure.execute(entity) + " ~ " + 1.5 * (double) ReturnEntitySizeProcedure.execute(entity) + " " + 1.5 * (double) ReturnEntitySizeProcedure.execute(entity) + " "
								+ 1.5 * (double) ReturnEntitySizeProcedure.execute(entity) + " 0.1 "
								+ (int) Math.max(1, Math.round(60 * ReturnEntitySizeProcedure.execute(entity))) + " force"));
			}
			// The cloud burst uses the same geometry and count as the lightning above, at the
			// lower speed 0.05.
			if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
				entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
						entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(),
						entity), ("particle minecraft:cloud ~ ~" + 1 * (double) ReturnEntitySizeProcedure.execute(entity) + " ~ " + 1.5 * (double) ReturnEntitySizeProcedure.execute(entity) + " " + 1.5 * (double) ReturnEntitySizeProcedure.execute(entity) + " "
								+ 1.5 * (double) ReturnEntitySizeProcedure.execute(entity) + " 0.05 "
								+ (int) Math.max(1, Math.round(60 * ReturnEntitySizeProcedure.execute(entity))) + " force"));
			}
			// Volume 1.5 and pitch 1.
			if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
				entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
						entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(),
						entity), "playsound minepiece:electric_short neutral @a ~ ~ ~ 1.5 1");
			}
			// FLY_EFFECT is removed only on revert and only behind the !m_5776_() guard. The
			// transform branch never adds it.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_21195_(MinepieceModMobEffects.FLY_EFFECT.get());
		}
		// Runs after either branch on every side and writes 0 under the skill key.
		entity.getPersistentData().m_128347_("skill", 0);
	}
}
