/*
 * Runs one step of a charged beam skill on a caster each time it is called, driven by the counter
 * cnt1 in the caster's persistent data, which each call raises by one. Calls with the counter
 * below 8 charge the shot with particles and sounds. Call 8 stores the beam's start point and
 * direction. Calls 8 to 99 march the beam's tip forward and draw the beam. Call 100 detonates at
 * the tip, and later calls show lingering smoke until the skill is cleared after 115. The phases
 * share the tip and direction through the x_pos, y_pos, z_pos and x_power, y_power, z_power keys,
 * so the counter has to pass through 8 before the beam phase reads them.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.minepiece.entity.EntityImpactWaveEntity;
import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModEntities;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.init.MinepieceModSounds;
import net.mcreator.minepiece.procedures.BlockDestroyAllDirectionProcedure;
import net.mcreator.minepiece.procedures.LogicAttackProcedure;
import net.mcreator.minepiece.procedures.PlayAnimationProcedure;
import net.mcreator.minepiece.procedures.RangeAttackProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepiece.procedures.SetRangedAmmoProcedure;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only the static execute method and keeps no state of its own, so everything that must
 * survive between calls lives in the caster's persistent data.
 */
public class SkillGastilleProcedure {
	/**
	 * Each call advances the skill by one step. The x and z parameters place the charge sounds,
	 * and z is also the z of the beam start. Sounds branch on client or server, while effects and
	 * particles run only on the server.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double range = 0;
		double t = 0;
		double my = 0;
		double tx = 0;
		double ty = 0;
		double tz = 0;
		double nx = 0;
		double ny = 0;
		double nz = 0;
		double hit = 0;
		Entity wave = null;
		// Reading cnt1 and writing it back plus one makes t equal 1 on the first call when the key
		// is absent, because a missing double reads as zero.
		entity.getPersistentData().m_128347_("cnt1", (entity.getPersistentData().m_128459_("cnt1") + 1));
		t = entity.getPersistentData().m_128459_("cnt1");
		// range scales the steps per call, the hit box, the length limit and every impact radius,
		// volume and particle count below.
		range = ReturnEntitySizeProcedure.execute(entity);
		// my is 80 percent up the caster's height; for a caster 1.8 tall standing at y 64 it is
		// 65.44.
		my = entity.m_20186_() + entity.m_20206_() * 0.8;
		// Refreshes the cooldown effect on every call, on the server only, with its length taken
		// from COOLDOWN_TICKS clamped to at least zero and with amplifier zero.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max((int) entity.getPersistentData().m_128459_("COOLDOWN_TICKS"), 0), Math.max(0, 0), false, true, true));
		// Charge phase, calls 1 to 7. The slowness lasts only 4 ticks at amplifier 3 and is
		// renewed each call, so it ends soon after the skill stops calling.
		if (t < 8) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 4, 3, false, false));
			// First call only: clears the step counter cnt2 that later limits the beam length, and
			// switches the caster to animation values -8 and 6.
			if (t == 1) {
				entity.getPersistentData().m_128347_("cnt2", 0);
				if (entity instanceof LivingEntity _livEnt) {
					if (_livEnt.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
						_livEnt.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-8);
					if (_livEnt.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
						_livEnt.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(6);
				}
				PlayAnimationProcedure.execute(world, entity);
				// The server plays the sound for everyone nearby with no excluded player, while
				// the client plays it only locally. Every sound in this method uses the same
				// split.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, my, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.NEUTRAL, 1,
								0.5f);
					} else {
						_level.m_7785_(x, my, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")),
								SoundSource.NEUTRAL, 1, 0.5f, false);
					}
				}
			}
			// Charge particles sit one look-vector length in front of the caster at height my. The
			// look vector has length one, so this is one block ahead.
			tx = entity.m_20185_() + entity.m_20154_().f_82479_;
			ty = my + entity.m_20154_().f_82480_;
			tz = z + entity.m_20154_().f_82481_;
			// Particles come from a particle command run as a level-4 source placed at tx, ty, tz,
			// so the relative ~ ~ ~ coordinates resolve to that point. The force mode shows them
			// from far away.
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(tx, ty, tz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
						_level.m_7654_(), null).m_81324_(),
						"particle minecraft:soul_fire_flame ~ ~ ~ 0.25 0.25 0.25 0.02 3 force");
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(tx, ty, tz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
						_level.m_7654_(), null).m_81324_(),
						"particle minepiece_all_blue:particle_gas_gas ~ ~ ~ 0.3 0.3 0.3 0.01 2 force");
			// The hiss plays on every third tick of the caster's age, and its pitch rises with the
			// charge: 1.1 at t 1 and 1.7 at t 7.
			if (entity.f_19797_ % 3 == 0) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(tx, ty, tz),
								(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("block.fire.extinguish")),
								SoundSource.NEUTRAL, 0.6f, (float) (1 + 0.1 * t));
					} else {
						_level.m_7785_(tx, ty, tz,
								(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("block.fire.extinguish")),
								SoundSource.NEUTRAL, 0.6f, (float) (1 + 0.1 * t), false);
					}
				}
			}
		}
		// Fire call: swings the main hand, switches to animation values -8 and 7, and stores where
		// the beam starts and which way it travels.
		if (t == 8) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			if (entity instanceof LivingEntity _livEnt) {
				if (_livEnt.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
					_livEnt.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-8);
				if (_livEnt.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
					_livEnt.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(7);
			}
			PlayAnimationProcedure.execute(world, entity);
			// The start is one block ahead along the look vector, and the power keys keep that
			// unit vector. Each later march step therefore moves the tip one block in the
			// direction faced on this call, and turning afterwards does not steer the beam.
			entity.getPersistentData().m_128347_("x_pos", entity.m_20185_() + entity.m_20154_().f_82479_);
			entity.getPersistentData().m_128347_("y_pos", my + entity.m_20154_().f_82480_);
			entity.getPersistentData().m_128347_("z_pos", z + entity.m_20154_().f_82481_);
			entity.getPersistentData().m_128347_("x_power", entity.m_20154_().f_82479_);
			entity.getPersistentData().m_128347_("y_power", entity.m_20154_().f_82480_);
			entity.getPersistentData().m_128347_("z_power", entity.m_20154_().f_82481_);
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_6263_(null, x, my, z,
							(net.minecraft.sounds.SoundEvent) MinepieceModSounds.LASER_BEAM.get(), SoundSource.NEUTRAL, 2,
							0.8f);
				} else {
					_level.m_7785_(x, my, z, (net.minecraft.sounds.SoundEvent) MinepieceModSounds.LASER_BEAM.get(),
							SoundSource.NEUTRAL, 2, 0.8f, false);
				}
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, my, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.NEUTRAL, 1.5f,
							0.6f);
				} else {
					_level.m_7785_(x, my, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")),
							SoundSource.NEUTRAL, 1.5f, 0.6f, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, my, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
						_level.m_7654_(), null).m_81324_(),
						"particle minecraft:soul_fire_flame ~ ~ ~ 0.3 0.3 0.3 0.15 12 force");
		}
		// Beam phase, calls 8 to 99. Call 8 runs this block too, so the beam moves on the same
		// call that fires it. Each call resumes from the stored tip.
		if (t >= 8 && t < 100) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 3, false, false));
			tx = entity.getPersistentData().m_128459_("x_pos");
			ty = entity.getPersistentData().m_128459_("y_pos");
			tz = entity.getPersistentData().m_128459_("z_pos");
			// hit is cleared on each call. Once it is set, the remaining loop passes skip their
			// body, so the tip stays where it stopped.
			hit = 0;
			// march the beam forward one step at a time until it hits a block, a target or its length limit
			for (int index0 = 0; index0 < Math.round(4 * range); index0++) {
				if (hit == 0) {
					nx = tx + entity.getPersistentData().m_128459_("x_power");
					ny = ty + entity.getPersistentData().m_128459_("y_power");
					nz = tz + entity.getPersistentData().m_128459_("z_power");
					// The next position is tested before the tip moves. When that position is a
					// non-air block, the tip stays in the last empty one, and the later explosion
					// happens just outside the block.
					if (!world.m_46859_(BlockPos.m_274561_(nx, ny, nz))) {
						hit = 1;
					} else {
						tx = nx;
						ty = ny;
						tz = nz;
						// cnt2 counts every step since the first call, so it measures the total
						// beam length rather than the steps made in this call.
						entity.getPersistentData().m_128347_("cnt2", (entity.getPersistentData().m_128459_("cnt2") + 1));
						{
							Vec3 _center = new Vec3(tx, ty, tz);
							// Inflating a zero-size box by half of 0.8 + 0.4 * range gives a cube
							// that wide around the new tip, 1.2 blocks for range 1. Targets are
							// sorted nearest first.
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((0.8 + 0.4 * range) / 2d), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// Skips the caster and dead entities. LogicAttackProcedure is
								// asked about each remaining target, and any true result stops the
								// beam, but every target in this box is still processed.
								if ((entityiterator != entity) && entityiterator.m_6084_()) {
									if (LogicAttackProcedure.execute(world, entity, entityiterator)) {
										hit = 1;
									}
								}
							}
						}
						// Length limit: with range 1 the loop makes four steps per call, and the
						// 65th step is the first to exceed 64. Without an earlier hit, that step
						// falls on the seventeenth beam call, t 24.
						if (entity.getPersistentData().m_128459_("cnt2") > 64 * range) {
							hit = 1;
						}
					}
				}
			}
			// Writing the tip back lets the next call continue from here, and lets the impact and
			// afterglow phases find the final point.
			entity.getPersistentData().m_128347_("x_pos", tx);
			entity.getPersistentData().m_128347_("y_pos", ty);
			entity.getPersistentData().m_128347_("z_pos", tz);
			{
				Entity _caamFrom = entity;
				Entity _caamTo = entity;
				// Builds a beam style with radii 0.15 and 0.3 and two colours, then draws from the
				// caster to the current tip. Because it is redrawn on every beam call, the visible
				// beam follows the moving tip.
				var _caam = net.tideborn.cosmetics_and_attachments_mod.api.CAAMCoreAPI.beamStyle()
						.radius(0.15, 0.3)
						.colors(Math.round(net.tideborn.cosmetics_and_attachments_mod.api.CAAMCoreAPI.rgb(
							229, 250, 255)), Math.round(net.tideborn.cosmetics_and_attachments_mod.api.CAAMCoreAPI.rgb(
							102, 224, 255)))
						.lifetime(3)
						.fadeOut(0)
						.shape(3)
						.additive(true)
						.pulse(0.05)
						.texture("", 0.0)
						.id("")
				;
				if (_caamFrom != null) net.tideborn.cosmetics_and_attachments_mod.api.CAAMCoreAPI.beamFromEntityPart(_caamFrom,
						1, 0.0, -0.35, 0.0,
						tx, ty, tz,
						_caam);
			}
			// Soul fire and gas particles mark the tip on every beam call.
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(tx, ty, tz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
						_level.m_7654_(), null).m_81324_(),
						"particle minecraft:soul_fire_flame ~ ~ ~ 0.2 0.2 0.2 0.05 4 force");
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(tx, ty, tz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
						_level.m_7654_(), null).m_81324_(),
						"particle minepiece_all_blue:particle_gas_gas ~ ~ ~ 0.25 0.25 0.25 0.02 2 force");
			// The beacon hum plays at the tip on every fourth tick of the caster's age.
			if (entity.f_19797_ % 4 == 0) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(tx, ty, tz),
								(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("block.beacon.ambient")),
								SoundSource.NEUTRAL, 1.5f, 1.5f);
					} else {
						_level.m_7785_(tx, ty, tz,
								(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("block.beacon.ambient")),
								SoundSource.NEUTRAL, 1.5f, 1.5f, false);
					}
				}
			}
			// Setting cnt1 to 99 makes the next call raise it to 100 and detonate. Without a hit,
			// the beam keeps going until t reaches 100 on its own.
			if (hit == 1) {
				entity.getPersistentData().m_128347_("cnt1", 99);
			}
		}
		// Impact call: redraws a wider beam with radii 0.2 and 0.4 to the final tip, spawns a wave
		// entity there, deals area damage, breaks blocks and sets nearby targets on fire.
		if (t == 100) {
			tx = entity.getPersistentData().m_128459_("x_pos");
			ty = entity.getPersistentData().m_128459_("y_pos");
			tz = entity.getPersistentData().m_128459_("z_pos");
			{
				Entity _caamFrom = entity;
				Entity _caamTo = entity;
				var _caam = net.tideborn.cosmetics_and_attachments_mod.api.CAAMCoreAPI.beamStyle()
						.radius(0.2, 0.4)
						.colors(Math.round(net.tideborn.cosmetics_and_attachments_mod.api.CAAMCoreAPI.rgb(
							229, 250, 255)), Math.round(net.tideborn.cosmetics_and_attachments_mod.api.CAAMCoreAPI.rgb(
							102, 224, 255)))
						.lifetime(3)
						.fadeOut(0)
						.shape(2)
						.additive(true)
						.pulse(0.05)
						.texture("", 0.0)
						.id("")
				;
				if (_caamFrom != null) net.tideborn.cosmetics_and_attachments_mod.api.CAAMCoreAPI.beamFromEntityPart(_caamFrom,
						1, 0.0, -0.35, 0.0,
						tx, ty, tz,
						_caam);
			}
			// The wave entity is created only on the server. The null check covers a failed
			// creation, in which case no wave is spawned.
			if (world instanceof ServerLevel _level) {
				wave = MinepieceModEntities.ENTITY_IMPACT_WAVE.get().m_20615_(_level);
				if (wave != null) {
					wave.m_6027_(tx, ty, tz);
					// The wave takes the caster's yaw with zero pitch. Copying the same angles
					// into the previous-rotation, body and head fields keeps every rotation field
					// consistent from the start.
					wave.m_146922_(entity.m_146908_());
					wave.m_146926_(0);
					wave.m_5618_(wave.m_146908_());
					wave.m_5616_(wave.m_146908_());
					wave.f_19859_ = wave.m_146908_();
					wave.f_19860_ = wave.m_146909_();
					if (wave instanceof LivingEntity _ent) {
						_ent.f_20884_ = _ent.m_146908_();
						_ent.f_20886_ = _ent.m_146908_();
					}
					SetRangedAmmoProcedure.execute(entity, wave);
					// Max health is set before health because setting health is clamped to the
					// maximum. Both end up at 200.
					if (wave instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(Attributes.f_22276_))
						_livEnt.m_21051_(Attributes.f_22276_).m_22100_(200);
					if (wave instanceof LivingEntity _entity)
						_entity.m_21153_(200);
					// cnt6, SIZE 0.1, DATA_mode 2 and the tex_magma texture are all set before the
					// entity is added, so it enters the world already configured.
					wave.getPersistentData().m_128347_("cnt6", 10);
					if (wave instanceof LivingEntity _livEnt) {
						if (_livEnt.m_21204_().m_22171_(MinepieceModAttributes.SIZE.get()))
							_livEnt.m_21051_(MinepieceModAttributes.SIZE.get()).m_22100_(0.1);
					}
					if (wave instanceof EntityImpactWaveEntity _datEntSetL)
						_datEntSetL.m_20088_().m_135381_(EntityImpactWaveEntity.DATA_mode, 2);
					if ((wave instanceof EntityImpactWaveEntity animatable)) {
						animatable.setTexture("tex_magma");
					}
					_level.m_7967_(wave);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(tx, ty, tz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
						_level.m_7654_(), null).m_81324_(), "particle minepiece:particle_shockwave ~ ~ ~ 0 0 0 0 1 force");
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(tx, ty, tz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
						_level.m_7654_(), null).m_81324_(), "particle minecraft:explosion_emitter ~ ~ ~ 0.5 0.5 0.5 0 2 force");
			// Spreads and counts scale with range, and the spreads are rounded to two decimals in
			// the command text. For example, range 1.5 gives a spread of 0.75 and 45 particles
			// here.
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(tx, ty, tz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
								.m_81324_(),
						"particle minecraft:soul_fire_flame ~ ~ ~ " + Math.round(0.5 * range * 100) / 100.0 + " " + Math.round(0.5 * range * 100) / 100.0 + " "
								+ Math.round(0.5 * range * 100) / 100.0 + " 0.35 " + Math.round(30 * range) + " force");
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(tx, ty, tz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
								.m_81324_(),
						"particle minepiece:particle_flame_blue ~ ~ ~ " + Math.round(0.4 * range * 100) / 100.0 + " " + Math.round(0.4 * range * 100) / 100.0 + " "
								+ Math.round(0.4 * range * 100) / 100.0 + " 0.25 " + Math.round(15 * range) + " force");
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(tx, ty, tz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
								.m_81324_(),
						"particle minepiece_all_blue:particle_gas_gas ~ ~ ~ " + Math.round(0.6 * range * 100) / 100.0 + " " + Math.round(0.6 * range * 100) / 100.0 + " "
								+ Math.round(0.6 * range * 100) / 100.0 + " 0.3 " + Math.round(20 * range) + " force");
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(tx, ty, tz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
								.m_81324_(),
						"particle minecraft:large_smoke ~ ~ ~ " + Math.round(0.3 * range * 100) / 100.0 + " " + Math.round(0.3 * range * 100) / 100.0 + " "
								+ Math.round(0.3 * range * 100) / 100.0 + " 0.15 " + Math.round(10 * range) + " force");
			// Blast volumes scale with range: 3 * range for the two explosion sounds and 2 * range
			// for the lightning impact.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(tx, ty, tz),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
							SoundSource.NEUTRAL, (float) (3 * range), 0.7f);
				} else {
					_level.m_7785_(tx, ty, tz,
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
							SoundSource.NEUTRAL, (float) (3 * range), 0.7f, false);
				}
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_6263_(null, tx, ty, tz,
							(net.minecraft.sounds.SoundEvent) MinepieceModSounds.FLAME_EXPLODE.get(), SoundSource.NEUTRAL, (float) (3 * range),
							0.9f);
				} else {
					_level.m_7785_(tx, ty, tz,
							(net.minecraft.sounds.SoundEvent) MinepieceModSounds.FLAME_EXPLODE.get(), SoundSource.NEUTRAL, (float) (3 * range),
							0.9f, false);
				}
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(tx, ty, tz),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.impact")),
							SoundSource.NEUTRAL, (float) (2 * range), 1.2f);
				} else {
					_level.m_7785_(tx, ty, tz,
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.impact")),
							SoundSource.NEUTRAL, (float) (2 * range), 1.2f, false);
				}
			}
			// Attack settings go into the caster's persistent data under fixed keys just before
			// RangeAttackProcedure runs at the tip: damage 18, range 5 * range, knockback 1,
			// projectile_type 2, Effect 3, with the attack flag set.
			entity.getPersistentData().m_128347_("Damage", 18);
			entity.getPersistentData().m_128347_("Range", (5 * range));
			entity.getPersistentData().m_128347_("knockback", 1);
			entity.getPersistentData().m_128347_("projectile_type", 2);
			entity.getPersistentData().m_128347_("Effect", 3);
			entity.getPersistentData().m_128379_("attack", true);
			RangeAttackProcedure.execute(world, tx, ty, tz, entity);
			// Block damage 20 and block range 3.5 * range, plus the noParticle flag, are written
			// before blocks are broken in all directions around the tip.
			entity.getPersistentData().m_128347_("BlockDamage", 20);
			entity.getPersistentData().m_128347_("BlockRange", (3.5 * range));
			entity.getPersistentData().m_128379_("noParticle", true);
			BlockDestroyAllDirectionProcedure.execute(world, tx, ty, tz, entity);
			{
				Vec3 _center = new Vec3(tx, ty, tz);
				// A second sweep covers a cube 5 * range wide around the tip and runs after the
				// area attack. It sets every target that LogicAttackProcedure accepts on fire for
				// 6 seconds.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((5 * range) / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if ((entityiterator != entity) && entityiterator.m_6084_()) {
						if (LogicAttackProcedure.execute(world, entity, entityiterator)) {
							entityiterator.m_20254_(6);
						}
					}
				}
			}
		}
		// Afterglow after the impact: on every second tick of the caster's age, soul fire and
		// smoke appear at the stored tip. Their horizontal spread scales with range and their
		// vertical spread is fixed.
		if (t > 100) {
			if (entity.f_19797_ % 2 == 0) {
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"), entity.getPersistentData().m_128459_("z_pos")), Vec2.f_82462_,
									_level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							"particle minecraft:soul_fire_flame ~ ~ ~ " + Math.round(0.8 * range * 100) / 100.0 + " 0.3 " + Math.round(0.8 * range * 100) / 100.0 + " 0.02 " + Math.round(4 * range) + " force");
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"), entity.getPersistentData().m_128459_("z_pos")), Vec2.f_82462_,
									_level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							"particle minecraft:smoke ~ ~ ~ " + Math.round(0.6 * range * 100) / 100.0 + " 0.4 " + Math.round(0.6 * range * 100) / 100.0 + " 0.03 3 force");
			}
			// From call 116 on, the skill value is cleared and the caster switches to animation
			// values -49 and 1. This block repeats on each later call that still gets here.
			if (t > 115) {
				entity.getPersistentData().m_128347_("skill", 0);
				if (entity instanceof LivingEntity _livEnt) {
					if (_livEnt.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
						_livEnt.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-49);
					if (_livEnt.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
						_livEnt.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(1);
				}
				PlayAnimationProcedure.execute(world, entity);
			}
		}
	}
}
