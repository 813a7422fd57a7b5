/*
 * Runs one tick of a charge-then-dash attack whose state lives in persistent data. While PRESS_Z
 * is set and cnt6 is zero, it charges: cnt1 climbs by 2 per call, and each time it reaches 20,
 * cnt2 gains a stage, ending in a one-time burst at stage 5 with particles around the body center.
 * The first call without PRESS_Z sets cnt6 to 1 and starts flight. From then on, each call drives
 * the entity along a stored look direction, runs RangeAttackProcedure and
 * BlockDestroyAllDirectionProcedure with values grown from cnt2, and adds 0.5 to cnt3 until it
 * reaches 30, which ends the skill.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.BlockDestroyAllDirectionProcedure;
import net.mcreator.minepiece.procedures.RangeAttackProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMCoreAPI;

public class SkillGomuGomuRhinoSchneiderProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Vec3 pos = Vec3.f_82478_;
		Vec3 particle_motion = Vec3.f_82478_;
		Vec3 motion = Vec3.f_82478_;
		boolean direction = false;
		double speed = 0;
		double range = 0;
		double yaw = 0;
		double pitch = 0;
		double hp = 0;
		double px = 0;
		double py = 0;
		double pz = 0;
		// pos is the middle of the entity's height, and it is the origin for particles, the area
		// attack and block destruction.
		pos = new Vec3(entity.m_20185_(), (entity.m_20186_() + entity.m_20206_() * 0.5), entity.m_20189_());
		// range scales every radius and particle count below; for example, a size of 2 gives a
		// range of 2.5.
		range = ReturnEntitySizeProcedure.execute(entity) * 1.25;
		// These three effects are reapplied on every call in both phases, so they stay on while
		// the skill runs. The cooldown length comes from COOLDOWN_TICKS, clamped at zero.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, (int) (6), (false), (false)));
		}
		if (entity instanceof LivingEntity _ent && !_ent.m_9236_().m_5776_()) {
			_ent.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max(0, (int) entity.getPersistentData().m_128459_("COOLDOWN_TICKS")), (int) (Math.max(0, 0)), false, true, true));
		}
		if (entity instanceof LivingEntity _ent && !_ent.m_9236_().m_5776_()) {
			_ent.m_7292_(new MobEffectInstance(MinepieceModMobEffects.ATTACKING.get(), (int) (Math.max(0, 5)), (int) (Math.max(0, 1))));
		}
		// cnt6 latches to 1 once the dash starts, so pressing Z again cannot return to the charge
		// branch.
		if (entity.getPersistentData().m_128471_("PRESS_Z") && entity.getPersistentData().m_128459_("cnt6") == 0) {
			// cnt1 goes 0, 2, … 20 over ten calls, and the eleventh call resets it and adds a
			// stage, so each stage takes eleven calls.
			if (entity.getPersistentData().m_128459_("cnt1") >= 20) {
				if (entity.getPersistentData().m_128459_("cnt2") < 5) {
					entity.getPersistentData().m_128347_("cnt1", 0);
					entity.getPersistentData().m_128347_("cnt2", (entity.getPersistentData().m_128459_("cnt2") + 1));
				} else {
					// cnt2 moves from 5 to 6 here, so the burst particle and sound play once per
					// charge, and cnt2 stays at 6 after that.
					if (entity.getPersistentData().m_128459_("cnt2") == 5) {
						entity.getPersistentData().m_128347_("cnt2", (entity.getPersistentData().m_128459_("cnt2") + 1));
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3((pos.m_7096_()), (pos.m_7098_()), (pos.m_7094_())), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("particle minecraft:explosion ~ ~ ~ " + particle_motion.m_7096_() + " " + particle_motion.m_7098_() + " " + particle_motion.m_7094_() + " 0.1 1 force"));
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y + entity.m_20206_() * 0.5, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y + entity.m_20206_() * 0.5, z,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
					}
				}
			} else {
				entity.getPersistentData().m_128347_("cnt1", (entity.getPersistentData().m_128459_("cnt1") + 2));
			}
			// The spread is (0.3, 0.8, 0.3) times range. With range 2.5 that is (0.75, 2.0, 0.75),
			// and the loop below runs (int)(2.5 + 1.5) = 4 times.
			particle_motion = new Vec3(0.15 * range * 2, 0.4 * range * 2, 0.15 * range * 2);
			// Crit particles show while charging; enchanted-hit particles replace them once the
			// burst has raised cnt2 past 5.
			if (entity.getPersistentData().m_128459_("cnt2") <= 5) {
				for (int index0 = 0; index0 < (int) (1 * (range + 1.5)); index0++) {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3((pos.m_7096_()), (pos.m_7098_()), (pos.m_7094_())), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("particle minecraft:crit ~ ~ ~ " + particle_motion.m_7096_() + " " + particle_motion.m_7098_() + " " + particle_motion.m_7094_() + " 0 1 force"));
				}
			} else {
				for (int index1 = 0; index1 < (int) (1 * (range + 1.5)); index1++) {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3((pos.m_7096_()), (pos.m_7098_()), (pos.m_7094_())), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("particle minecraft:enchanted_hit ~ ~ ~ " + particle_motion.m_7096_() + " " + particle_motion.m_7098_() + " " + particle_motion.m_7094_() + " 0.05 1 force"));
				}
			}
		} else {
			{
				// This branch is reached whenever PRESS_Z is clear or cnt6 is already 1. A release
				// without any charge still dashes, with cnt2 possibly 0.
				Entity _ent = entity;
				if (_ent != null && !_ent.m_9236_().m_5776_())
					CAAMApi.playAttachmentAnimServer(_ent, "minepiece_all_blue:bounce_man", "flying2", 1, true, true);
			}
			// The first dash call starts the flight and its animation and forces a direction
			// capture.
			if (entity.getPersistentData().m_128459_("cnt6") == 0) {
				entity.getPersistentData().m_128347_("cnt6", 1);
				if (entity != null)
					CAAMCoreAPI.startPlayerAnimation(entity, "minepiece_all_blue:flight_forward_zoan", 3);
				if (entity != null)
					CAAMCoreAPI.startFlight(entity, true);
				direction = true;
			}
			// cnt3 rises by 0.5 per call, so it hits 5, 10, 15, 20 and 25 exactly, ten calls
			// apart. Each of those calls recaptures the direction, letting the player steer in
			// steps.
			if (entity.getPersistentData().m_128459_("cnt3") < 30) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, (int) (7), (false), (false)));
				}
				for (int index2 = 0; index2 < (int) (2 * (range + 1.5)); index2++) {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3((pos.m_7096_()), (entity.m_20186_() + entity.m_20206_() * 0.3), (pos.m_7094_())), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("particle minepiece_all_blue:particle_white_gas ~ ~ ~ " + 0.25 * range + " " + 0.25 * range + " " + 0.25 * range + " 0.05 1 force"));
				}
				if (entity.getPersistentData().m_128459_("cnt3") == 5 || entity.getPersistentData().m_128459_("cnt3") == 10 || entity.getPersistentData().m_128459_("cnt3") == 15 || entity.getPersistentData().m_128459_("cnt3") == 20 || entity.getPersistentData().m_128459_("cnt3") == 25
						|| entity.getPersistentData().m_128459_("cnt3") == 30) {
					direction = true;
				}
			}
			if (direction) {
				// The normalized look vector is saved to persistent data, so the dash keeps that
				// heading on calls where direction is false.
				entity.getPersistentData().m_128347_("x_power", entity.m_20154_().m_82541_().m_7096_());
				entity.getPersistentData().m_128347_("y_power", entity.m_20154_().m_82541_().m_7098_());
				entity.getPersistentData().m_128347_("z_power", entity.m_20154_().m_82541_().m_7094_());
				SlashMathProcedure.execute(world, false, true, true, 0, entity.m_146909_(), 20, Math.max(12, 2.2 * range), 0, 0, 0.05 * range, 360, entity.m_146908_(), "poof", pos);
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// The sound pitch is drawn from a fresh random source with bounds 0.25 and
						// 0.4, so repeated captures vary in pitch.
						_level.m_5594_(null, BlockPos.m_274561_(pos.m_7096_(), (entity.m_20186_() + entity.m_20206_() * 0.3), pos.m_7094_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither.shoot")), SoundSource.NEUTRAL, 1.25f,
								(float) Mth.m_216263_(RandomSource.m_216327_(), 0.25, 0.4));
					} else {
						_level.m_7785_((pos.m_7096_()), (entity.m_20186_() + entity.m_20206_() * 0.3), (pos.m_7094_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither.shoot")), SoundSource.NEUTRAL, 1.25f,
								(float) Mth.m_216263_(RandomSource.m_216327_(), 0.25, 0.4), false);
					}
				}
			}
			// The speed factor is 6 + cnt2 * 0.05. At cnt2 6 it is 6.3, so a level look vector of
			// (1, 0, 0) gives a velocity of (6.3, 0, 0).
			motion = new Vec3(entity.getPersistentData().m_128459_("x_power") * (6 + entity.getPersistentData().m_128459_("cnt2") * 0.05), entity.getPersistentData().m_128459_("y_power") * (6 + entity.getPersistentData().m_128459_("cnt2") * 0.05),
					entity.getPersistentData().m_128459_("z_power") * (6 + entity.getPersistentData().m_128459_("cnt2") * 0.05));
			if (entity != null)
				CAAMCoreAPI.updateFlightVisualMotion(entity, motion.m_7096_(), motion.m_7098_(), motion.m_7094_(), true);
			// The velocity is set, not added, so it replaces any other motion each call. The flags
			// and the packet to a server player carry it to that player's client.
			entity.m_20256_(new Vec3(motion.m_7096_(), motion.m_7098_(), motion.m_7094_()));
			entity.f_19864_ = true;
			entity.f_19812_ = true;
			if (entity instanceof ServerPlayer _serverPlayer)
				_serverPlayer.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(entity));
			entity.getPersistentData().m_128347_("cnt3", (entity.getPersistentData().m_128459_("cnt3") + 0.5));
			// Damage grows by 3 per stage: it is 16 with no charge and 34 at cnt2 6. Range adds
			// 0.15 per stage to 5 * range. These keys and the attack flag are written before
			// RangeAttackProcedure runs.
			entity.getPersistentData().m_128347_("Damage", 16 + entity.getPersistentData().m_128459_("cnt2") * 3);
			entity.getPersistentData().m_128347_("Range", 5 * range + entity.getPersistentData().m_128459_("cnt2") * 0.15);
			entity.getPersistentData().m_128347_("effect", 5);
			entity.getPersistentData().m_128347_("effectConfirm", 0);
			entity.getPersistentData().m_128379_("attack", true);
			RangeAttackProcedure.execute(world, pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), entity);
			// BlockDamage grows with the square root of cnt2; for example, cnt2 4 gives 6 + 2 *
			// 0.5 = 7. BlockRange is 6 * range plus 0.15 per stage.
			entity.getPersistentData().m_128347_("BlockDamage", 6 + Math.sqrt(entity.getPersistentData().m_128459_("cnt2")) * 0.5);
			entity.getPersistentData().m_128347_("BlockRange", 6 * range + entity.getPersistentData().m_128459_("cnt2") * 0.15);
			BlockDestroyAllDirectionProcedure.execute(world, pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), entity);
			// At 0.5 per call, cnt3 reaches 30 after sixty dash calls. The skill then ends: skill
			// is set to 0, both attachments return to idle, and the flight animation and flight
			// stop.
			if (entity.getPersistentData().m_128459_("cnt3") >= 30) {
				entity.getPersistentData().m_128347_("skill", 0);
				{
					Entity _ent = entity;
					if (_ent != null && !_ent.m_9236_().m_5776_())
						CAAMApi.playAttachmentAnimServer(_ent, "minepiece_all_blue:bounce_man", "idle", 1, true, true);
				}
				{
					Entity _ent = entity;
					if (_ent != null && !_ent.m_9236_().m_5776_())
						CAAMApi.playAttachmentAnimServer(_ent, "minepiece_all_blue:bounce_man_player", "idle", 1, true, false);
				}
				if (entity != null)
					CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:flight_forward_zoan", 3);
				if (entity != null)
					CAAMCoreAPI.endFlight(entity);
			}
		}
	}
}
