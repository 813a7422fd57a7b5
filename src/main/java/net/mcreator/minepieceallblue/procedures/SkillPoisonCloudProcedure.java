/*
 * Runs one tick of a poison-cloud skill for two kinds of entity, with each call advancing a
 * counter kept in persistent data. For a caster, it plays a charge phase that holding PRESS_Z can
 * extend and that grows cnt6. It then plays a release phase that spawns a PoisonCloudEntity and
 * hands it cnt5 (size), cnt6 (charge) and the judgement flag. For a cloud, it plays a 20-tick
 * expanding burst, then a lingering field that pulses status effects and stacking poison on nearby
 * targets until its lifetime runs out. Both branches work out the same radius from these shared
 * values.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.LogicAttackProcedure;
import net.mcreator.minepiece.procedures.PlayAnimationProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepiece.procedures.SetRangedAmmoProcedure;
import net.mcreator.minepieceallblue.entity.PoisonCloudEntity;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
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
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only static members, so all per-skill state lives in the entities' persistent data rather
 * than in this class.
 */
public class SkillPoisonCloudProcedure {
	/**
	 * Called once per tick with either the caster or its cloud, and branches on which one it got;
	 * the counters cnt1 and cnt2 assume exactly one call per tick per entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double t = 0;
		double base = 0;
		double ammo = 0;
		double radius = 0;
		double buff = 0;
		double ex = 0;
		double ey = 0;
		double ez = 0;
		double i = 0;
		double tl = 0;
		double u = 0;
		double ang2 = 0;
		double dist = 0;
		double sgn = 0;
		double a = 0;
		double yaw = 0;
		double px = 0;
		double py = 0;
		double pz = 0;
		double str = 0;
		double s = 0;
		String p = "";
		String dust = "";
		Entity owner = null;
		Entity cloud = null;
		// Damage credit and target exclusion use owner, which stays the caster itself unless a
		// cloud resolves someone else.
		owner = entity;
		if (entity instanceof PoisonCloudEntity) {
			// Clouds look their owner up from OWNER_UUID; a string that does not parse gives null,
			// and an owner not loaded in this level also gives null, so the cloud falls back to
			// being its own owner.
			owner = (world instanceof ServerLevel _server ? getEntityFromUUID(_server, entity.getPersistentData().getString("OWNER_UUID")) : null);
			if (owner == null)
				owner = entity;
		}
		// Only casters refresh the flag each tick from their current effect; a cloud keeps the
		// value copied to it at spawn, so losing the effect later does not change an existing
		// cloud.
		if (!(entity instanceof PoisonCloudEntity))
			entity.getPersistentData().putBoolean("judgement", entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(MinepieceAllBlueModMobEffects.EFFECT_JUDGEMENT_OF_HELL.get()) : false);
		// These are command prefixes; the coordinates, spread, speed and count are appended at
		// each use, and the judgement variant swaps both colours.
		p = "particle minepiece_all_blue:particle_venom_venom";
		dust = "particle minecraft:dust 0.55 0.15 0.85 2.5";
		buff = 1;
		if (entity.getPersistentData().getBoolean("judgement")) {
			p = "particle minepiece_all_blue:particle_venom_venom_pink";
			dust = "particle minecraft:dust 1 0.45 0.8 2.5";
			buff = 1.3;
		}
		if (entity instanceof PoisonCloudEntity) {
			// A cloud uses the size stored at spawn instead of its own, so it scales with the
			// caster that made it.
			ammo = entity.getPersistentData().getDouble("cnt5");
		} else {
			ammo = ReturnEntitySizeProcedure.execute(entity);
		}
		base = entity.getPersistentData().getDouble("cnt6");
		// Example: with cnt6 0, size 1 and no judgement, radius is 18 × 1 × 1 × 0.6 = 10.8. With
		// judgement and full charge 5, it is (18 + 17.5) × 1.3 = 46.15 and skips the 0.6 cut.
		radius = (18 + base * 3.5) * ammo * buff;
		if (!entity.getPersistentData().getBoolean("judgement"))
			radius *= 0.6;
		// Spread used by the smaller particle bursts, so they scale with size.
		s = ammo * 0.15;
		ex = entity.getX();
		ey = entity.getY();
		ez = entity.getZ();
		// Cloud entity: expanding burst for 20 ticks, then a lingering field
		if (entity instanceof PoisonCloudEntity) {
			// cnt2 is set to 0 when the cloud is spawned, so t is 1 on the cloud's first tick.
			entity.getPersistentData().putDouble("cnt2", entity.getPersistentData().getDouble("cnt2") + 1);
			t = entity.getPersistentData().getDouble("cnt2");
			if (t <= 20) {
				// Opening sounds and flash play only on the first burst tick.
				if (t == 1) {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(ex, ey, ez), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.spider.ambient")), SoundSource.NEUTRAL, 2, 0.4f);
						} else {
							_level.playLocalSound(ex, ey, ez, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.spider.ambient")), SoundSource.NEUTRAL, 2, 0.4f, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(ex, ey, ez), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.NEUTRAL, 2, 0.4f);
						} else {
							_level.playLocalSound(ex, ey, ez, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.NEUTRAL, 2, 0.4f, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(ex, ey, ez), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.elder_guardian.curse")), SoundSource.NEUTRAL, 1, 1.6f);
						} else {
							_level.playLocalSound(ex, ey, ez, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.elder_guardian.curse")), SoundSource.NEUTRAL, 1, 1.6f, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(ex, ey + 1, ez), Vec2.ZERO, _level, 4, "", Component.literal(""),
								_level.getServer(), null).withSuppressedOutput(), ("particle minecraft:flash ~ ~ ~ 0 0 0 0 1 force"));
				}
				// Adding 90 degrees makes cos and sin give the horizontal facing direction under
				// Minecraft's yaw convention.
				yaw = Math.toRadians(entity.getYRot() + 90);
				// Grows the radius linearly over the burst. Example: the 10.8 radius becomes 5.4
				// at t = 10 and reaches its full value at t = 20.
				radius = (radius * ((t / 20)));
				dist = (radius * 0.1);
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3((ex + Math.cos(yaw) * dist), ey + ammo * 0.6 + dist, (ez + Math.sin(yaw) * dist)), Vec2.ZERO, _level, 4, "",
							Component.literal(""), _level.getServer(), null).withSuppressedOutput(), (dust + " ~ ~ ~ " + dist + " " + dist + " " + dist + " 0 8 force"));
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3((ex + Math.cos(yaw) * dist * 1.9), ey + ammo * 0.6 + dist * 1.4,
							(ez + Math.sin(yaw) * dist * 1.9)), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(), ("particle minecraft:dust 1 0 0 1.5 ~ ~ ~ " + s + " " + s + " " + s + " 0 2 force"));
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3((ex - Math.cos(yaw) * dist * 2.2), ey + ammo * 0.6 + dist,
							(ez - Math.sin(yaw) * dist * 2.2)), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(), (dust + " ~ ~ ~ " + dist * 1.4 + " " + dist + " " + dist * 1.4 + " 0 12 force"));
				i = 0;
				// Eight curved arms. Indices 0–3 fan to one side of the facing direction and 4–7
				// mirror them, at offsets of 0.5, 1.1, 1.7 and 2.3 radians.
				for (int index0 = 0; index0 < (int) (8); index0++) {
					sgn = (i < 4 ? 1 : -1);
					ang2 = (yaw + sgn * (0.5 + i % 4 * 0.6));
					tl = 1;
					// Twelve points per arm, with u going from 1/12 to 1. Each arm bends by up to
					// 0.35 radians, reaches from 0.12 to 0.72 of the radius, and arcs upward by
					// sin(uπ), so the ends sit lower than the middle.
					for (int index1 = 0; index1 < (int) (12); index1++) {
						u = tl / 12;
						a = (ang2 + sgn * u * 0.35);
						dist = (radius * (0.12 + 0.6 * u));
						px = (ex + Math.cos(a) * dist);
						pz = (ez + Math.sin(a) * dist);
						py = (ey + ammo * 0.3 + Math.sin(u * Math.PI) * radius * 0.16);
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(px, py, pz), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
									.withSuppressedOutput(), (p + " ~ ~ ~ " + s + " " + s + " " + s + " 0.005 2 force"));
						// Dust is added only on even points, so each arm gets six dust puffs
						// beside its twelve venom particles.
						if (tl % 2 == 0) {
							if (world instanceof ServerLevel _level)
								_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(px, py, pz), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
										.withSuppressedOutput(), (dust + " ~ ~ ~ " + s + " " + s + " " + s + " 0 2 force"));
						}
						tl = tl + 1;
					}
					i = i + 1;
				}
				if (t % 4 == 0) {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// Pitch rises over the burst, from 0.6 at t = 4 to 1.0 at t = 20.
							_level.playSound(null, BlockPos.containing(ex, ey, ez), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.NEUTRAL, 1, (float) (0.5 + (t / 40)));
						} else {
							_level.playLocalSound(ex, ey, ez, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.NEUTRAL, 1, (float) (0.5 + (t / 40)), false);
						}
					}
				}
				// At t = 20 the radius factor is 1, so this final burst uses the full radius.
				// Example: a radius of 10.8 emits round(43.2) = 43 particles.
				if (t == 20) {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(ex, ey, ez), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.spider.death")), SoundSource.NEUTRAL, 2, 0.5f);
						} else {
							_level.playLocalSound(ex, ey, ez, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.spider.death")), SoundSource.NEUTRAL, 2, 0.5f, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(ex, ey, ez), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.slime.squish")), SoundSource.NEUTRAL, 2, 0.5f);
						} else {
							_level.playLocalSound(ex, ey, ez, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.slime.squish")), SoundSource.NEUTRAL, 2, 0.5f, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(ex, ey + ammo, ez), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
								.withSuppressedOutput(), (p + " ~ ~ ~ " + (radius * 0.3) + " 0.6 " + (radius * 0.3) + " 0.05 " + Math.round(radius * 4) + " force"));
				}
			} else {
				// u counts lingering ticks from 1 at t = 21, so the pulses below fall on u = 10,
				// 20 and so on.
				u = t - 20;
				if (u % 2 == 0) {
					for (int index6 = 0; index6 < (int) (10); index6++) {
						a = (Math.random() * Math.PI * 2);
						// Taking the square root of the random value spreads points evenly over
						// the disk area instead of bunching them near the centre.
						dist = (radius * Math.sqrt(Math.random()));
						px = (ex + Math.cos(a) * dist);
						pz = (ez + Math.sin(a) * dist);
						py = (ey + ammo * (0.3 + Math.random() * 2.4));
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(px, py, pz), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
									.withSuppressedOutput(), (dust + " ~ ~ ~ " + s * 10 + " " + s * 4 + " " + s * 10 + " 0 8 force"));
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(px, py, pz), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
									.withSuppressedOutput(), (p + " ~ ~ ~ " + s * 8 + " " + s * 3 + " " + s * 8 + " 0.01 3 force"));
					}
				}
				if (u % 4 == 0) {
					i = 0;
					// 24 steps of 0.2618 radians add up to about 2π, so the ring outlines the full
					// cloud edge, with up to 0.2 radians of jitter per point.
					for (int index7 = 0; index7 < (int) (24); index7++) {
						a = (i * 0.2618 + Math.random() * 0.2);
						px = (ex + Math.cos(a) * radius);
						pz = (ez + Math.sin(a) * radius);
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(px, (ey + ammo * 0.4), pz), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
									.withSuppressedOutput(), (p + " ~ ~ ~ 0 1 0 0.06 0 force"));
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(px, (ey + ammo), pz), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
									.withSuppressedOutput(), (dust + " ~ ~ ~ " + s * 4 + " " + s * 5 + " " + s * 4 + " 0 3 force"));
						i = i + 1;
					}
				}
				// Effect pulse every 10 lingering ticks.
				if (u % 10 == 0) {
					for (Entity entityiterator : new Object() {
						public List<Entity> getEntitiesOfPrefer(LevelAccessor _world, Entity _entity, Vec3 _center, double _radius) {
							return _world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(_radius / 2d), e -> true).stream().sorted(new Object() {
								Comparator<Entity> ENTITY_COMPARATOR = Comparator.comparingDouble(entcnd -> entcnd.distanceToSqr(_center));
							}.ENTITY_COMPARATOR).toList();
						}
					}.getEntitiesOfPrefer(world, entity, new Vec3(ex, ey + 1, ez), 2 * radius)) {
						// Skips the cloud, its owner, dead entities and any entity for which
						// LogicAttackProcedure returns false.
						if (entityiterator != entity && entityiterator != owner && entityiterator.isAlive() && LogicAttackProcedure.execute(world, entity, entityiterator)) {
							// Horizontal distance check that trims the cubic search box to a
							// vertical cylinder of the cloud's radius.
							if (Math.sqrt(Math.pow(entityiterator.getX() - ex, 2) + Math.pow(entityiterator.getZ() - ez, 2)) <= radius) {
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 40, 0, false, false));
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 40, (int) base >= 2.5 ? 2 : 1, false, false));
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 1, false, false));
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 40, 1, false, false));
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 100, 0, false, false));
								if (world instanceof ServerLevel _level)
									_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(entityiterator.getX(), (entityiterator.getY() + entityiterator.getBbHeight() * 0.85), entityiterator.getZ()),
											Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(), ("particle minecraft:bubble_pop ~ ~ ~ 0.25 0.15 0.25 0.05 4 force"));
								// Only every second effect pulse, that is every 20 lingering
								// ticks.
								if (u % 20 == 0) {
									// Poison stacks up one level per pulse, capped at 2
									if (entityiterator instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get())) {
										// Example: the first hit gives level 0 for 60 ticks. That
										// effect is still active at the next poison pulse 20 ticks
										// later, which gives level 1 for 100 ticks, and the pulse
										// after that gives level 2 for 140 ticks, where it stays.
										str = Math.min(_livEnt2.getEffect(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get()).getAmplifier() + 1, 2);
									} else {
										str = 0;
									}
									if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get(), (int) (60 + str * 40), (int) str, false, false));
									// Records the owner as the attacker so that harm from the
									// effects can be credited to it.
									if (entityiterator instanceof LivingEntity _entity && owner instanceof LivingEntity _ent)
										_entity.setLastHurtByMob(_ent);
									if (entityiterator instanceof LivingEntity _entity && owner instanceof Player _player)
										_entity.setLastHurtByPlayer(_player);
								}
							}
						}
					}
				}
				if (u % 20 == 0) {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(ex, ey, ez), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.NEUTRAL, 0.8f, 0.5f);
						} else {
							_level.playLocalSound(ex, ey, ez, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.NEUTRAL, 0.8f, 0.5f, false);
						}
					}
				}
				// Lifetime in lingering ticks. Example: with cnt6 0 and no judgement, the cloud is
				// removed at u = 101 (t = 121); with cnt6 5 and judgement, the limit is 200 × 1.3
				// = 260.
				if (u > (100 + base * 20) * buff)
					if (!entity.level().isClientSide())
						entity.discard();
			}
			// Absolute cap on cloud age, applied in both phases whatever the lifetime formula
			// gives.
			if (t > 600)
				if (!entity.level().isClientSide())
					entity.discard();
		} else {
			// Caster: charge phase for 10 ticks (held while PRESS_Z), then release and spawn the cloud
			entity.getPersistentData().putDouble("cnt1", entity.getPersistentData().getDouble("cnt1") + 1);
			t = entity.getPersistentData().getDouble("cnt1");
			// Reapplied every tick with the current COOLDOWN_TICKS value, clamped to at least 0.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max((int) entity.getPersistentData().getDouble("COOLDOWN_TICKS"), 0), Math.max(0, 0), false, true, true));
			if (t <= 10) {
				// Heavy slowness lasting 4 ticks, renewed each tick, so it ends shortly after
				// charging stops.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 4, 5, false, false));
				if (entity instanceof LivingEntity _livEnt) {
					// The attributes are set only when present, before PlayAnimationProcedure
					// runs, so it sees the charge values; release later uses 7 instead of 6.
					if (_livEnt.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_1.get()))
						_livEnt.getAttribute(MinepieceModAttributes.ANIMATION_1.get()).setBaseValue(-8);
					if (_livEnt.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_2.get()))
						_livEnt.getAttribute(MinepieceModAttributes.ANIMATION_2.get()).setBaseValue(6);
				}
				PlayAnimationProcedure.execute(world, entity);
				if (t == 1) {
					// Clears the release counter at the start of each cast so the cloud spawns
					// exactly once, on the first release tick.
					entity.getPersistentData().putDouble("cnt2", 0);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(ex, ey, ez), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.breath")), SoundSource.NEUTRAL, 1.5f, 0.5f);
						} else {
							_level.playLocalSound(ex, ey, ez, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.breath")), SoundSource.NEUTRAL, 1.5f, 0.5f, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(ex, ey, ez), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.spider.ambient")), SoundSource.NEUTRAL, 1, 0.5f);
						} else {
							_level.playLocalSound(ex, ey, ez, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.spider.ambient")), SoundSource.NEUTRAL, 1, 0.5f, false);
						}
					}
				}
				i = 0;
				for (int index13 = 0; index13 < (int) (3); index13++) {
					// Three particles spaced 2.094 radians apart (one third of a turn) rotate 0.6
					// radians per tick. With count 0, the appended numbers act as a velocity
					// pointing inward toward the caster, rounded to two decimals.
					a = (t * 0.6 + i * 2.094 + Math.random() * 0.3);
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
								new Vec3((ex + Math.cos(a) * 2.5 * ammo), ey + entity.getBbHeight() * 0.9 + Math.random() * 0.6, (ez + Math.sin(a) * 2.5 * ammo)), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(),
								null).withSuppressedOutput(),
								(p + " ~ ~ ~ " + (Math.round(-1 * Math.cos(a) * 100) / 100d) + " -0.15 " + (Math.round(-1 * Math.sin(a) * 100) / 100d) + " 0.25 0 force"));
					i = i + 1;
				}
				// Extra sparkle only once the charge has reached its cap of 5.
				if (base >= 5) {
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(ex, ey + entity.getBbHeight() * 0.5, ez), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
								.withSuppressedOutput(), ("particle minecraft:enchanted_hit ~ ~ ~ 0.3 0.6 0.3 0 " + Math.round(2 * ammo) + " force"));
				}
				if (t % 4 == 0) {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// Pitch rises with charge, from 0.5 at cnt6 0 to 1.0 at cnt6 5.
							_level.playSound(null, BlockPos.containing(ex, ey, ez), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.NEUTRAL, 0.5f, (float) (0.5 + base * 0.1));
						} else {
							_level.playLocalSound(ex, ey, ez, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.NEUTRAL, 0.5f, (float) (0.5 + base * 0.1), false);
						}
					}
				}
				// While PRESS_Z is held, cnt1 is pinned at 9, so it increments back to 10 on the
				// next tick and the charge phase repeats. Charge grows by 0.125 per held tick,
				// reaching 5 from 0 after 40 ticks. Releasing the key lets cnt1 pass 10 and start
				// the release phase.
				if (t >= 9) {
					if (entity.getPersistentData().getBoolean("PRESS_Z")) {
						entity.getPersistentData().putDouble("cnt1", Math.min(entity.getPersistentData().getDouble("cnt1"), 9));
						// base was read at the start of the tick, so this increase takes effect in
						// the next tick's radius.
						entity.getPersistentData().putDouble("cnt6", Math.min(base + 0.125, 5));
					}
				}
			} else {
				// cnt2 counts release ticks; the caster's branch only reads it here and uses it
				// separately from the cloud's own cnt2.
				entity.getPersistentData().putDouble("cnt2", entity.getPersistentData().getDouble("cnt2") + 1);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 4, 3, false, false));
				yaw = Math.toRadians(entity.getYRot() + 90);
				i = 0;
				// Nine particles along the facing line. Example: at size 1 they sit 1 to 11.4
				// blocks out and drop 0.15 per step below 85% of the caster's height.
				for (int index15 = 0; index15 < (int) (9); index15++) {
					dist = ((1 + i * 1.3) * ammo);
					px = (ex + Math.cos(yaw) * dist);
					pz = (ez + Math.sin(yaw) * dist);
					py = (ey + entity.getBbHeight() * 0.85 - i * 0.15 * ammo);
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(px, py, pz), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
								.withSuppressedOutput(), (p + " ~ ~ ~ " + (Math.round(Math.cos(yaw) * 100) / 100d) + " -0.1 " + (Math.round(Math.sin(yaw) * 100) / 100d) + " 0.6 0 force"));
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(px, py, pz), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
								.withSuppressedOutput(), (dust + " ~ ~ ~ " + s * 3 + " " + s * 2 + " " + s * 3 + " 0 3 force"));
					i = i + 1;
				}
				// First release tick only: swing, animation, sounds and spawning the cloud.
				if (entity.getPersistentData().getDouble("cnt2") == 1) {
					if (entity instanceof LivingEntity _entity)
						_entity.swing(InteractionHand.MAIN_HAND, true);
					if (entity instanceof LivingEntity _livEnt) {
						if (_livEnt.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_1.get()))
							_livEnt.getAttribute(MinepieceModAttributes.ANIMATION_1.get()).setBaseValue(-8);
						if (_livEnt.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_2.get()))
							_livEnt.getAttribute(MinepieceModAttributes.ANIMATION_2.get()).setBaseValue(7);
					}
					PlayAnimationProcedure.execute(world, entity);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(ex, ey, ez), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.breath")), SoundSource.NEUTRAL, 2, 0.4f);
						} else {
							_level.playLocalSound(ex, ey, ez, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.breath")), SoundSource.NEUTRAL, 2, 0.4f, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(ex, ey, ez), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.NEUTRAL, 2, 0.4f);
						} else {
							_level.playLocalSound(ex, ey, ez, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.NEUTRAL, 2, 0.4f, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(ex, ey, ez), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.elder_guardian.curse")), SoundSource.NEUTRAL, 1, 1.4f);
						} else {
							_level.playLocalSound(ex, ey, ez, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.elder_guardian.curse")), SoundSource.NEUTRAL, 1, 1.4f, false);
						}
					}
					// The cloud is placed 0.35 of the full radius ahead of the caster. Example:
					// 3.78 blocks for a radius of 10.8.
					px = (ex + Math.cos(yaw) * radius * 0.35);
					pz = (ez + Math.sin(yaw) * radius * 0.35);
					// Spawning happens only on a server level; elsewhere cloud stays null and the
					// setup below is skipped.
					cloud = (world instanceof ServerLevel _level ? (MinepieceAllBlueModEntities.POISON_CLOUD.get()).spawn(_level, BlockPos.containing(px, ey, pz), MobSpawnType.MOB_SUMMONED) : null);
					if (cloud != null) {
						SetRangedAmmoProcedure.execute(entity, cloud);
						cloud.moveTo(px, ey, pz, entity.getYRot(), 0);
						// Resets the cloud's tick counter and copies size, charge and judgement,
						// which the cloud branch reads on every tick instead of its own values.
						cloud.getPersistentData().putDouble("cnt2", 0);
						cloud.getPersistentData().putDouble("cnt5", ammo);
						cloud.getPersistentData().putDouble("cnt6", base);
						cloud.getPersistentData().putBoolean("judgement", entity.getPersistentData().getBoolean("judgement"));
					}
				}
				// After 12 release ticks the skill key is cleared to 0.
				if (entity.getPersistentData().getDouble("cnt2") >= 12) {
					entity.getPersistentData().putDouble("skill", 0);
				}
			}
		}
	}

	/**
	 * Returns null both when the string is not a valid UUID and when no entity with that UUID is
	 * found in this level.
	 */
	private static Entity getEntityFromUUID(ServerLevel level, String uuidString) {
		try { return level.getEntity(UUID.fromString(uuidString)); } catch (IllegalArgumentException e) { return null; }
	}
}
