/*
 * Runs one tick of a stomp skill as a four-stage state machine whose progress is kept in the
 * entity's persistent data: cnt1 counts ticks within the current stage, cnt3 holds the stage, and
 * cnt6 holds the charge built up during stage 0. Each call derives scaled values such as the blast
 * radius from the entity size, the charge and a haki bonus, then runs only the branch for the
 * stage read at the start of the call. A stage change written during a call therefore takes effect
 * on the next call. Stage 0 charges, stage 1 leaps, stage 2 dives and records the landing point in
 * x_pos, y_pos and z_pos, and stage 3 strikes around that point, then clears cnt3 and skill.
 * Inputs for the attack procedures, such as Damage, Range and knockback, are written into
 * persistent data just before each call to them.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.minepiece.MinepieceMod;
import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.init.MinepieceModSounds;
import net.mcreator.minepiece.procedures.BlockDestroyAllDirectionProcedure;
import net.mcreator.minepiece.procedures.DamageFixProcedure;
import net.mcreator.minepiece.procedures.GetDistanceProcedure;
import net.mcreator.minepiece.procedures.KnockbackProcedure;
import net.mcreator.minepiece.procedures.LogicCanUseHaoshokuHakiWearProcedure;
import net.mcreator.minepiece.procedures.ParticleGeneratorCircleProcedure;
import net.mcreator.minepiece.procedures.PlayAnimationEntity2Procedure;
import net.mcreator.minepiece.procedures.PlayAnimationProcedure;
import net.mcreator.minepiece.procedures.RangeAttackProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepiece.procedures.SetupAnimationsProcedure;
import net.mcreator.minepieceallblue.entity.LokiEntity;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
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
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

public class SkillLokiStompProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double t = 0;
		double stage = 0;
		double range = 0;
		double buff = 0;
		double charge = 0;
		double rad = 0;
		double cx = 0;
		double cy = 0;
		double cz = 0;
		double ix = 0;
		double iy = 0;
		double iz = 0;
		double d = 0;
		double fx = 0;
		double fz = 0;
		double fx2 = 0;
		double fz2 = 0;
		double i = 0;
		double ang = 0;
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max((int) entity.getPersistentData().getDouble("COOLDOWN_TICKS"), 0), Math.max(0, 0), false, true, true));
		// Everything that follows runs only on the server side, so the stage counters are never
		// advanced by a client-side call.
		if (!world.isClientSide()) {
			range = ReturnEntitySizeProcedure.execute(entity);
			buff = 1;
			if (LogicCanUseHaoshokuHakiWearProcedure.execute(entity))
				buff = 1.3;
			// cnt6 ranges from 0 to 5, so charge ranges from 1.0 to 1.5. This value is read before
			// stage 0 can change cnt6 on this tick.
			charge = 1 + entity.getPersistentData().getDouble("cnt6") * 0.1;
			// Worked example: with range 1, full charge (1.5) and haki (1.3), rad = 12 * 1 * 1.5 *
			// 1.3 = 23.4. The same case without haki gives 18.
			rad = 12 * range * charge * buff;
			cx = entity.getX();
			cy = entity.getY();
			cz = entity.getZ();
			ix = entity.getPersistentData().getDouble("x_pos");
			iy = entity.getPersistentData().getDouble("y_pos");
			iz = entity.getPersistentData().getDouble("z_pos");
			// Length of the horizontal part of the look vector, floored at 0.01 so that looking
			// straight up or down cannot cause a division by zero below.
			d = Math.max(Math.sqrt(entity.getLookAngle().x * entity.getLookAngle().x + entity.getLookAngle().z * entity.getLookAngle().z), 0.01);
			// fx and fz form a unit vector pointing the way the entity faces in the horizontal
			// plane. It drives the leap and dive velocities and the landing offset.
			fx = entity.getLookAngle().x / d;
			fz = entity.getLookAngle().z / d;
			// A point half the bounding-box width ahead of the entity, used as the origin for the
			// haki particles while charging.
			fx2 = cx + fx * entity.getBbWidth() * 0.5;
			fz2 = cz + fz * entity.getBbWidth() * 0.5;
			// Cleared on every tick of the skill, so the leap and dive never build up fall
			// distance.
			entity.fallDistance = 0;
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max((int) entity.getPersistentData().getDouble("COOLDOWN_TICKS"), 0), Math.max(0, 0), false, true, true));
			// Tick counter for the current stage. Each stage transition sets it back to 0, so the
			// first tick of the new stage sees t == 1.
			entity.getPersistentData().putDouble("cnt1", (entity.getPersistentData().getDouble("cnt1") + 1));
			t = entity.getPersistentData().getDouble("cnt1");
			stage = entity.getPersistentData().getDouble("cnt3");
			// Stage 0: charge the stomp while the key is held (or the mob's target is close)
			if (stage == 0) {
				// Slowness amplifier 4 for 5 ticks, refreshed every tick, keeps the entity almost
				// still while it charges.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 5, 4, false, false));
				// On the first charging tick, the charge from any earlier use is discarded.
				if (t == 1) {
					entity.getPersistentData().putDouble("cnt6", 0);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(cx, cy, cz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.knockback")), SoundSource.NEUTRAL, 1.5f, 0.5f);
						} else {
							_level.playLocalSound(cx, cy, cz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.knockback")), SoundSource.NEUTRAL, 1.5f, 0.5f, false);
						}
					}
				}
				// The raise animation is resent every 4 ticks (t = 1, 5, 9, ...). The message flag
				// is true only on the first tick, when cnt1 <= 1.
				if (t % 4 == 1) {
					if (entity instanceof Player) {
						if (entity instanceof ServerPlayer _player) {
							MinepieceMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> _player),
									new SetupAnimationsProcedure.MinepieceModAnimationMessage("loki_stomp_raise", _player.getId(), entity.getPersistentData().getDouble("cnt1") <= 1));
						}
					} else if (entity instanceof LokiEntity) {
						PlayAnimationEntity2Procedure.execute(entity, "loki_stomp_raise");
					}
				}
				// Non-player entities have no key input, so the PRESS_Z flag is computed for them.
				// It stays true while the charge is below 5, the mob has a target closer than 4,
				// and that target's skill value is 0. A player's flag is used exactly as stored.
				if (!(entity instanceof Player)) {
					entity.getPersistentData().putBoolean("PRESS_Z",
							entity.getPersistentData().getDouble("cnt6") < 5 && entity instanceof Mob _mob && _mob.getTarget() != null && GetDistanceProcedure.execute(entity) < 4
									&& _mob.getTarget().getPersistentData().getDouble("skill") == 0);
				}
				if (entity.getPersistentData().getBoolean("PRESS_Z") && entity.getPersistentData().getDouble("cnt6") < 5) {
					// The charge rises by 0.125 per held tick and is capped at 5. Going from 0 to
					// full therefore takes 40 ticks.
					entity.getPersistentData().putDouble("cnt6", Math.min(entity.getPersistentData().getDouble("cnt6") + 0.125, 5));
					// This block can only fire on the tick that reaches 5, because the outer
					// condition requires cnt6 < 5 before the increment. The full-charge sound and
					// flash therefore play once.
					if (entity.getPersistentData().getDouble("cnt6") >= 5) {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, cx, cy, cz, MinepieceModSounds.STRONG_HIT.get(), SoundSource.NEUTRAL, 2, 0.6f);
							} else {
								_level.playLocalSound(cx, cy, cz, MinepieceModSounds.STRONG_HIT.get(), SoundSource.NEUTRAL, 2, 0.6f, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(cx, cy + entity.getBbHeight() * 0.5, cz), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									"particle minecraft:flash ~ ~ ~ 0 0 0 0 1 force");
					}
				}
				// A full charge switches the aura from crit to enchanted_hit particles. The count
				// is round(2 * range), for example 2 when range is 1.
				if (entity.getPersistentData().getDouble("cnt6") >= 5) {
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(cx, cy + entity.getBbHeight() * 0.5, cz), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								"particle minecraft:enchanted_hit ~ ~ ~ " + entity.getBbWidth() * 0.5 + " " + entity.getBbHeight() * 0.5 + " " + entity.getBbWidth() * 0.5 + " 0 " + Math.round(2 * range) + " force");
				} else {
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(cx, cy + entity.getBbHeight() * 0.5, cz), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								"particle minecraft:crit ~ ~ ~ " + entity.getBbWidth() * 0.5 + " " + entity.getBbHeight() * 0.5 + " " + entity.getBbWidth() * 0.5 + " 0 " + Math.round(2 * range) + " force");
				}
				// buff is above 1 only when the haki check passed.
				if (buff > 1) {
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(fx2, cy + entity.getBbHeight() * 0.35, fz2), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								"particle minepiece:particle_thunder_black ~ ~ ~ " + range * 0.4 + " " + range * 0.4 + " " + range * 0.4 + " 0 1 force");
				}
				// Java precedence groups this as (not pressed and t >= 6) or t > 100. The raise
				// always lasts at least 6 ticks, and holding cannot keep the skill in stage 0 past
				// tick 100.
				if (!entity.getPersistentData().getBoolean("PRESS_Z") && t >= 6 || t > 100) {
					entity.getPersistentData().putDouble("cnt3", 1);
					entity.getPersistentData().putDouble("cnt1", 0);
				}
			}
			// Stage 1: leap into the air
			if (stage == 1) {
				if (t == 1) {
					// Players and LokiEntity get named animations instead. Other mobs are animated
					// by setting the ANIMATION_1 and ANIMATION_2 attributes before
					// PlayAnimationProcedure runs.
					if (!(entity instanceof Player) && !(entity instanceof LokiEntity)) {
						if (entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_1.get()))
							_livEnt1.getAttribute(MinepieceModAttributes.ANIMATION_1.get()).setBaseValue(-8);
						if (entity instanceof LivingEntity _livEnt2 && _livEnt2.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_2.get()))
							_livEnt2.getAttribute(MinepieceModAttributes.ANIMATION_2.get()).setBaseValue(2);
						PlayAnimationProcedure.execute(world, entity);
					}
					// The leap impulse is applied only if the entity is on the ground on the first
					// tick of the stage. Otherwise the stage just waits for its exit condition.
					if (entity.onGround()) {
						// The vertical speed is 0.7 * range, clamped to the range 0.8 to 2.4.
						// Range 1 gives 0.8, range 2 gives 1.4, and range 4 gives 2.8, capped to
						// 2.4.
						entity.setDeltaMovement(new Vec3(fx * 0.25 * range, Math.min(2.4, Math.max(0.7 * range, 0.8)), fz * 0.25 * range));
						// Marks the velocity as changed so the server sends it to clients, which a
						// server-side setDeltaMovement needs.
						entity.hurtMarked = true;
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(cx, cy, cz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.NEUTRAL, 2, 0.5f);
							} else {
								_level.playLocalSound(cx, cy, cz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.NEUTRAL, 2, 0.5f, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(cx, cy, cz), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
									.withSuppressedOutput(), "particle minecraft:poof ~ ~ ~ " + range * 0.6 + " 0.1 " + range * 0.6 + " 0.15 " + Math.round(12 * range) + " force");
					}
				}
				// Moves on to the dive once the rise slows below 0.2 after tick 2, or after tick
				// 12 even if that never happens.
				if (t > 2 && entity.getDeltaMovement().y() < 0.2 || t > 12) {
					entity.getPersistentData().putDouble("cnt3", 2);
					entity.getPersistentData().putDouble("cnt1", 0);
				}
			}
			// Stage 2: dive down until landing or colliding
			if (stage == 2) {
				if (t % 4 == 1) {
					if (!(entity instanceof Player) && !(entity instanceof LokiEntity)) {
						if (entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_1.get()))
							_livEnt1.getAttribute(MinepieceModAttributes.ANIMATION_1.get()).setBaseValue(-8);
						if (entity instanceof LivingEntity _livEnt2 && _livEnt2.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_2.get()))
							_livEnt2.getAttribute(MinepieceModAttributes.ANIMATION_2.get()).setBaseValue(2);
						PlayAnimationProcedure.execute(world, entity);
					}
				}
				// Forces a fast fall each tick at a speed of min(4, 2 + 0.5 * range). Range 1
				// gives -2.5, and any range from 4 upward gives -4.
				entity.setDeltaMovement(new Vec3(fx * 0.15 * range, -1 * Math.min(4, 2 + 0.5 * range), fz * 0.15 * range));
				entity.hurtMarked = true;
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(cx, cy + range, cz), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
							.withSuppressedOutput(), "particle minecraft:cloud ~ ~ ~ " + range * 0.3 + " " + range * 0.3 + " " + range * 0.3 + " 0 2 force");
				// A weaker hit is applied at the entity's current position on every tick of the
				// dive. It uses damage 8 * charge * buff within 3.5 * range. Example: 8 * 1.5 *
				// 1.3 = 15.6.
				entity.getPersistentData().putDouble("Damage", 8 * charge * buff);
				entity.getPersistentData().putDouble("Range", 3.5 * range);
				entity.getPersistentData().putDouble("knockback", 0.6);
				entity.getPersistentData().putDouble("effect", 5);
				entity.getPersistentData().putBoolean("attack", true);
				RangeAttackProcedure.execute(world, cx, cy, cz, entity);
				// The dive ends on landing (but not on its first tick), when the COLLIDED effect
				// is present, or after tick 25.
				if (t > 1 && entity.onGround() || entity instanceof LivingEntity && ((LivingEntity) entity).hasEffect(MinepieceModMobEffects.COLLIDED.get()) || t > 25) {
					entity.getPersistentData().putDouble("cnt3", 3);
					entity.getPersistentData().putDouble("cnt1", 0);
					// The impact point is stored slightly ahead of the feet, at 0.35 of the width
					// along the facing direction. Stage 3 reads it back through ix, iy and iz at
					// the top of each call.
					entity.getPersistentData().putDouble("x_pos", cx + fx * entity.getBbWidth() * 0.35);
					entity.getPersistentData().putDouble("y_pos", cy);
					entity.getPersistentData().putDouble("z_pos", cz + fz * entity.getBbWidth() * 0.35);
					// Horizontal drift is removed, and any upward speed is dropped so the entity
					// stays down.
					entity.setDeltaMovement(new Vec3(0, Math.min(0, entity.getDeltaMovement().y()), 0));
					entity.hurtMarked = true;
					if (entity instanceof Player) {
						if (entity instanceof ServerPlayer _player) {
							MinepieceMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> _player), new SetupAnimationsProcedure.MinepieceModAnimationMessage("loki_stomp_slam", _player.getId(), true));
						}
					} else if (entity instanceof LokiEntity) {
						PlayAnimationEntity2Procedure.execute(entity, "loki_stomp_slam");
					} else {
						if (entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_1.get()))
							_livEnt1.getAttribute(MinepieceModAttributes.ANIMATION_1.get()).setBaseValue(4);
						if (entity instanceof LivingEntity _livEnt2 && _livEnt2.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_2.get()))
							_livEnt2.getAttribute(MinepieceModAttributes.ANIMATION_2.get()).setBaseValue(0);
						PlayAnimationProcedure.execute(world, entity);
					}
				}
			}
			// Stage 3: impact at the stored landing point
			if (stage == 3) {
				// Slowness amplifier 9, refreshed every tick, roots the entity during the impact.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 2, 9, false, false));
				// The impact sounds scale their volume with size, at 2 * range.
				if (t <= 1) {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(ix, iy, iz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.break_wooden_door")), SoundSource.NEUTRAL, (float) (2 * range), 0.6f);
						} else {
							_level.playLocalSound(ix, iy, iz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.break_wooden_door")), SoundSource.NEUTRAL, (float) (2 * range), 0.6f,
									false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(ix, iy, iz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, (float) (2 * range), 0.6f);
						} else {
							_level.playLocalSound(ix, iy, iz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, (float) (2 * range), 0.6f, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, ix, iy, iz, MinepieceModSounds.STONE_CRASH.get(), SoundSource.NEUTRAL, (float) (2 * range), 0.7f);
						} else {
							_level.playLocalSound(ix, iy, iz, MinepieceModSounds.STONE_CRASH.get(), SoundSource.NEUTRAL, (float) (2 * range), 0.7f, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, ix, iy, iz, MinepieceModSounds.STRONG_HIT.get(), SoundSource.NEUTRAL, (float) (2 * range), 0.5f);
						} else {
							_level.playLocalSound(ix, iy, iz, MinepieceModSounds.STRONG_HIT.get(), SoundSource.NEUTRAL, (float) (2 * range), 0.5f, false);
						}
					}
					{
						final Vec3 _center = new Vec3(ix, iy, iz);
						// A cube of half-width rad / 2 around the impact point, so corner entities
						// slightly beyond rad / 2 are included. Sorting by distance does not
						// change which entities are affected.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(rad / 2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
								.toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator.isAlive() && entityiterator instanceof LivingEntity) {
								// The earthquake lasts 10 + 2 * cnt6 ticks, which is 20 at full
								// charge. The user itself is inside the box, so it is not
								// excluded.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MinepieceModMobEffects.EARTHQUAKE.get(), Math.max((int) (10 + 2 * entity.getPersistentData().getDouble("cnt6")), 0), Math.max(0, 0), false, false, false));
							}
						}
					}
				}
				// Blocks are destroyed and knockback is applied on odd ticks up to max(3 * charge
				// * range, 4). With range 1 and charge 1.5 the limit is 4.5, so this runs at t = 1
				// and t = 3.
				if (t <= Math.max(3 * charge * range, 4) && t % 2 == 1) {
					entity.getPersistentData().putDouble("Damage", 14 * charge * buff);
					DamageFixProcedure.execute(entity);
					// Block strength and reach are derived from the square root of the Damage
					// value left after DamageFixProcedure runs. If that value stays at 27.3, d is
					// about 5.22, BlockDamage is about 8.18, and BlockRange is max(10, 7.83) = 10,
					// capped at 48.
					d = Math.sqrt(entity.getPersistentData().getDouble("Damage"));
					entity.getPersistentData().putDouble("BlockDamage", 4 + d * 0.8);
					entity.getPersistentData().putDouble("BlockRange", Math.min(Math.max(10 * range, d * 1.5), 48));
					entity.getPersistentData().putBoolean("noParticle", true);
					BlockDestroyAllDirectionProcedure.execute(world, ix, iy, iz, entity);
					entity.getPersistentData().putDouble("knockback", 1.2 * charge);
					entity.getPersistentData().putDouble("Range", rad);
					KnockbackProcedure.execute(world, ix, iy, iz, entity);
				}
				if (t <= 4 + 2 * charge * range) {
					// Damage is rewritten here, so this attack uses 14 * charge * buff regardless
					// of what DamageFixProcedure stored above.
					entity.getPersistentData().putDouble("Damage", 14 * charge * buff);
					entity.getPersistentData().putDouble("knockback", 1.2 * charge);
					entity.getPersistentData().putDouble("Range", rad);
					entity.getPersistentData().putDouble("effect", 5);
					entity.getPersistentData().putBoolean("attack", true);
					// The main hit repeats every tick while t <= 4 + 2 * charge * range. With
					// range 1 and charge 1.5 that covers t = 1 to 7.
					RangeAttackProcedure.execute(world, ix, iy, iz, entity);
				}
				if (t <= Math.max(3 * charge * range, 4)) {
					// The ring count is round(18 * range), capped at 72. The black thunder rings
					// below use round(6 * range), capped at 24.
					for (int index0 = 0; index0 < (int) (Math.min(Math.round(18 * range), 72)); index0++) {
						ParticleGeneratorCircleProcedure.execute(world, 1, 90, 1, 8, 8, ix, ix, iy, iy + Math.random(), 0, iz, iz, "minecraft:crit");
					}
					if (buff > 1) {
						for (int index1 = 0; index1 < (int) (Math.min(Math.round(6 * range), 24)); index1++) {
							ParticleGeneratorCircleProcedure.execute(world, 1, 90, 1, 8, 8, ix, ix, iy, iy + Math.random(), 0, iz, iz, "minepiece:particle_thunder_black");
						}
					}
				}
				if (t <= 4 + 2 * charge * range) {
					for (int index2 = 0; index2 < (int) (Math.min(Math.round(18 * range), 72)); index2++) {
						// Each ring gets a random radius of up to 0.6 * rad, which scatters crits
						// across the blast area.
						d = Mth.nextDouble(RandomSource.create(), 0, 0.6) * rad;
						ParticleGeneratorCircleProcedure.execute(world, 1, 90, d, d, 8, ix, ix, iy, iy + 1, 0, iz, iz, "minecraft:crit");
					}
				}
				// A second, deeper explosion sound plays mid-impact at volume 1.5 * range.
				if (t == 6) {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(ix, iy, iz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, (float) (1.5 * range), 0.4f);
						} else {
							_level.playLocalSound(ix, iy, iz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, (float) (1.5 * range), 0.4f, false);
						}
					}
				}
				// The skill finishes once t passes 10 + 2 * charge * range, which is 13 for range
				// 1 at full charge. Resetting cnt3 to 0 makes the next use start again from the
				// charging stage.
				if (t > 10 + 2 * charge * range) {
					entity.getPersistentData().putDouble("cnt3", 0);
					entity.getPersistentData().putDouble("skill", 0);
				}
			}
		}
	}
}
