/*
 * Runs one tick of a three-stage charge-and-ram skill, keeping all progress in the entity's
 * persistent data so that each call resumes where the last one stopped. cnt3 holds the stage, cnt1
 * counts ticks within the stage, and cnt6 holds the charge level; every stage change resets cnt1
 * to 0, so the next call sees t == 1. Stage 0 builds charge while PRESS_Z is set and stores the
 * facing. Stage 1 drives the entity along that facing while hitting entities and blocks ahead of
 * it. Stage 2 lands a last hit, stops the entity and clears "skill". Damage and area settings
 * reach RangeAttackProcedure and BlockDestroyAllDirectionProcedure only through persistent data
 * keys written just before each call.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.MinepieceMod;
import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.init.MinepieceModSounds;
import net.mcreator.minepiece.procedures.BlockDestroyAllDirectionProcedure;
import net.mcreator.minepiece.procedures.DamageFixProcedure;
import net.mcreator.minepiece.procedures.LogicCanUseHaoshokuHakiWearProcedure;
import net.mcreator.minepiece.procedures.PlayAnimationProcedure;
import net.mcreator.minepiece.procedures.RangeAttackProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;

public class SkillBarrierBullProcedure {
	/**
	 * Does nothing for a null entity or when world.m_5776_() is true; the x, y and z arguments are
	 * never read, because every position comes from the entity itself.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double t = 0;
		double stage = 0;
		double range = 0;
		double hs = 0;
		double buff = 0;
		double charge = 0;
		double cx = 0;
		double cy = 0;
		double cz = 0;
		double cyc = 0;
		double d = 0;
		double fx = 0;
		double fz = 0;
		double spd = 0;
		double wx = 0;
		double wy = 0;
		double wz = 0;
		if (!world.m_5776_()) {
			// range scales the dash speed and knockback, while hs scales reach, hit area and
			// particle spread.
			range = ReturnEntitySizeProcedure.execute(entity);
			// hs is the height divided by 1.8 with a floor of 0.3, so a height of 1.8 gives 1 and
			// a height of 0.5 gives 0.3 rather than 0.28.
			hs = Math.max(entity.m_20206_() / 1.8, 0.3);
			buff = 1;
			// buff multiplies the damage of both hits in stages 1 and 2.
			if (LogicCanUseHaoshokuHakiWearProcedure.execute(entity)) {
				buff = 1.3;
			}
			// Each charge level adds 0.1 to the multiplier, so a full charge of 5 gives 1.5; it
			// reads cnt6 before this tick's changes to cnt6, and stage 0 deals no damage.
			charge = 1 + entity.getPersistentData().m_128459_("cnt6") * 0.1;
			cx = entity.m_20185_();
			cy = entity.m_20186_();
			cz = entity.m_20189_();
			// cyc is the vertical middle of the entity and serves as the height of every hit
			// point.
			cyc = cy + entity.m_20206_() * 0.5;
			// d is the length of the x and z parts of m_20154_(), floored at 0.01 so the divisions
			// below never divide by zero; for example (0.6, -0.8, 0) gives d 0.6, fx 1 and fz 0.
			d = Math.max(Math.sqrt(entity.m_20154_().f_82479_ * entity.m_20154_().f_82479_ + entity.m_20154_().f_82481_ * entity.m_20154_().f_82481_), 0.01);
			fx = entity.m_20154_().f_82479_ / d;
			fz = entity.m_20154_().f_82481_ / d;
			entity.f_19789_ = 0;
			// The cooldown effect is reapplied every tick with COOLDOWN_TICKS as its duration,
			// with negative values clamped to 0, so its full length only starts to run out once
			// calls stop.
			if (entity instanceof LivingEntity) {
				if (!((LivingEntity) entity).m_9236_().m_5776_())
					((LivingEntity) entity).m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max((int) entity.getPersistentData().m_128459_("COOLDOWN_TICKS"), 0), Math.max(0, 0), false, true, true));
			}
			// cnt1 is raised before it is read, so the first tick of each stage sees t == 1.
			entity.getPersistentData().m_128347_("cnt1", entity.getPersistentData().m_128459_("cnt1") + 1);
			t = entity.getPersistentData().m_128459_("cnt1");
			// stage is a copy read once per call, so a stage change made in one block does not run
			// the next stage's block until the following call.
			stage = entity.getPersistentData().m_128459_("cnt3");
			if (stage == 0) {
				// This 5-tick effect is renewed on every tick of the hold, so it lasts only while
				// stage 0 runs.
				if (entity instanceof LivingEntity) {
					if (!((LivingEntity) entity).m_9236_().m_5776_())
						((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 4, false, false));
				}
				// The first tick clears any leftover charge and adds the attachment that stage 2
				// removes again.
				if (t == 1) {
					entity.getPersistentData().m_128347_("cnt6", 0);
					Entity _ent = entity;
					if (_ent != null && !_ent.m_9236_().m_5776_()) {
						CAAMApi.addAttachmentServer(_ent, "minepiece_all_blue:barrier_bull", "");
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(cx, cy, cz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.place")), SoundSource.NEUTRAL, 2, 0.5f);
						} else {
							_level.m_7785_(cx, cy, cz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.place")), SoundSource.NEUTRAL, 2, 0.5f, false);
						}
					}
				}
				// Players get the hold animation through a packet sent to themselves and their
				// trackers at t = 1, 11, 21 and so on; other entities run PlayAnimationProcedure
				// on the same schedule.
				if (entity instanceof Player) {
					if (t % 10 == 1) {
						if (entity instanceof LivingEntity) {
							if (((LivingEntity) entity).m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
								((LivingEntity) entity).m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-14);
							if (((LivingEntity) entity).m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
								((LivingEntity) entity).m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(1);
						}
						if (entity instanceof ServerPlayer _player)
							MinepieceMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> _player),
									new net.mcreator.minepiece.procedures.SetupAnimationsProcedure.MinepieceModAnimationMessage("bari_hold_headbutt", _player.m_19879_(), true));
					}
				} else {
					if (t == 1 || t % 10 == 1) {
						if (entity instanceof LivingEntity) {
							if (((LivingEntity) entity).m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
								((LivingEntity) entity).m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-14);
							if (((LivingEntity) entity).m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
								((LivingEntity) entity).m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(1);
						}
						PlayAnimationProcedure.execute(world, entity);
					}
				}
				// Each tick with PRESS_Z set adds 0.25 charge, capped at 5; since cnt6 is cleared
				// and then raised on tick 1, full charge is reached at t = 20.
				if (entity.getPersistentData().m_128471_("PRESS_Z") && entity.getPersistentData().m_128459_("cnt6") < 5) {
					entity.getPersistentData().m_128347_("cnt6", Math.min((entity.getPersistentData().m_128459_("cnt6") + 0.25), 5));
					// This sound plays once per hold, because the cnt6 < 5 guard blocks any
					// further raise.
					if (entity.getPersistentData().m_128459_("cnt6") >= 5) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_6263_(null, cx, cy, cz, MinepieceModSounds.STRONG_HIT.get(), SoundSource.NEUTRAL, 2, 1.4f);
							} else {
								_level.m_7785_(cx, cy, cz, MinepieceModSounds.STRONG_HIT.get(), SoundSource.NEUTRAL, 2, 1.4f, false);
							}
						}
					}
				}
				if (t % 5 == 0) {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(cx, cy, cz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
								_level.m_7654_(), null).m_81324_(),
								("particle minecraft:cloud ~ ~ ~ " + 0.4 * hs + " " + 0.4 * hs + " " + 0.4 * hs + " 0.02 2 force"));
				}
				// && binds tighter than ||, so releasing PRESS_Z ends the hold from t = 6 onward,
				// while holding past t = 40 ends it regardless.
				if (!entity.getPersistentData().m_128471_("PRESS_Z") && t >= 6 || t > 40) {
					entity.getPersistentData().m_128347_("cnt3", 1);
					entity.getPersistentData().m_128347_("cnt1", 0);
					// The facing stored here steers both later stages, so turning during the dash
					// does not change its direction.
					entity.getPersistentData().m_128347_("x_power", fx);
					entity.getPersistentData().m_128347_("z_power", fz);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(cx, cy, cz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ravager.roar")), SoundSource.NEUTRAL, 1.5f, 0.9f);
						} else {
							_level.m_7785_(cx, cy, cz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ravager.roar")), SoundSource.NEUTRAL, 1.5f, 0.9f, false);
						}
					}
				}
			}
			if (stage == 1) {
				if (entity instanceof Player) {
					if (t % 10 == 1) {
						if (entity instanceof LivingEntity) {
							if (((LivingEntity) entity).m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
								((LivingEntity) entity).m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-18);
							if (((LivingEntity) entity).m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
								((LivingEntity) entity).m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(0);
						}
						if (entity instanceof ServerPlayer _player)
							MinepieceMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> _player),
									new net.mcreator.minepiece.procedures.SetupAnimationsProcedure.MinepieceModAnimationMessage("bari_hold_charge", _player.m_19879_(), true));
					}
				} else {
					// Non-players replay the charge animation every 4 ticks, while players still
					// get it every 10.
					if (t == 1 || t % 4 == 1) {
						if (entity instanceof LivingEntity) {
							if (((LivingEntity) entity).m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
								((LivingEntity) entity).m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-18);
							if (((LivingEntity) entity).m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
								((LivingEntity) entity).m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(0);
						}
						PlayAnimationProcedure.execute(world, entity);
					}
				}
				// spd rises by 0.1 per charge level and with the square root of range; cnt6 5 and
				// range 4 give (1.1 + 0.5) * 2 = 3.2.
				spd = (1.1 + entity.getPersistentData().m_128459_("cnt6") * 0.1) * Math.sqrt(range);
				{
					Entity _ent = entity;
					// Horizontal velocity is overwritten every tick, and vertical velocity is kept
					// only when zero or downward, so the dash never carries the entity upward.
					_ent.m_20256_(new Vec3(entity.getPersistentData().m_128459_("x_power") * spd, (Math.min(_ent.m_20184_().m_7098_(), 0)), entity.getPersistentData().m_128459_("z_power") * spd));
				}
				(entity).f_19864_ = true;
				// The hit point sits 1.1 * hs ahead of the entity along the stored direction, at
				// mid-height.
				wx = cx + entity.getPersistentData().m_128459_("x_power") * 1.1 * hs;
				wy = cyc;
				wz = cz + entity.getPersistentData().m_128459_("z_power") * 1.1 * hs;
				// At full charge with buff, this is 16 * 1.5 * 1.3 = 31.2.
				entity.getPersistentData().m_128347_("Damage", 16 * charge * buff);
				entity.getPersistentData().m_128347_("Range", 3 * hs);
				entity.getPersistentData().m_128347_("knockback", 1.4);
				entity.getPersistentData().m_128347_("x_knockback", entity.getPersistentData().m_128459_("x_power") * 1.6 * range);
				entity.getPersistentData().m_128347_("y_knockback", 0.7);
				entity.getPersistentData().m_128347_("z_knockback", entity.getPersistentData().m_128459_("z_power") * 1.6 * range);
				entity.getPersistentData().m_128347_("effect", 5);
				entity.getPersistentData().m_128379_("attack", true);
				RangeAttackProcedure.execute(world, wx, wy, wz, entity);
				// The knockback components are zeroed right after the attack, so these values do
				// not linger in the entity's data for anything else that reads the same keys.
				entity.getPersistentData().m_128347_("x_knockback", 0);
				entity.getPersistentData().m_128347_("y_knockback", 0);
				entity.getPersistentData().m_128347_("z_knockback", 0);
				// Damage is written again with the base value, so the procedure called next starts
				// from it whatever RangeAttackProcedure left in the key.
				entity.getPersistentData().m_128347_("Damage", 16 * charge * buff);
				DamageFixProcedure.execute(entity);
				// BlockDamage grows with the square root of Damage as it stands after that call; a
				// Damage of 16 gives 2 + 4 * 0.6 = 4.4.
				entity.getPersistentData().m_128347_("BlockDamage", 2 + Math.sqrt(entity.getPersistentData().m_128459_("Damage")) * 0.6);
				entity.getPersistentData().m_128347_("BlockRange", 2.4 * hs);
				entity.getPersistentData().m_128379_("noParticle", true);
				BlockDestroyAllDirectionProcedure.execute(world, wx, wy, wz, entity);
				// Cloud particles come every 2 ticks here, against every 5 during the hold.
				if (t % 2 == 0) {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(cx, cy, cz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
								_level.m_7654_(), null).m_81324_(),
								("particle minecraft:cloud ~ ~ ~ " + 0.4 * hs + " " + 0.4 * hs + " " + 0.4 * hs + " 0.02 2 force"));
				}
				if (t % 4 == 1) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(cx, cy, cz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ravager.step")), SoundSource.NEUTRAL, 2, 0.7f);
						} else {
							_level.m_7785_(cx, cy, cz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ravager.step")), SoundSource.NEUTRAL, 2, 0.7f, false);
						}
					}
				}
				// The dash ends once t exceeds 10 + 2 * cnt6 (t = 21 at full charge), when the
				// entity has the COLLIDED effect, or after t = 3 when |vx| + |vz| drops below 15%
				// of spd; for example, spd 1.6 gives a threshold of 0.24.
				if (t > 10 + 2 * entity.getPersistentData().m_128459_("cnt6") || entity instanceof LivingEntity _livEnt1 && _livEnt1.m_21023_(MinepieceModMobEffects.COLLIDED.get())
						|| (t > 3 && Math.abs(entity.m_20184_().m_7096_()) + Math.abs(entity.m_20184_().m_7094_()) < 0.15 * spd)) {
					entity.getPersistentData().m_128347_("cnt3", 2);
					entity.getPersistentData().m_128347_("cnt1", 0);
				}
			}
			if (stage == 2) {
				// The final hit runs only on the first tick of stage 2. Compared with the dash, it
				// lands farther ahead (1.2 * hs), covers a wider area (4 * hs) and knocks back
				// harder, but its base damage is lower at 12 * charge * buff.
				if (t == 1) {
					if (entity instanceof LivingEntity) {
						if (((LivingEntity) entity).m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
							((LivingEntity) entity).m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-14);
						if (((LivingEntity) entity).m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
							((LivingEntity) entity).m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(2);
					}
					PlayAnimationProcedure.execute(world, entity);
					wx = cx + entity.getPersistentData().m_128459_("x_power") * 1.2 * hs;
					wy = cyc;
					wz = cz + entity.getPersistentData().m_128459_("z_power") * 1.2 * hs;
					entity.getPersistentData().m_128347_("Damage", 12 * charge * buff);
					entity.getPersistentData().m_128347_("Range", 4 * hs);
					entity.getPersistentData().m_128347_("knockback", 2);
					entity.getPersistentData().m_128347_("x_knockback", entity.getPersistentData().m_128459_("x_power") * 2.4 * range);
					entity.getPersistentData().m_128347_("y_knockback", 0.9);
					entity.getPersistentData().m_128347_("z_knockback", entity.getPersistentData().m_128459_("z_power") * 2.4 * range);
					entity.getPersistentData().m_128347_("effect", 5);
					entity.getPersistentData().m_128379_("attack", true);
					RangeAttackProcedure.execute(world, wx, wy, wz, entity);
					entity.getPersistentData().m_128347_("x_knockback", 0);
					entity.getPersistentData().m_128347_("y_knockback", 0);
					entity.getPersistentData().m_128347_("z_knockback", 0);
					{
						Entity _ent = entity;
						// Horizontal motion is zeroed here, so the entity stops at the point of
						// the final hit.
						_ent.m_20256_(new Vec3(0, (Math.min(_ent.m_20184_().m_7098_(), 0)), 0));
					}
					(entity).f_19864_ = true;
					// The number of glass particles scales with hs, giving 14 at hs 1 and
					// round(4.2) = 4 at the 0.3 floor.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(wx, wy, wz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
								_level.m_7654_(), null).m_81324_(),
								("particle minecraft:block minecraft:light_blue_stained_glass ~ ~ ~ " + hs * 0.7 + " " + hs * 0.7 + " " + hs * 0.7 + " 0.15 " + Math.round(14 * hs) + " force"));
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(wx, wy, wz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.break")), SoundSource.NEUTRAL, 2, 0.8f);
						} else {
							_level.m_7785_(wx, wy, wz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.break")), SoundSource.NEUTRAL, 2, 0.8f, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_6263_(null, wx, wy, wz, MinepieceModSounds.STRONG_HIT.get(), SoundSource.NEUTRAL, 2, 0.6f);
						} else {
							_level.m_7785_(wx, wy, wz, MinepieceModSounds.STRONG_HIT.get(), SoundSource.NEUTRAL, 2, 0.6f, false);
						}
					}
					{
						final Entity _ent = entity;
						if (_ent != null && !_ent.m_9236_().m_5776_()) {
							// Removes the attachment that was added on the first tick of stage 0.
							CAAMApi.removeAttachmentServer(_ent, "minepiece_all_blue:barrier_bull");
						}
					}
				}
				// From the eighth tick onward, each call sends "cancel" to the player's animation
				// and sets skill to 0; cnt3 and cnt1 are not reset here.
				if (t >= 8) {
					if (entity instanceof ServerPlayer _player)
						MinepieceMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> _player),
								new net.mcreator.minepiece.procedures.SetupAnimationsProcedure.MinepieceModAnimationMessage("cancel", _player.m_19879_(), true));
					entity.getPersistentData().m_128347_("skill", 0);
				}
			}
		}
	}
}
