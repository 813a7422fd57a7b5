/*
 * Runs one tick of a charged area skill, keeping all of its state in the entity's persistent data
 * and using the "cnt1" counter to move through phases on each call. Ticks 1 to 10 aim at the block
 * the entity looks at, or at the nearest entity near that point for which LogicAttackProcedure
 * returns true. Holding "PRESS_Z" on tick 10 keeps the counter there while "cnt6" charges up. Tick
 * 11 plays the release, then one small blast per tick goes off around a ring at the stored target,
 * followed by one large blast that damages, knocks back and breaks blocks. Expanding gas, a second
 * hit and lingering particles follow, and "skill" is set to 0 thirty-one ticks after the large
 * blast. Each hit writes "Damage", "Range" and related keys just before calling the shared attack
 * procedures, so that order has to be kept.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.init.MinepieceModSounds;
import net.mcreator.minepiece.procedures.BlockDestroyAllDirectionProcedure;
import net.mcreator.minepiece.procedures.KnockbackProcedure;
import net.mcreator.minepiece.procedures.LogicAttackProcedure;
import net.mcreator.minepiece.procedures.PlayAnimationProcedure;
import net.mcreator.minepiece.procedures.RangeAttackProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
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
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Has no fields, so nothing is kept between ticks except what is written to the entity's
 * persistent data.
 */
public class SkillGastanetProcedure {
	/**
	 * Meant to be called once per tick with x, y, z at the caster; those coordinates place the
	 * caster's own sounds and particles, while every hit uses the stored target. A null entity
	 * does nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Every local starts at 0 and is recomputed on each call.
		double scale = 0;
		double g_max = 0;
		double ringR = 0;
		double fin = 0;
		double d = 0;
		double n = 0;
		double ang = 0;
		double gx = 0;
		double gy = 0;
		double gz = 0;
		double cx = 0;
		double cy = 0;
		double cz = 0;
		double hy = 0;
		double idx = 0;
		double pts = 0;
		double phi = 0;
		double rad = 0;
		double theta = 0;
		double px = 0;
		double py = 0;
		double pz = 0;
		double step = 0;
		double cd = 0;
		double rng = 0;
		// Advances the phase counter before reading it, so the first call sees step 1; the charge
		// hold later writes 9 back so that the next call sees 10 again.
		entity.getPersistentData().m_128347_("cnt1", entity.getPersistentData().m_128459_("cnt1") + 1.0);
		step = entity.getPersistentData().m_128459_("cnt1");
		// The entity's tick count, used only as a time-varying angle offset so rings and spheres
		// start at a different rotation on each cast.
		cd = entity.f_19797_;
		scale = ReturnEntitySizeProcedure.execute(entity);
		// Charge level, from 0 to 5 in steps of 0.125. It is read here before the hold branch
		// raises it, so a raise only takes effect from the next tick.
		g_max = entity.getPersistentData().m_128459_("cnt6");
		// Number of ring blasts. It is rounded to a whole number so the step comparisons against
		// it are exact: charge 0 gives 6 and charge 5 gives 16.
		n = Math.round(6.0 + 2.0 * g_max);
		// Ring radius around the target: 2 blocks at charge 0 and 6 at charge 5, for scale 1.
		ringR = (2.0 + 0.8 * g_max) * scale;
		// Tick of the large blast, the first tick after the last ring blast at 11 + n. Charge 0
		// gives 18 and charge 5 gives 28.
		fin = 12.0 + n;
		// Radius of the large blast and the outer size the gas sphere grows towards: 12 at charge
		// 0 up to 32 at charge 5, for scale 1.
		rng = (12.0 + 4.0 * g_max) * scale;
		// Ticks since the large blast. It is negative before it and 0 on it, and it drives every
		// aftermath phase.
		d = step - fin;
		// Sounds at the caster are placed at 70% of its height rather than at its feet.
		hy = y + entity.m_20206_() * 0.7;

		// Server side only, a cooldown effect lasting "COOLDOWN_TICKS" (clamped to at least 0) is
		// applied again on every call while the skill runs, at amplifier 0, visible and with its
		// icon.
		if (entity instanceof LivingEntity _minePieceLiving && !_minePieceLiving.m_9236_().m_5776_()) {
			_minePieceLiving.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max(0, (int) entity.getPersistentData().m_128459_("COOLDOWN_TICKS")), Math.max(0, 0),
					(false), (true), (true)));
		}
		// Reads the stored target. Once charging ends these values stop changing, so every later
		// blast centres on where the aim was on the last charge tick.
		cx = entity.getPersistentData().m_128459_("x_pos");
		cy = entity.getPersistentData().m_128459_("y_pos");
		cz = entity.getPersistentData().m_128459_("z_pos");
		// Charge phase: aim at the looked-at block, or snap to the nearest valid target
		if (step <= 10.0) {
			// A 2-tick effect at amplifier 3 is applied again on each charge tick, so it lapses
			// shortly after charging stops.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 3, false, false));
			// First tick only: resets the hold counter "cnt5" and the charge "cnt6", sets the two
			// animation attributes, plays the animation and plays a priming sound.
			if (step == 1.0) {
				entity.getPersistentData().m_128347_("cnt5", 0);
				entity.getPersistentData().m_128347_("cnt6", 0);
				{
					Entity _ent = entity;
					if (_ent instanceof LivingEntity livingEntity) {
						// Each attribute is set only when the entity's attribute map has it, so
						// entities without these attributes skip the step.
						if (livingEntity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
							livingEntity.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-19);
						if (livingEntity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
							livingEntity.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(3);
					}
				}
				PlayAnimationProcedure.execute(world, entity);
				// Sound pattern used throughout: on the server the sound is played for nearby
				// players, and on the client it is only played locally.
				if (world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_5594_(null, BlockPos.m_274561_(x, hy, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.creeper.primed"))), SoundSource.NEUTRAL, 1, 0.6f);
					else
						_level.m_7785_(x, hy, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.creeper.primed"))), SoundSource.NEUTRAL, 1,
								0.6f, false);
				}
			}
			{
				// Three identical block ray casts run from the eye along the view, with reach (16
				// + 4 * charge) * scale; each one keeps one coordinate of the hit point. Fluids
				// are ignored, and a miss gives the ray's end point, so the target never lies
				// farther than the reach. At charge 0 and scale 1 the reach is 16.
				double _setval = entity != null ? entity
						.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(Math.max(0, (16.0 + 4.0 * g_max) * scale))), ClipContext.Block.COLLIDER,
								ClipContext.Fluid.NONE, entity))
						.m_82450_().f_82479_ : 0;
				entity.getPersistentData().m_128347_("x_pos", _setval);
			}
			{
				double _setval = entity != null ? entity
						.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(Math.max(0, (16.0 + 4.0 * g_max) * scale))), ClipContext.Block.COLLIDER,
								ClipContext.Fluid.NONE, entity))
						.m_82450_().f_82480_ : 0;
				entity.getPersistentData().m_128347_("y_pos", _setval);
			}
			{
				double _setval = entity != null ? entity
						.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(Math.max(0, (16.0 + 4.0 * g_max) * scale))), ClipContext.Block.COLLIDER,
								ClipContext.Fluid.NONE, entity))
						.m_82450_().f_82481_ : 0;
				entity.getPersistentData().m_128347_("z_pos", _setval);
			}
			// Read again so the entity search centres on this tick's ray hit rather than on the
			// previous target.
			cx = entity.getPersistentData().m_128459_("x_pos");
			cy = entity.getPersistentData().m_128459_("y_pos");
			cz = entity.getPersistentData().m_128459_("z_pos");
			{
				final Vec3 _center = new Vec3(cx, cy, cz);
				// Collects entities in a cube 6 * scale wide around the aim point and sorts them
				// nearest first, so the first match in the loop is the closest one.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(6.0 * scale / 2), e -> true).stream().sorted(new Object() {
					Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
						return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(_x, _y, _z)));
					}
				}.compareDistOf(_center.f_82479_, _center.f_82480_, _center.f_82481_)).toList();
				for (Entity entityiterator : _entfound) {
					// Skips the caster itself and dead entities.
					if (entityiterator != entity && entityiterator.m_6084_()) {
						// The first entity for which LogicAttackProcedure returns true replaces
						// the aim point with its own position, which snaps the skill onto it.
						if ((LogicAttackProcedure.execute(world, entity, entityiterator))) {
							{
								double _setval = entityiterator.m_20185_();
								entity.getPersistentData().m_128347_("x_pos", _setval);
							}
							{
								double _setval = entityiterator.m_20186_();
								entity.getPersistentData().m_128347_("y_pos", _setval);
							}
							{
								double _setval = entityiterator.m_20189_();
								entity.getPersistentData().m_128347_("z_pos", _setval);
							}
							// Only the nearest matching entity is used.
							break;
						}
					}
				}
			}
			cx = entity.getPersistentData().m_128459_("x_pos");
			cy = entity.getPersistentData().m_128459_("y_pos");
			cz = entity.getPersistentData().m_128459_("z_pos");
			// Particles are spawned by running the particle command as the server at the given
			// position with permission level 4, and "~ ~ ~" resolves to that position.
			// Math.round(v * 100) / 100.0 cuts each spread to two decimals for the command text;
			// for example, a width of 0.6 gives 0.3.
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_()
						.m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
										.m_81324_(),
								"particle minecraft:crit ~ ~ ~ " + Math.round(entity.m_20205_() * 0.5 * 100.0) / 100.0 + " 0 " + Math.round(entity.m_20205_() * 0.5 * 100.0) / 100.0 + " 1 "
										+ Math.round(3.0 * scale) + " force");
			// At full charge the caster shows enchanted-hit sparks and an explosion puff every 6
			// ticks; below full charge it shows only crit sparks.
			if (g_max >= 5) {
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_()
							.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y + entity.m_20206_() * 0.5, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
									_level.m_7654_(), null).m_81324_(),
									"particle minecraft:enchanted_hit ~ ~ ~ " + Math.round(entity.m_20205_() * 0.5 * 100.0) / 100.0 + " " + Math.round(entity.m_20206_() * 0.5 * 100.0) / 100.0
											+ " " + Math.round(entity.m_20205_() * 0.5 * 100.0) / 100.0 + " 0 " + Math.round(2.0 * scale) + " force");
				if (entity.f_19797_ % 6 == 0) {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_()
								.m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y + entity.m_20206_() * 0.5, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
												_level.m_7654_(), null).m_81324_(),
										"particle minecraft:explosion ~ ~ ~ " + Math.round(entity.m_20205_() * 0.5 * 100.0) / 100.0 + " " + Math.round(entity.m_20206_() * 0.5 * 100.0) / 100.0
												+ " " + Math.round(entity.m_20205_() * 0.5 * 100.0) / 100.0 + " 0 1 force");
				}
			} else {
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_()
							.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y + entity.m_20206_() * 0.5, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
									_level.m_7654_(), null).m_81324_(),
									"particle minecraft:crit ~ ~ ~ " + Math.round(entity.m_20205_() * 0.5 * 100.0) / 100.0 + " " + Math.round(entity.m_20206_() * 0.5 * 100.0) / 100.0 + " "
											+ Math.round(entity.m_20205_() * 0.5 * 100.0) / 100.0 + " 0 " + Math.round(2.0 * scale) + " force");
			}
			// Every 4 ticks, gas gathers at the aim point to mark the target, spread over 30% of
			// the ring radius.
			if (entity.f_19797_ % 4 == 0) {
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_()
							.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(cx, cy + 1.0, cz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
									.m_81324_(),
									"particle minepiece_all_blue:particle_gas_gas ~ ~ ~ " + Math.round(ringR * 0.3 * 100.0) / 100.0 + " " + Math.round(ringR * 0.3 * 100.0) / 100.0
											+ " " + Math.round(ringR * 0.3 * 100.0) / 100.0 + " 0.01 3 force");
			}
			// Hissing sound every 6 ticks, with pitch rising by 0.1 per charge level.
			if (entity.f_19797_ % 6 == 0) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_5594_(null, BlockPos.m_274561_(x, hy, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("block.fire.extinguish"))), SoundSource.NEUTRAL, 0.5f,
								(float) (1.2 + 0.1 * g_max));
					else
						_level.m_7785_(x, hy, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("block.fire.extinguish"))), SoundSource.NEUTRAL, 0.5f,
								(float) (1.2 + 0.1 * g_max), false);
				}
			}
			// Holding Z keeps the skill at the last charge tick and builds up charge
			if (step == 10.0 && (entity.getPersistentData().m_128471_("PRESS_Z")) && entity.getPersistentData().m_128459_("cnt5") < 60) {
				// Counts held ticks up to 60. Once 60 is reached the hold ends and the skill moves
				// on, even if Z is still held.
				entity.getPersistentData().m_128347_("cnt5", entity.getPersistentData().m_128459_("cnt5") + 1.0);
				// Charge rises by 0.125 per held tick and stops at 5 after 40 ticks. The value
				// 0.125 adds exactly in binary, so the sum reaches 5.0 with no drift.
				if (entity.getPersistentData().m_128459_("cnt6") < 5) {
					entity.getPersistentData().m_128347_("cnt6", entity.getPersistentData().m_128459_("cnt6") + 0.125);
				}
				if (entity.f_19797_ % 10 == 0) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_())
							_level.m_5594_(null, BlockPos.m_274561_(x, hy, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.creeper.primed"))), SoundSource.NEUTRAL, 1,
									(float) (0.5 + 0.2 * g_max));
						else
							_level.m_7785_(x, hy, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.creeper.primed"))), SoundSource.NEUTRAL, 1,
									(float) (0.5 + 0.2 * g_max), false);
					}
				}
				// Writing 9 makes the next call's increment give 10 again, so this tick repeats.
				// The aim and the entity snap keep updating while Z is held, and tick 11 only
				// comes after release or after the 60-tick cap.
				entity.getPersistentData().m_128347_("cnt1", 9);
			}
		}
		// Release tick: swings the main hand, switches the animation attribute, and plays launch
		// sounds and particles at the caster.
		if (step == 11.0) {
			{
				Entity _ent = entity;
				if (_ent instanceof LivingEntity _entity)
					_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			}
			{
				Entity _ent = entity;
				if (_ent instanceof LivingEntity livingEntity) {
					if (livingEntity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
						livingEntity.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-19);
					if (livingEntity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
						livingEntity.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(2);
				}
			}
			PlayAnimationProcedure.execute(world, entity);
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_5594_(null, BlockPos.m_274561_(x, hy, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("block.note_block.hat"))), SoundSource.NEUTRAL,
							(float) 2, 2);
				else
					_level.m_7785_(x, hy, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("block.note_block.hat"))), SoundSource.NEUTRAL, 2, 2, false);
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_5594_(null, BlockPos.m_274561_(x, hy, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.firework_rocket.blast"))), SoundSource.NEUTRAL, 1.5f, 0.8f);
				else
					_level.m_7785_(x, hy, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.firework_rocket.blast"))), SoundSource.NEUTRAL, 1.5f,
							0.8f, false);
			}
			// Flame and spark puffs at the caster's chest height mark the release.
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_()
						.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, hy, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minecraft:flame ~ ~ ~ 0.2 0.2 0.2 0.08 10 force");
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_()
						.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, hy, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minepiece:particle_fire_spark ~ ~ ~ 0.2 0.2 0.2 0.1 4 force");
		}
		// One blast per tick around the ring of gas
		if (step >= 12.0 && step <= 11 + n) {
			// n is a double, so 360 / n is not truncated. Because cd also rises between calls,
			// consecutive blasts are 360 / n + 12 degrees apart when the method is called once per
			// tick; with n = 6, steps 12 to 17 are 72 degrees apart.
			ang = cd * 12.0 + (step - 12.0) * (360 / n);
			// Places the blast on a horizontal circle of radius ringR around the stored target.
			gx = cx + Math.cos(Math.toRadians(ang)) * ringR;
			gz = cz + Math.sin(Math.toRadians(ang)) * ringR;
			// Height sits 1 block above the target and varies by up to 15% of the ring radius on a
			// faster angle, so neighbouring blasts end up at different heights.
			gy = cy + 1.0 + Math.sin(Math.toRadians(ang * 3.0 + cd * 20.0)) * 0.15 * ringR;
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_()
						.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(gx, gy, gz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minecraft:explosion ~ ~ ~ 0.3 0.3 0.3 0 2 force");
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_()
						.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(gx, gy, gz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minecraft:flame ~ ~ ~ 0.3 0.3 0.3 0.12 " + Math.round(6.0 * scale) + " force");
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_()
						.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(gx, gy, gz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minepiece_all_blue:particle_gas_gas ~ ~ ~ 0.3 0.3 0.3 0.2 " + Math.round(8.0 * scale) + " force");
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(gx, gy, gz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						"particle minecraft:large_smoke ~ ~ ~ 0.2 0.2 0.2 0.02 2 force");
			// Pitch climbs by 0.03 per step, so step 12 plays at 1.26 and later blasts sound
			// higher.
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_5594_(null, BlockPos.m_274561_(gx, gy, gz),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.generic.explode"))), SoundSource.NEUTRAL, 1.5f,
							(float) (1.2 + (step - 10.0) * 0.03));
				else
					_level.m_7785_(gx, gy, gz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.generic.explode"))), SoundSource.NEUTRAL, 1.5f,
							(float) (1.2 + (step - 10.0) * 0.03), false);
			}
			// Hit settings for one blast, written just before RangeAttackProcedure runs at the
			// blast point. Damage is 5 at charge 0 and 7.5 at charge 5.
			entity.getPersistentData().m_128347_("Damage", 5 * (1 + 0.1 * g_max));
			entity.getPersistentData().m_128347_("Range", (3.0 + 0.5 * g_max) * scale);
			entity.getPersistentData().m_128347_("knockback", 0.3);
			entity.getPersistentData().m_128347_("projectile_type", 2);
			entity.getPersistentData().m_128379_("attack", true);
			RangeAttackProcedure.execute(world, gx, gy, gz, entity);
			{
				final Vec3 _center = new Vec3(gx, gy, gz);
				// This search box is a cube as wide as the blast's Range, so it reaches half that
				// Range from the blast point along each axis.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(((3.0 + 0.5 * g_max) * scale) / 2), e -> true).stream()
						.sorted(new Object() {
							Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
								return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(_x, _y, _z)));
							}
						}.compareDistOf(_center.f_82479_, _center.f_82480_, _center.f_82481_)).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator != entity && entityiterator.m_6084_()) {
						if ((LogicAttackProcedure.execute(world, entity, entityiterator))) {
							// Each matching entity in the box gets m_20254_ with 3.
							entityiterator.m_20254_(3);
						}
					}
				}
			}
		}
		// The large blast comes on the tick after the last ring blast and centres on the stored
		// target rather than on the caster.
		if (step == fin) {
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(cx, cy + 0.2, cz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						"particle minepiece:particle_shockwave ~ ~ ~ 0 0 0 0 1 force");
			// The emitter count is 1 + charge, rounded, which gives 6 at full charge.
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_()
						.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(cx, cy + 1.0, cz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minecraft:explosion_emitter ~ ~ ~ " + Math.round(ringR * 0.3 * 100.0) / 100.0 + " 0.5 " + Math.round(ringR * 0.3 * 100.0) / 100.0 + " 0 "
										+ Math.round(1 + g_max) + " force");
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_()
						.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(cx, cy + 1.0, cz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minecraft:explosion ~ ~ ~ " + Math.round(ringR * 0.7 * 100.0) / 100.0 + " " + Math.round(ringR * 0.4 * 100.0) / 100.0 + " "
										+ Math.round(ringR * 0.7 * 100.0) / 100.0 + " 1 " + Math.round(5.0 * scale + 2.0 * n) + " force");
			// Gas cloud whose count and speed grow with charge: 40 particles at speed 0.4 at
			// charge 0 and scale 1, and 140 at speed 0.9 at charge 5.
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_()
						.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(cx, cy + 1.0, cz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minepiece_all_blue:particle_gas_gas ~ ~ ~ " + Math.round(ringR * 0.5 * 100.0) / 100.0 + " " + Math.round(ringR * 0.5 * 100.0) / 100.0 + " "
										+ Math.round(ringR * 0.5 * 100.0) / 100.0 + " " + Math.round((0.4 + 0.1 * g_max) * 100.0) / 100.0 + " "
										+ Math.round((40.0 + 20.0 * g_max) * scale) + " force");
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_()
						.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(cx, cy + 1.0, cz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minecraft:flame ~ ~ ~ " + Math.round(ringR * 0.6 * 100.0) / 100.0 + " 1 " + Math.round(ringR * 0.6 * 100.0) / 100.0 + " "
										+ Math.round((0.3 + 0.05 * g_max) * 100.0) / 100.0 + " " + Math.round((30.0 + 10.0 * g_max) * scale) + " force");
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_()
						.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(cx, cy + 1.0, cz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minecraft:large_smoke ~ ~ ~ " + Math.round(0.1 * scale * 100.0) / 100.0 + " " + Math.round(0.1 * scale * 100.0) / 100.0 + " "
										+ Math.round(0.1 * scale * 100.0) / 100.0 + " 1 " + Math.round(15.0 * scale) + " force");
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_5594_(null, BlockPos.m_274561_(cx, cy, cz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.generic.explode"))), SoundSource.NEUTRAL,
							(float) (2 * scale), 0.75f);
				else
					_level.m_7785_(cx, cy, cz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.generic.explode"))), SoundSource.NEUTRAL, (float) (2 * scale),
							0.75f, false);
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_5594_(null, BlockPos.m_274561_(cx, cy, cz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.generic.explode"))), SoundSource.NEUTRAL,
							(float) (4 * scale), 0.5f);
				else
					_level.m_7785_(cx, cy, cz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.generic.explode"))), SoundSource.NEUTRAL, (float) (4 * scale),
							0.5f, false);
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_6263_(null, cx, cy, cz, MinepieceModSounds.FLAME_EXPLODE.get(), SoundSource.NEUTRAL, (float) (2 * scale), 1);
				else
					_level.m_7785_(cx, cy, cz, MinepieceModSounds.FLAME_EXPLODE.get(), SoundSource.NEUTRAL, (float) (2 * scale), 1, false);
			}
			// Thunder only plays from charge 2.5 up, which takes 20 held ticks.
			if (g_max >= 2.5) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_5594_(null, BlockPos.m_274561_(cx, cy, cz),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.lightning_bolt.thunder"))), SoundSource.NEUTRAL, (float) (2 * scale),
								0.6f);
					else
						_level.m_7785_(cx, cy, cz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.lightning_bolt.thunder"))), SoundSource.NEUTRAL,
								(float) (2 * scale), 0.6f, false);
				}
			}
			// Main hit: 24 damage at charge 0 and 36 at charge 5, over radius rng, with knockback
			// from 1.5 to 3.
			entity.getPersistentData().m_128347_("Damage", 24 * (1 + 0.1 * g_max));
			entity.getPersistentData().m_128347_("Range", rng);
			entity.getPersistentData().m_128347_("knockback", 1.5 + 0.3 * g_max);
			entity.getPersistentData().m_128347_("projectile_type", 2);
			entity.getPersistentData().m_128379_("attack", true);
			RangeAttackProcedure.execute(world, cx, cy, cz, entity);
			// Block settings and "noParticle" are written just before
			// BlockDestroyAllDirectionProcedure runs at the target. Its range goes from 4 to 11.5
			// blocks, for scale 1.
			entity.getPersistentData().m_128347_("BlockDamage", 6);
			entity.getPersistentData().m_128347_("BlockRange", (4.0 + 1.5 * g_max) * scale);
			entity.getPersistentData().m_128379_("noParticle", true);
			BlockDestroyAllDirectionProcedure.execute(world, cx, cy, cz, entity);
			// "knockback" and "Range" are written again, so KnockbackProcedure gets these values
			// whatever the two calls above left in those shared keys.
			entity.getPersistentData().m_128347_("knockback", 1.5 + 0.3 * g_max);
			entity.getPersistentData().m_128347_("Range", rng);
			KnockbackProcedure.execute(world, cx, cy, cz, entity);
			{
				final Vec3 _center = new Vec3(cx, cy, cz);
				// The box is rng wide, so it reaches rng / 2 from the target along each axis.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(rng / 2), e -> true).stream()
						.sorted(new Object() {
							Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
								return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(_x, _y, _z)));
							}
						}.compareDistOf(_center.f_82479_, _center.f_82480_, _center.f_82481_)).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator != entity && entityiterator.m_6084_()) {
						if ((LogicAttackProcedure.execute(world, entity, entityiterator))) {
							// The value is 5 + charge truncated to an int: charge 0 gives 5,
							// charge 2.375 gives 7 and full charge gives 10.
							entityiterator.m_20254_((int) (5.0 + g_max));
						}
					}
				}
			}
		}
		if (step > fin && d <= 8.0) {
			// Expanding sphere of gas, points spread by the golden angle
			if (d % 2.0 == 0.0) {
				idx = 0.0;
				pts = Math.round(20.0 + 4.0 * g_max);
				for (int index0 = 0; index0 < (int) pts; index0++) {
					// phi is the point's height on a unit sphere, stepping evenly from just under
					// 1 to just over -1; with pts = 20, index 0 gives 0.95 and index 19 gives
					// -0.95.
					phi = 1.0 - 2.0 * (idx + 0.5) / pts;
					// Horizontal radius at that height, so each point lies on the unit sphere
					// before scaling.
					rad = Math.sqrt(1 - phi * phi);
					// Each point turns 137.508 degrees from the one before, so the points never
					// line up in columns, and cd rotates the whole pattern over time.
					theta = idx * 137.508 + cd * 3.0;
					// Sphere radius grows linearly from ringR at d = 0 to 70% of rng at d = 8. At
					// charge 0 and scale 1 this is 2 + (8.4 - 2) * d / 8, which gives 5.2 at d = 4
					// and 8.4 at d = 8.
					px = cx + Math.cos(Math.toRadians(theta)) * rad * (ringR + (rng * 0.7 - ringR) * (d / 8.0));
					py = cy + 1.0 + phi * (ringR + (rng * 0.7 - ringR) * (d / 8.0));
					pz = cz + Math.sin(Math.toRadians(theta)) * rad * (ringR + (rng * 0.7 - ringR) * (d / 8.0));
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(px, py, pz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minepiece_all_blue:particle_gas_gas ~ ~ ~ 0.2 0.2 0.2 0.02 2 force");
					// Flames appear only on every third point: indices 0, 3, 6 and so on.
					if (idx % 3.0 == 0.0) {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(px, py, pz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									"particle minecraft:flame ~ ~ ~ 0.2 0.2 0.2 0.03 2 force");
					}
					idx = idx + 1.0;
				}
			}
			// Three ticks after the blast: a second shockwave, a sound, and n bursts on a ring of
			// radius 1.7 * ringR, turned by d * 15 = 45 degrees.
			if (d == 3.0) {
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(cx, cy + 0.2, cz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							"particle minepiece:particle_shockwave ~ ~ ~ 0 0 0 0 1 force");
				if (world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_5594_(null, BlockPos.m_274561_(cx, cy, cz),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.generic.explode"))), SoundSource.NEUTRAL, (float) (2 * scale), 0.9f);
					else
						_level.m_7785_(cx, cy, cz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.generic.explode"))), SoundSource.NEUTRAL, (float) (2 * scale),
								0.9f, false);
				}
				idx = 0.0;
				// idx follows the loop index as a double, so it keeps the angle arithmetic in
				// doubles.
				for (int index1 = 0; index1 < (int) n; index1++) {
					ang = idx * (360 / n) + d * 15.0;
					gx = cx + Math.cos(Math.toRadians(ang)) * ringR * 1.7;
					gz = cz + Math.sin(Math.toRadians(ang)) * ringR * 1.7;
					gy = cy + 0.5;
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(gx, gy, gz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minecraft:explosion ~ ~ ~ 0.3 0.3 0.3 0 1 force");
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(gx, gy, gz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minecraft:flame ~ ~ ~ 0.4 0.6 0.4 0.1 6 force");
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(gx, gy, gz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minepiece_all_blue:particle_gas_gas ~ ~ ~ 0.5 0.5 0.5 0.08 4 force");
					idx = idx + 1.0;
				}
			}
			// Six ticks after the blast: sounds, a second hit, and n bursts on a wider ring of
			// radius 2.5 * ringR, turned by 90 degrees.
			if (d == 6.0) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_5594_(null, BlockPos.m_274561_(cx, cy, cz),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.generic.explode"))), SoundSource.NEUTRAL, (float) (2 * scale), 1.1f);
					else
						_level.m_7785_(cx, cy, cz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.generic.explode"))), SoundSource.NEUTRAL, (float) (2 * scale),
								1.1f, false);
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_6263_(null, cx, cy, cz, MinepieceModSounds.FLAME_EXPLODE.get(), SoundSource.NEUTRAL, (float) (2 * scale), 1.2f);
					else
						_level.m_7785_(cx, cy, cz, MinepieceModSounds.FLAME_EXPLODE.get(), SoundSource.NEUTRAL, (float) (2 * scale), 1.2f, false);
				}
				entity.getPersistentData().m_128347_("Damage", 6 * (1 + 0.1 * g_max));
				// Damage is 6 at charge 0 and 9 at charge 5. The hit radius follows the ring:
				// charge 0 and scale 1 give 2 * 2.5 + 3 = 8.
				entity.getPersistentData().m_128347_("Range", ringR * 2.5 + 3.0 * scale);
				entity.getPersistentData().m_128347_("knockback", 0.5);
				entity.getPersistentData().m_128347_("projectile_type", 2);
				entity.getPersistentData().m_128379_("attack", true);
				// This hit centres on the target, not on the ring points drawn below it.
				RangeAttackProcedure.execute(world, cx, cy, cz, entity);
				idx = 0.0;
				for (int index2 = 0; index2 < (int) n; index2++) {
					ang = idx * (360 / n) + d * 15.0;
					gx = cx + Math.cos(Math.toRadians(ang)) * ringR * 2.5;
					gz = cz + Math.sin(Math.toRadians(ang)) * ringR * 2.5;
					gy = cy + 0.5;
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(gx, gy, gz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minecraft:explosion ~ ~ ~ 0.3 0.3 0.3 0 1 force");
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(gx, gy, gz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minecraft:flame ~ ~ ~ 0.4 0.6 0.4 0.1 6 force");
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(gx, gy, gz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minepiece_all_blue:particle_gas_gas ~ ~ ~ 0.5 0.5 0.5 0.08 4 force");
					idx = idx + 1.0;
				}
			}
		}
		// From 9 ticks after the blast onwards, flame, gas and smoke linger at the target every 3
		// ticks until the skill ends.
		if (d > 8.0) {
			if (entity.f_19797_ % 3 == 0) {
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(cx, cy + 0.5, cz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							"particle minecraft:flame ~ ~ ~ " + Math.round(ringR * 0.8 * 100.0) / 100.0 + " 0.3 " + Math.round(ringR * 0.8 * 100.0) / 100.0 + " 0.02 "
									+ Math.round(6.0 + 2.0 * g_max) + " force");
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(cx, cy + 1.0, cz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							"particle minepiece_all_blue:particle_gas_gas ~ ~ ~ " + Math.round(ringR * 0.6 * 100.0) / 100.0 + " " + Math.round(ringR * 0.6 * 100.0) / 100.0 + " "
									+ Math.round(ringR * 0.6 * 100.0) / 100.0 + " 0.02 " + Math.round(4.0 + 2.0 * g_max) + " force");
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(cx, cy + 1.5, cz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							"particle minecraft:large_smoke ~ ~ ~ " + Math.round(ringR * 0.5 * 100.0) / 100.0 + " 0.5 " + Math.round(ringR * 0.5 * 100.0) / 100.0 + " 0.05 4 force");
			}
		}
		// Writing 0 to "skill" ends the skill. With d rising by one per call, this happens 31
		// ticks after the large blast; at charge 0 that is step 49.
		if (d > 30.0) {
			{
				double _setval = (double) 0;
				entity.getPersistentData().m_128347_("skill", _setval);
			}
		}
	}
}
