/*
 * Drives a two-stage flame punch from the server side, advancing one step per call and keeping all
 * progress in the caster's persistent data: cnt1 counts calls within a stage, cnt3 selects the
 * stage and cnt6 holds the charge. The first stage spawns an arm entity tagged with the caster's
 * UUID and keeps it beside the caster. It also builds charge while the PRESS_Z flag is set. The
 * second stage casts a ray, sweeps damage along the beam over three calls and detonates at its
 * end. Attacks and block breaking go through shared procedures that read their inputs from
 * persistent-data keys written just before each call.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.minepiece.MinepieceMod;
import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.init.MinepieceModSounds;
import net.mcreator.minepiece.procedures.BlockDestroyAllDirectionProcedure;
import net.mcreator.minepiece.procedures.LogicAttackProcedure;
import net.mcreator.minepiece.procedures.LogicCanUseHaoshokuHakiWearProcedure;
import net.mcreator.minepiece.procedures.PlayAnimationProcedure;
import net.mcreator.minepiece.procedures.RangeAttackProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepiece.procedures.SetupAnimationsProcedure;
import net.mcreator.minepieceallblue.entity.RedHawkArmEntity;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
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
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Red Hawk.
 *
 * Stage 1 (cnt3 == 0): spawns the arm and holds it beside the user; its pitch follows the
 *   user's aim, clamped to +/-60 degrees. Holding Z raises the charge (cnt6, up to 5).
 *
 * Stage 2 (cnt3 == 1): the arm punches a flame beam along the user's look vector:
 *   ticks 2–4 deal damage along the travelling beam, tick 4 explodes at its end point.
 */
public class SkillRedHawkProcedure {
	/**
	 * Returns at once on the client or for a null entity. The stage is read once near the top, so
	 * a stage change made during a call only takes effect on the next call.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double i = 0;
		double stage = 0;
		double size = 0;
		double scale = 0;
		double buff = 0;
		double haoshoku = 0;
		double px = 0;
		double py = 0;
		double pz = 0;
		double centerY = 0;
		double len = 0;
		double ux = 0;
		double uz = 0;
		double rx = 0;
		double ry = 0;
		double rz = 0;
		double t = 0;
		double segLen = 0;
		double tx0 = 0;
		double ty0 = 0;
		double tz0 = 0;
		double tx1 = 0;
		double ty1 = 0;
		double tz1 = 0;
		double sparkX = 0;
		double sparkY = 0;
		double sparkZ = 0;
		double yawRad = 0;
		Entity spawnedArm = null;
		if (world.isClientSide())
			return;
		if (entity == null)
			return;

		// size feeds the attack and block ranges, while scale drives the arm offsets and particle
		// spreads; a 1.8-tall entity gets scale 1.0, and scale never drops below 0.3.
		size = ReturnEntitySizeProcedure.execute(entity);
		// Example: a 0.9-tall entity gives 0.5, and a 0.4-tall one gives 0.22, which is raised to
		// the 0.3 floor.
		scale = Math.max(entity.getBbHeight() / 1.8, 0.3);

		// Haoshoku multiplier
		buff = 1;
		// buff is 1.3 when the haki check passes and 1 otherwise; the next statement turns the
		// cnt6 charge (0 to 5) into a 1.0 to 1.5 multiplier, read before this call's charge
		// update.
		if (LogicCanUseHaoshokuHakiWearProcedure.execute(entity))
			buff = 1.3;

		// Charge factor from the stored charge
		haoshoku = 1 + entity.getPersistentData().getDouble("cnt6") * 0.1;

		// Entity position and horizontal look direction (cached in doubles)
		px = entity.getX();
		py = entity.getY();
		pz = entity.getZ();
		centerY = py + entity.getBbHeight() * 0.5;
		// Horizontal length of the look vector, floored at 0.01 so the divisions below never
		// divide by zero when looking straight up or down; a look of (0.6, -0.8, 0) gives len 0.6
		// and a horizontal unit vector of (1, 0).
		len = Math.max(Math.sqrt(entity.getLookAngle().x * entity.getLookAngle().x + entity.getLookAngle().z * entity.getLookAngle().z), 0.01);
		ux = entity.getLookAngle().x / len;
		uz = entity.getLookAngle().z / len;

		// Reset on every call, so no fall distance builds up while the skill runs.
		entity.fallDistance = 0;
		// The cooldown effect is reapplied on every call, with its duration taken from
		// COOLDOWN_TICKS, negatives clamped to 0, and amplifier 0.
		if (entity instanceof LivingEntity _entity)
			if (!_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(),
						Math.max(0, (int) entity.getPersistentData().getDouble("COOLDOWN_TICKS")), Math.max(0, 0), false, true, true));
		{
			// cnt1 is incremented before it is read, so the first call of each stage sees i == 1.
			entity.getPersistentData().putDouble("cnt1", entity.getPersistentData().getDouble("cnt1") + 1);
			i = entity.getPersistentData().getDouble("cnt1");

			// cnt3 0 is the charge stage and 1 is the beam stage; any other value makes the call
			// do nothing after the counter and cooldown updates.
			stage = entity.getPersistentData().getDouble("cnt3");
			if (stage == 0) {
				// ------------------------------------------------------------------
				// Stage 1: direction selection
				// ------------------------------------------------------------------
				if (entity instanceof LivingEntity _entity)
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 5, 4, false, false));

				// Arm anchor beside the user, offset by yaw only
				rx = px + uz * -1 * scale * 0.18 + ux * scale * -0.25;
				// (-uz, ux) is the horizontal perpendicular of the look. With scale 1 facing +Z
				// (ux 0, uz 1), the anchor lands 0.18 toward -X, 0.25 behind the feet and 1.3
				// above them.
				ry = py + scale * 1.3;
				rz = pz + ux * scale * 0.18 + uz * scale * -0.25;

				// Spawn arm at initial position on first frame
				if (i == 1) {
					// The charge is cleared only on the first call, so every cast starts
					// uncharged.
					entity.getPersistentData().putDouble("cnt6", 0);

					// Despawn any existing arm belonging to this entity
					{
						// Removes any arm this caster left behind before spawning a new one; at
						// scale 1 the search box reaches 5 blocks each way from the feet.
						Vec3 _center = new Vec3(px, py, pz);
						List<Entity> _ent = world
								.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate((6 + scale * 4) / 2d), e -> true).stream()
								.sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _ent) {
							if (entityiterator instanceof RedHawkArmEntity && entityiterator.getPersistentData().getString("OWNER_UUID").equals(entity.getStringUUID())
									&& (!entityiterator.level().isClientSide())) {
								entityiterator.discard();
							}
						}
					}
					// spawn places the arm on a whole block position, so it is teleported to the
					// exact anchor right after.
					spawnedArm = world instanceof ServerLevel _level
							? MinepieceAllBlueModEntities.RED_HAWK_ARM.get().spawn(_level, BlockPos.containing(rx, ry, rz),
									MobSpawnType.MOB_SUMMONED)
							: null;
					if (spawnedArm != null) {
						spawnedArm.teleportTo(rx, ry, rz);
						if (spawnedArm instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport(rx, ry, rz, spawnedArm.getYRot(), spawnedArm.getXRot());
						// Every rotation field is set, including the previous-tick ones, so the
						// arm does not interpolate from a default facing on its first frame.
						spawnedArm.setYRot(entity.getYRot());
						spawnedArm.setXRot(0);
						spawnedArm.setYHeadRot(spawnedArm.getYRot());
						spawnedArm.setYBodyRot(spawnedArm.getYRot());
						spawnedArm.yRotO = spawnedArm.getYRot();
						spawnedArm.xRotO = spawnedArm.getXRot();
						if (spawnedArm instanceof LivingEntity _ent) {
							_ent.yBodyRotO = _ent.getYRot();
							_ent.yHeadRotO = _ent.getYRot();
						}
						// The owner tag is how every later lookup finds this arm; arms without a
						// matching OWNER_UUID are ignored by all the loops below.
						spawnedArm.getPersistentData().putString("OWNER_UUID", entity.getStringUUID());
						if (spawnedArm instanceof RedHawkArmEntity _datEntS59) {
							_datEntS59.setAnimation("pull");
						}
					}
					// Sound effects
					if (world instanceof Level _level) {
						// Two sounds play once at the caster's feet when the arm appears.
						if (!_level.isClientSide())
							_level.playSound(null, BlockPos.containing(px, py, pz),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.slime.squish")), SoundSource.NEUTRAL, 2, 0.5f);
						else
							_level.playLocalSound(px, py, pz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.slime.squish")), SoundSource.NEUTRAL, 2,
									0.5f, false);
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide())
							_level.playSound(null, BlockPos.containing(px, py, pz),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.crossbow.loading_middle")), SoundSource.NEUTRAL, 2, 0.6f);
						else
							_level.playLocalSound(px, py, pz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.crossbow.loading_middle")), SoundSource.NEUTRAL, 2,
									0.6f, false);
					}
				}

				// Animation (pull)
				if (entity instanceof Player) {
					// Players receive the pull animation by packet on calls 1, 11, 21 and so on.
					// While the charge hold pins i at 12, it is not resent.
					if (i % 10 == 1 && entity instanceof ServerPlayer _player) {
						MinepieceMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> _player),
								new SetupAnimationsProcedure.MinepieceModAnimationMessage("red_hawk_pull", _player.getId(), true));
					}
				} else {
					// Other mobs get the pull pose through the two animation attributes and
					// PlayAnimationProcedure on calls 1, 9, 17 and so on.
					if (i % 8 == 1) {
						{
							if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_1.get()))
								_livingEntity.getAttribute(MinepieceModAttributes.ANIMATION_1.get()).setBaseValue(-7);
						}
						{
							if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_2.get()))
								_livingEntity.getAttribute(MinepieceModAttributes.ANIMATION_2.get()).setBaseValue(1);
						}
						PlayAnimationProcedure.execute(world, entity);
					}
				}

				// Position arm at offset from the user, using yaw only so aim pitch doesn't affect position.
				{
					// The arm is found again near the anchor on each call rather than held by
					// reference. It keeps following only while it stays inside this box, which is
					// 3 blocks each way at scale 1.
					Vec3 _center = new Vec3(rx, ry, rz);
					List<Entity> _ent = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate((3 + scale * 3) / 2d), e -> true).stream()
							.sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _ent) {
						if (entityiterator instanceof RedHawkArmEntity && entityiterator.getPersistentData().getString("OWNER_UUID").equals(entity.getStringUUID())) {
							// Follow the user's aim, capped at +/-60 degrees pitch.
							entityiterator.teleportTo(rx, ry, rz);
							if (entityiterator instanceof ServerPlayer _serverPlayer)
								_serverPlayer.connection.teleport(rx, ry, rz, entityiterator.getYRot(), entityiterator.getXRot());
							entityiterator.setYRot(entity.getYRot());
							// Only the pitch is clamped, to -60..60 degrees; the yaw copies the
							// caster's exactly.
							entityiterator.setXRot(Math.max(-60, Math.min(60, entity.getXRot())));
							entityiterator.setYHeadRot(entityiterator.getYRot());
							entityiterator.setYBodyRot(entityiterator.getYRot());
							entityiterator.yRotO = entityiterator.getYRot();
							entityiterator.xRotO = entityiterator.getXRot();
							if (entityiterator instanceof LivingEntity _ent2) {
								_ent2.yBodyRotO = _ent2.getYRot();
								_ent2.yHeadRotO = _ent2.getYRot();
							}
						}
					}
				}

				// Aim particle follows arm end position (pitch-capped visual preview).
				yawRad = Math.toRadians(95 + Math.max(-60, Math.min(60, entity.getXRot())));
				// The preview point sits segLen from the anchor at an angle of 95 degrees plus the
				// clamped pitch. segLen grows over the first 8 calls: at scale 1, i = 4 gives 3.65
				// and i >= 8 gives the full 7.3.
				segLen = scale * 7.3 * Math.min(1.0, i / 8);
				// At pitch 0 the angle is 95 degrees (sin about 0.996, cos about -0.087), so the
				// point lies almost segLen opposite the horizontal look and slightly above the
				// anchor. At pitch 60 the angle is 155 degrees, putting it about 0.91·segLen above
				// and 0.42·segLen behind.
				tx0 = rx - (ux * Math.sin(yawRad)) * segLen;
				ty0 = ry - Math.cos(yawRad) * segLen;
				tz0 = rz - (uz * Math.sin(yawRad)) * segLen;
				// The red flame count is round(2 + cnt6): 2 when uncharged, up to 7 at full
				// charge, so the preview thickens as charge builds.
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands()
							.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(tx0, ty0, tz0), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "particle minepiece:particle_flame_red ~ ~ ~ "
											+ (scale * 0.35) + " " + (scale * 0.35) + " " + (scale * 0.35) + " 0.02 " + Math.round(2 + entity.getPersistentData().getDouble("cnt6"))
											+ " force");
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands()
							.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(tx0, ty0, tz0), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "particle minecraft:flame ~ ~ ~ " + (scale * 0.45) + " "
											+ (scale * 0.45) + " " + (scale * 0.45) + " 0.03 2 force");
				// During the charge hold i stays at 12, so this even-call branch fires on every
				// held call.
				if (i % 2 == 0) {
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands()
								.performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, new Vec3(tx0, ty0, tz0), Vec2.ZERO, _level, 4, "", Component.literal(""),
												_level.getServer(), null).withSuppressedOutput(),
										"particle minecraft:lava ~ ~ ~ " + (scale * 0.2) + " " + (scale * 0.2) + " " + (scale * 0.2) + " 0 1 force");
					// The cloud puff sits at 0.6 of the caster's height and spreads by size rather
					// than scale.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands()
								.performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, new Vec3(px, py + entity.getBbHeight() * 0.6, pz), Vec2.ZERO, _level, 4, "",
												Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
										"particle minecraft:cloud ~ ~ ~ " + (size * 0.45) + " " + (size * 0.45) + " " + (size * 0.45) + " 0.02 2 force");
				}

				// Charge sound
				if (i % 6 == 0) {
					// The fire sound plays when i is a multiple of 6, which includes every held
					// call at i 12. Its pitch rises from 0.9 uncharged to 1.4 at full charge.
					if (world instanceof Level _level) {
						if (!_level.isClientSide())
							_level.playSound(null, BlockPos.containing(px, py, pz),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.ambient")), SoundSource.NEUTRAL, 2,
									(float) (0.9 + entity.getPersistentData().getDouble("cnt6") * 0.1));
						else
							_level.playLocalSound(px, py, pz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.ambient")), SoundSource.NEUTRAL, 2,
									(float) (0.9 + entity.getPersistentData().getDouble("cnt6") * 0.1), false);
					}
				}

				// Charge (hold Z to increase power up to cnt6 = 5)
				if ((entity.getPersistentData().getBoolean("PRESS_Z")) && entity.getPersistentData().getDouble("cnt6") < 5) {
					// Charge grows by 0.12 per held call. From zero, 41 calls reach 4.92 and the
					// 42nd is clamped to exactly 5.
					entity.getPersistentData().putDouble("cnt6", Math.min(entity.getPersistentData().getDouble("cnt6") + 0.12, 5));
					// STRONG_HIT plays only on the call that reaches 5, because the outer check
					// stops any further charging.
					if (entity.getPersistentData().getDouble("cnt6") >= 5) {
						if (world instanceof Level _level) {
							if (!_level.isClientSide())
								_level.playSound(null, px, py, pz, MinepieceModSounds.STRONG_HIT.get(), SoundSource.NEUTRAL, 2, 1.4f);
							else
								_level.playLocalSound(px, py, pz, MinepieceModSounds.STRONG_HIT.get(), SoundSource.NEUTRAL, 2, 1.4f, false);
						}
					}
				}

				// While Z is held and the charge is not full, hold the frame counter at 11
				if (entity.getPersistentData().getBoolean("PRESS_Z") && i >= 12 && entity.getPersistentData().getDouble("cnt6") < 5)
					entity.getPersistentData().putDouble("cnt1", 11);

				// Advance to stage 2 once Z is released or the charge is full
				if ((i >= 12)
						&& (!(entity.getPersistentData().getBoolean("PRESS_Z")) || !(entity.getPersistentData().getDouble("cnt6") < 5))) {
					// The hold just above writes cnt1 = 11, which the next call's increment turns
					// back into 12, so i sits at 12 until Z is released or the charge is full.
					// Stage 1 therefore lasts at least 12 calls. Once it ends, cnt3 becomes 1 and
					// cnt1 0, and the beam stage starts on the following call with i == 1.
					entity.getPersistentData().putDouble("cnt3", 1);
					entity.getPersistentData().putDouble("cnt1", 0);
				}
			}
			// This is a separate if rather than an else; because stage is a local copy, a switch
			// made on this call does not enter this block.
			if (stage == 1) {
				// ------------------------------------------------------------------
				// Stage 2: 2-segment beam
				// ------------------------------------------------------------------
				if (entity instanceof LivingEntity _entity)
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 5, 4, false, false));

				// Arm anchor for the punch, offset by yaw only
				rx = px + uz * -1 * scale * 0.22 + ux * scale * 0.22;
				// The punch anchor is 0.22 to the side and 0.22 forward. Facing +Z at scale 1,
				// that is 0.22 toward -X and 0.22 toward +Z, 1.3 above the feet.
				ry = py + scale * 1.3;
				rz = pz + ux * scale * 0.22 + uz * scale * 0.22;

				// Keep the arm at the anchor, facing the user's full aim
				{
					Vec3 _center = new Vec3(rx, ry, rz);
					List<Entity> _ent = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate((3 + scale * 3) / 2d), e -> true).stream()
							.sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _ent) {
						if (entityiterator instanceof RedHawkArmEntity && entityiterator.getPersistentData().getString("OWNER_UUID").equals(entity.getStringUUID())) {
							entityiterator.teleportTo(rx, ry, rz);
							if (entityiterator instanceof ServerPlayer _serverPlayer)
								_serverPlayer.connection.teleport(rx, ry, rz, entityiterator.getYRot(), entityiterator.getXRot());
							entityiterator.setYRot(entity.getYRot());
							// The full pitch is copied here with no clamp, unlike in the charge
							// stage.
							entityiterator.setXRot(entity.getXRot());
							entityiterator.setYHeadRot(entityiterator.getYRot());
							entityiterator.setYBodyRot(entityiterator.getYRot());
							entityiterator.yRotO = entityiterator.getYRot();
							entityiterator.xRotO = entityiterator.getXRot();
							if (entityiterator instanceof LivingEntity _ent2) {
								_ent2.yBodyRotO = _ent2.getYRot();
								_ent2.yHeadRotO = _ent2.getYRot();
							}
						}
					}
				}

				// Animation (punch) — on first frame of stage 2
				if (i == 1) {
					{
						// The punch animation is set once, on the first beam call, for every owned
						// arm near the anchor.
						Vec3 _center = new Vec3(rx, ry, rz);
						List<Entity> _ent = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate((3 + scale * 3) / 2d), e -> true).stream()
								.sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _ent) {
							if (entityiterator instanceof RedHawkArmEntity && entityiterator.getPersistentData().getString("OWNER_UUID").equals(entity.getStringUUID())) {
								if (entityiterator instanceof RedHawkArmEntity _datEntS59) {
									_datEntS59.setAnimation("punch");
								}
							}
						}
					}
					// Players get the punch animation by packet, while other mobs get ANIMATION_2
					// = 2 through the attributes.
					if (entity instanceof Player) {
						if (entity instanceof ServerPlayer _player) {
							MinepieceMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> _player),
									new SetupAnimationsProcedure.MinepieceModAnimationMessage("punch_gomu_pistol2", _player.getId(), true));
						}
					} else {
						{
							if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_1.get()))
								_livingEntity.getAttribute(MinepieceModAttributes.ANIMATION_1.get()).setBaseValue(-7);
						}
						{
							if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_2.get()))
								_livingEntity.getAttribute(MinepieceModAttributes.ANIMATION_2.get()).setBaseValue(2);
						}
						PlayAnimationProcedure.execute(world, entity);
					}

					// Raycast along the look vector; the beam runs from the arm to the hit block's corner.
					t = (13.5 + entity.getPersistentData().getDouble("cnt6") * 0.5) * scale;
					// The ray length set just above is (13.5 + 0.5·cnt6)·scale, so 13.5 uncharged
					// and 16 at full charge for scale 1. The beam start (the anchor) and end are
					// stored in x_pos..z_power so calls 2–4 reuse them even if the caster moves.
					entity.getPersistentData().putDouble("x_pos", rx);
					entity.getPersistentData().putDouble("y_pos", ry);
					entity.getPersistentData().putDouble("z_pos", rz);
					// The end point is the lower corner of the block the eye ray stops in, so it
					// is whole-numbered. The same clip is cast three times with identical inputs,
					// once per coordinate.
					entity.getPersistentData().putDouble("x_power", Vec3.atLowerCornerOf(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale((t))), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).getBlockPos()).x());
					entity.getPersistentData().putDouble("y_power", Vec3.atLowerCornerOf(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale((t))), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).getBlockPos()).y());
					entity.getPersistentData().putDouble("z_power", Vec3.atLowerCornerOf(entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale((t))), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).getBlockPos()).z());

					// Firing sounds
					if (world instanceof Level _level) {
						// Three firing sounds play at the caster's feet, once per cast.
						if (!_level.isClientSide())
							_level.playSound(null, BlockPos.containing(px, py, pz),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.NEUTRAL, 3, 0.6f);
						else
							_level.playLocalSound(px, py, pz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.NEUTRAL, 3,
									0.6f, false);
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide())
							_level.playSound(null, BlockPos.containing(px, py, pz),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.NEUTRAL, 3, 0.7f);
						else
							_level.playLocalSound(px, py, pz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.NEUTRAL, 3,
									0.7f, false);
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide())
							_level.playSound(null, BlockPos.containing(px, py, pz),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.firecharge.use")), SoundSource.NEUTRAL, 3, 0.5f);
						else
							_level.playLocalSound(px, py, pz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.firecharge.use")), SoundSource.NEUTRAL, 3,
									0.5f, false);
					}
				}

				// Ticks 2–4: interpolate particle column from arm position to hit point
				if (i >= 2 && i <= 4) {
					// Calls 2, 3 and 4 each draw one third of the beam: i=2 spans fractions 0 to
					// 1/3, i=3 spans 1/3 to 2/3 and i=4 spans 2/3 to 1. tx1 therefore reaches the
					// saved end point on call 4, and the clamps never bind in this range.
					tx0 = entity.getPersistentData().getDouble("x_pos") + (entity.getPersistentData().getDouble("x_power") - entity.getPersistentData().getDouble("x_pos"))
							* Math.max(0.0, Math.min(1.0, (i - 2) / 3.0));
					ty0 = entity.getPersistentData().getDouble("y_pos") + (entity.getPersistentData().getDouble("y_power") - entity.getPersistentData().getDouble("y_pos"))
							* Math.max(0.0, Math.min(1.0, (i - 2) / 3.0));
					tz0 = entity.getPersistentData().getDouble("z_pos") + (entity.getPersistentData().getDouble("z_power") - entity.getPersistentData().getDouble("z_pos"))
							* Math.max(0.0, Math.min(1.0, (i - 2) / 3.0));
					tx1 = entity.getPersistentData().getDouble("x_pos") + (entity.getPersistentData().getDouble("x_power") - entity.getPersistentData().getDouble("x_pos"))
							* Math.max(0.0, Math.min(1.0, (i - 1) / 3.0));
					ty1 = entity.getPersistentData().getDouble("y_pos") + (entity.getPersistentData().getDouble("y_power") - entity.getPersistentData().getDouble("y_pos"))
							* Math.max(0.0, Math.min(1.0, (i - 1) / 3.0));
					tz1 = entity.getPersistentData().getDouble("z_pos") + (entity.getPersistentData().getDouble("z_power") - entity.getPersistentData().getDouble("z_pos"))
							* Math.max(0.0, Math.min(1.0, (i - 1) / 3.0));
					for (int index0 = 0; index0 < 6; index0++) {
						// t is reused as a random 0–1 fraction along this call's segment; the ray
						// length it held is only needed on call 1.
						t = Math.random();
						sparkX = tx0 + (tx1 - tx0) * t;
						sparkY = ty0 + (ty1 - ty0) * t;
						sparkZ = tz0 + (tz1 - tz0) * t;
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands()
									.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(sparkX, sparkY, sparkZ), Vec2.ZERO, _level, 4, "",
											Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
											"particle minepiece:particle_flame_red ~ ~ ~ " + (scale * 0.30) + " " + (scale * 0.30) + " " + (scale * 0.30) + " 0.02 2 force");
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands()
									.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(sparkX, sparkY, sparkZ), Vec2.ZERO, _level, 4, "",
											Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
											"particle minecraft:flame ~ ~ ~ " + (scale * 0.35) + " " + (scale * 0.35) + " " + (scale * 0.35) + " 0.03 2 force");
					}
					// A denser burst marks the leading end of this call's segment.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands()
								.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(tx1, ty1, tz1), Vec2.ZERO, _level, 4, "",
										Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
										"particle minepiece:particle_flame_red ~ ~ ~ " + (scale * 0.50) + " " + (scale * 0.50) + " " + (scale * 0.50) + " 0.05 6 force");

					// Wave 1: damage at the leading point of the travelling beam.
					entity.getPersistentData().putDouble("Damage", 14 * haoshoku * buff);
					// RangeAttackProcedure reads these keys from persistent data, so all of them
					// must be written before its call. The Damage above is 14·haoshoku·buff: 14
					// uncharged without buff, or 14·1.5·1.3 = 27.3 at full charge with buff. It is
					// applied at the leading point on each of calls 2, 3 and 4.
					entity.getPersistentData().putDouble("Range", size * 2.2);
					entity.getPersistentData().putDouble("effect", 5);
					entity.getPersistentData().putDouble("knockback", 0.8);
					entity.getPersistentData().putBoolean("attack", (boolean) (true));
					RangeAttackProcedure.execute(world, tx1, ty1, tz1, entity);
					{
						Vec3 _center = new Vec3(tx1, ty1, tz1);
						// The burn box has half-width size·1.2. Only living targets that
						// LogicAttackProcedure accepts are set on fire, for 6 seconds.
						List<Entity> _ent = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate((size * 2.4) / 2d), e -> true).stream()
								.sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _ent) {
							if (entityiterator.isAlive() && (entityiterator instanceof LivingEntity) && (LogicAttackProcedure.execute(world, entity, entityiterator))) {
								entityiterator.setSecondsOnFire(6);
							}
						}
					}
					// effect is 3 while blocks are broken and restored to 5 afterwards.
					entity.getPersistentData().putDouble("effect", 3);

					// Block destruction for wave 1
					entity.getPersistentData().putDouble("BlockDamage",
							(0.5 + Math.min(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.MOVEMENT_SPEED) ? _livEnt.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier() : 0, 50) / 12)
									* (haoshoku) * 1.3);
					// In the BlockDamage above, the speed amplifier is capped at 50 and divided by
					// 12 in integer arithmetic, so amplifiers below 12 add nothing. With no speed
					// effect and cnt6 0, BlockDamage is 0.5·1·1.3 = 0.65. BlockRange grows by 0.3
					// per charge point.
					entity.getPersistentData().putDouble("BlockRange", size * 2.5 + entity.getPersistentData().getDouble("cnt6") * 0.3);
					BlockDestroyAllDirectionProcedure.execute(world, tx1, ty1, tz1, entity);
					entity.getPersistentData().putDouble("effect", 5);
				}

				// Tick 4: explosion at hit point
				if (i == 4) {
					// This block runs after wave 1 on the same call, so the end point takes both
					// waves. The values are read back from persistent data and match tx1 from wave
					// 1's final third.
					tx1 = entity.getPersistentData().getDouble("x_power");
					ty1 = entity.getPersistentData().getDouble("y_power");
					tz1 = entity.getPersistentData().getDouble("z_power");
					// The burst counts scale with size: at size 1 it gives 25 red flames, 30
					// flames and 10 lava.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands()
								.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(tx1, ty1, tz1), Vec2.ZERO, _level, 4, "",
										Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
										"particle minecraft:explosion_emitter ~ ~ ~ 0 0 0 0 1 force");
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands()
								.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(tx1, ty1, tz1), Vec2.ZERO, _level, 4, "",
										Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
										"particle minepiece:particle_flame_red ~ ~ ~ " + (size * 2) + " " + (size * 2) + " " + (size * 2) + " 0.35 " + Math.round(size * 25) + " force");
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands()
								.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(tx1, ty1, tz1), Vec2.ZERO, _level, 4, "",
										Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
										"particle minecraft:flame ~ ~ ~ " + (size * 2.4) + " " + (size * 2.4) + " " + (size * 2.4) + " 0.3 " + Math.round(size * 30) + " force");
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands()
								.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(tx1, ty1, tz1), Vec2.ZERO, _level, 4, "",
										Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
										"particle minecraft:lava ~ ~ ~ " + (size * 1.5) + " " + (size * 1.5) + " " + (size * 1.5) + " 0 " + Math.round(size * 10) + " force");
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands()
								.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(tx1, ty1, tz1), Vec2.ZERO, _level, 4, "",
										Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
										"particle minepiece:particle_shockwave ~ ~ ~ 0 0 0 0 1 force");
					if (world instanceof Level _level) {
						if (!_level.isClientSide())
							_level.playSound(null, BlockPos.containing(tx1, ty1, tz1),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 4, 0.7f);
						else
							_level.playLocalSound(tx1, ty1, tz1, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 4,
									0.7f, false);
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide())
							_level.playSound(null, BlockPos.containing(tx1, ty1, tz1),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.firecharge.use")), SoundSource.NEUTRAL, 4, 0.5f);
						else
							_level.playLocalSound(tx1, ty1, tz1, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.firecharge.use")), SoundSource.NEUTRAL, 4,
									0.5f, false);
					}

					// Wave 2: far-range damage at explosion point
					entity.getPersistentData().putDouble("Damage", 26 * (haoshoku) * buff);
					// Wave 2 overwrites the wave 1 inputs. Damage is 26·haoshoku·buff, from 26 up
					// to 26·1.5·1.3 = 50.7, with range size·5 and knockback 2.2.
					entity.getPersistentData().putDouble("Range", size * 5);
					entity.getPersistentData().putDouble("effect", 5);
					entity.getPersistentData().putDouble("knockback", 2.2);
					entity.getPersistentData().putBoolean("attack", (boolean) (true));
					RangeAttackProcedure.execute(world, tx1, ty1, tz1, entity);
					{
						Vec3 _center = new Vec3(tx1, ty1, tz1);
						// The burn box has half-width size·2.75, and accepted living targets burn
						// for 10 seconds.
						List<Entity> _ent = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate((size * 5.5) / 2d), e -> true).stream()
								.sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _ent) {
							if (entityiterator.isAlive() && (entityiterator instanceof LivingEntity) && (LogicAttackProcedure.execute(world, entity, entityiterator))) {
								entityiterator.setSecondsOnFire(10);
							}
						}
					}
					entity.getPersistentData().putDouble("effect", 3);

					// Block destruction for wave 2
					entity.getPersistentData().putDouble("BlockDamage",
							(1 + Math.min(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.MOVEMENT_SPEED) ? _livEnt.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier() : 0, 50) / 8)
									* (haoshoku) * 1.5);
					// BlockDamage above is (1 + capped amplifier / 8, integer) · haoshoku · 1.5,
					// so full charge with no speed effect gives 2.25. BlockRange at size 1 and
					// full charge is 6 + 6 = 12.
					entity.getPersistentData().putDouble("BlockRange", size * 6 + entity.getPersistentData().getDouble("cnt6") * 1.2);
					BlockDestroyAllDirectionProcedure.execute(world, tx1, ty1, tz1, entity);
					entity.getPersistentData().putDouble("effect", 5);
				}

				// Frame 14: despawn arm and end skill.
				if (i >= 14) {
					{
						// The cast finishes from call 14 on; calls 5 to 13 only keep the arm at
						// the anchor. The arm is discarded using the same box as the one cleared
						// before spawning.
						Vec3 _center = new Vec3(px, py, pz);
						List<Entity> _ent = world
								.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate((6 + scale * 4) / 2d), e -> true).stream()
								.sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _ent) {
							if (entityiterator instanceof RedHawkArmEntity && entityiterator.getPersistentData().getString("OWNER_UUID").equals(entity.getStringUUID())
									&& (!entityiterator.level().isClientSide())) {
								entityiterator.discard();
							}
						}
					}
					if (entity instanceof Player) {
						if (entity instanceof ServerPlayer _player) {
							// The cancel animation ends the punch pose for players.
							MinepieceMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> _player),
									new SetupAnimationsProcedure.MinepieceModAnimationMessage("cancel", _player.getId(), true));
						}
					} else {
						{
							// Other mobs get the cancel pose through ANIMATION_1 = -49.
							if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_1.get()))
								_livingEntity.getAttribute(MinepieceModAttributes.ANIMATION_1.get()).setBaseValue(-49);
						}
						{
							if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_2.get()))
								_livingEntity.getAttribute(MinepieceModAttributes.ANIMATION_2.get()).setBaseValue(1);
						}
						PlayAnimationProcedure.execute(world, entity);
					}
					// skill is cleared here, but cnt1 and cnt3 keep their values. A new arm spawns
					// only on a call that sees cnt1 reach 1 with cnt3 at 0.
					entity.getPersistentData().putDouble("skill", 0);
				}
			}
		}
	}
}
