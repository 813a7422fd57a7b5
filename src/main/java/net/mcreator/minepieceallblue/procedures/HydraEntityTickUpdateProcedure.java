/*
 * Runs one server tick of a homing venom projectile. It grows the projectile, steers and moves it,
 * damages entities and breaks blocks at its head, and detonates it once a lifetime counter passes
 * a limit. All state is kept in the entity's persistent data between ticks: cnt7 counts lifetime,
 * cnt1 counts flight ticks, cnt2 scales size, speed and power, dir_x/dir_y/dir_z hold the heading,
 * and OWNER_UUID/TARGET_UUID name the owner and the locked target. A contact writes 9999 into
 * cnt7, and because the lifetime test runs before the flight branch, the explosion happens on the
 * following tick. Damage, Range, effect, BlockDamage and BlockRange are written just before each
 * call to the shared attack and block procedures.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.mcreator.minepiece.procedures.BlockDestroyAllDirectionProcedure;
import net.mcreator.minepiece.procedures.LogicAttackProcedure;
import net.mcreator.minepiece.procedures.RangeAttackProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepieceallblue.entity.HydraEntity;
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleOperations;
import virtuoel.pehkui.api.ScaleTypes;

public class HydraEntityTickUpdateProcedure {
	/**
	 * Handles one tick for the projectile; x, y, z are the coordinates used for the explosion, its
	 * effects and its sounds.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String Particle = "";
		double Buff = 0;
		double blockSize = 0;
		Entity Owner = null;
		Vec3 Pos = Vec3.ZERO;
		Vec3 Dir = Vec3.ZERO;
		double range = 0;
		double pitch = 0;
		double yaw = 0;
		double maxLife = 0;
		Vec3 Cross = Vec3.ZERO;
		Vec3 aToB = Vec3.ZERO;
		Vec3 desired = Vec3.ZERO;
		Vec3 eyes = Vec3.ZERO;
		double weaving = 0;
		Entity Locked = null;
		double bestDot = 0;
		double Dot = 0;
		Entity Origin = null;
		double rate = 0;
		double i = 0;
		double angle = 0;
		// With the judgement flag set, the pink particle is used, damage and lifetime are
		// multiplied by 1.3, and growth per cnt2 rises from 0.35 to 0.6.
		Particle = "particle minepiece_all_blue:particle_venom_venom ~ ~ ~ ";
		Buff = 1;
		if (entity.getPersistentData().getBoolean("judgement")) {
			Particle = "particle minepiece_all_blue:particle_venom_venom_pink ~ ~ ~ ";
			Buff = 1.3;
			blockSize = 0.6;
		} else {
			blockSize = 0.35;
		}
		// Clients stop here, after the cosmetic locals are set, so every counter and movement
		// change below runs only on the server.
		if (world.isClientSide())
			return;
		// cnt7 is incremented before the lifetime test, so on the first server tick it reads 1.
		entity.getPersistentData().putDouble("cnt7", (entity.getPersistentData().getDouble("cnt7") + 1));
		range = ReturnEntitySizeProcedure.execute(entity) * 1.25;
		{
			ScaleData _sso = ScaleTypes.BASE.getScaleData(entity);
			// The target scale is set to 0.75 + SIZE*0.25 + cnt2*blockSize. For example, SIZE 2
			// and cnt2 3 without judgement give 0.75 + 0.5 + 1.05 = 2.3.
			_sso.setTargetScale((float) ScaleOperations.SET.applyAsDouble(ScaleTypes.BASE.getScaleData(entity).getTargetScale(), (0.75 + entity.getPersistentData().getDouble("SIZE") * 0.25 + entity.getPersistentData().getDouble("cnt2") * blockSize)));
		}
		// Lifetime in ticks grows with cnt2. For example, cnt2 2 with judgement gives (45 + 6)*1.3
		// = 66.3, so the burst fires on the tick cnt7 reaches 67.
		maxLife = (45 + entity.getPersistentData().getDouble("cnt2") * 3) * Buff;
		entity.getPersistentData().putDouble("knockback", 1);
		// This is the detonation branch, reached either by natural expiry or by a contact that
		// forced cnt7 to 9999.
		if (entity.getPersistentData().getDouble("cnt7") > maxLife) {
			// Burst damage is (14 + cnt2*4)*Buff, for example 22 at cnt2 2 without judgement. The
			// radius is 9*Buff times the size-based range.
			entity.getPersistentData().putDouble("Damage", (14 + entity.getPersistentData().getDouble("cnt2") * 4) * Buff);
			entity.getPersistentData().putDouble("Range", 9 * Buff * range);
			entity.getPersistentData().putDouble("effect", 1001);
			entity.getPersistentData().putDouble("effectConfirm", 0);
			RangeAttackProcedure.execute(world, x, y, z, entity);
			// Particles are spawned through server commands at permission level 4 with output
			// suppressed. The tail of each string is spread dx dy dz, speed, count and force.
			if (world instanceof ServerLevel _level)
				_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(), Particle + range * 1.5 + " " + range * 1.5 + " " + range * 1.5 + " 0.6 250 force");
			if (world instanceof ServerLevel _level)
				_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "particle minecraft:explosion_emitter ~ ~ ~ 0 0 0 0 1 force");
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 2, 0.6f);
				} else {
					_level.playLocalSound(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 2, 0.6f, false);
				}
			}
			// Places the venom trail eight times in one go so the blast leaves a heavier deposit
			// than a single flight tick.
			for (int index0 = 0; index0 < 8; index0++) {
				PlaceVenomTrailProcedure.execute(world, x, y, z, entity);
			}
			if (world instanceof ServerLevel _level)
				_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y + (entity.getBbHeight()) * 0.5, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
						"particle minecraft:flash ~ ~ ~ 0 0 0 0 1 force");
			if (world instanceof ServerLevel _level)
				_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
						"particle minepiece:particle_shockwave ~ ~ ~ 0 0 0 0 1 force");
			if (world instanceof ServerLevel _level)
				_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y + range, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
						Particle + range * 0.4 + " " + range * 2.5 + " " + range * 0.4 + " 0.08 150 force");
			if (world instanceof ServerLevel _level)
				_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y + (entity.getBbHeight()) * 0.5, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
						"particle minecraft:dragon_breath ~ ~ ~ " + range + " " + range + " " + range + " 0.2 120 force");
			if (world instanceof ServerLevel _level)
				_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
						"particle minecraft:large_smoke ~ ~ ~ " + range + " " + range * 0.6 + " " + range + " 0.06 60 force");
			i = 0;
			for (int index1 = 0; index1 < 32; index1++) {
				// The step 0.19635 is about 2π/32, so the 32 iterations go once around a full
				// circle. Count 0 makes each particle use the cos/sin values as a direction,
				// giving an outward ring.
				angle = i * 0.19635;
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y + 0.4, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							Particle + Math.cos(angle) * (1 + range * 0.35) + " 0.06 " + Math.sin(angle) * (1 + range * 0.35) + " 1 0 force");
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y + 0.8, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							"particle minecraft:dragon_breath ~ ~ ~ " + Math.cos(angle) * 0.7 + " 0.12 " + Math.sin(angle) * 0.7 + " 1 0 force");
				i = i + 1;
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 3, 0.4f);
				} else {
					_level.playLocalSound(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 3, 0.4f, false);
				}
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.slime.squish")), SoundSource.NEUTRAL, 2, 0.5f);
				} else {
					_level.playLocalSound(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.slime.squish")), SoundSource.NEUTRAL, 2, 0.5f, false);
				}
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minepiece_all_blue:dragon_roar")), SoundSource.NEUTRAL, 1, 1.6f);
				} else {
					_level.playLocalSound(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minepiece_all_blue:dragon_roar")), SoundSource.NEUTRAL, 1, 1.6f, false);
				}
			}
			// Removes the projectile after the burst, so the flight branch never runs for it
			// again.
			if (!entity.level().isClientSide())
				entity.discard();
		} else {
			entity.getPersistentData().putString("ProtectedBlocks", "minepiece_all_blue:venom");
			PlaceVenomTrailProcedure.execute(world, x, y, z, entity);
			// cnt1 is still 0 only on the first flight tick, so the flap sound, cnt6 = 2 and AI
			// re-enable happen once.
			if (entity.getPersistentData().getDouble("cnt1") == 0) {
				entity.getPersistentData().putDouble("cnt6", 2);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_dragon.flap")), SoundSource.NEUTRAL, 1.4f, 0.25f);
					} else {
						_level.playLocalSound(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_dragon.flap")), SoundSource.NEUTRAL, 1.4f, 0.25f,
								false);
					}
				}
				if (entity instanceof Mob _entity)
					_entity.setNoAi(false);
			}
			entity.getPersistentData().putDouble("cnt1", (entity.getPersistentData().getDouble("cnt1") + 1));
			// Only on the first flight tick, the stored yaw and pitch are applied and the initial
			// heading is taken from the resulting look vector. Later ticks read the heading back
			// from dir_x/dir_y/dir_z instead.
			if (entity.getPersistentData().getDouble("cnt1") == 1) {
				{
					Entity _ent = entity;
					_ent.setYRot((float) entity.getPersistentData().getDouble("yaw"));
					_ent.setXRot((float) entity.getPersistentData().getDouble("pitch"));
					_ent.setYBodyRot(_ent.getYRot());
					_ent.setYHeadRot(_ent.getYRot());
					// Setting the previous-rotation fields equal to the new ones stops the
					// renderer from interpolating from the old orientation.
					_ent.yRotO = _ent.getYRot();
					_ent.xRotO = _ent.getXRot();
					if (_ent instanceof LivingEntity _entity) {
						_entity.yBodyRotO = _entity.getYRot();
						_entity.yHeadRotO = _entity.getYRot();
					}
				}
				entity.getPersistentData().putDouble("dir_x", (entity.getLookAngle().x));
				entity.getPersistentData().putDouble("dir_y", (entity.getLookAngle().y));
				entity.getPersistentData().putDouble("dir_z", (entity.getLookAngle().z));
			}
			Dir = new Vec3(entity.getPersistentData().getDouble("dir_x"), entity.getPersistentData().getDouble("dir_y"), entity.getPersistentData().getDouble("dir_z"));
			// A malformed stored UUID string makes getEntityFromUUID return null, which then
			// counts as no owner or no target.
			if (world instanceof ServerLevel _ent)
				Owner = getEntityFromUUID(_ent, entity.getPersistentData().getString("OWNER_UUID"));
			if (world instanceof ServerLevel _ent)
				Locked = getEntityFromUUID(_ent, entity.getPersistentData().getString("TARGET_UUID"));
			// A new target is searched for only when there is no live lock, the owner is alive,
			// and cnt5 is not 2.
			if (Locked == null || !Locked.isAlive()) {
				if (Owner != null && entity.getPersistentData().getDouble("cnt5") != 2 && Owner.isAlive()) {
					// lock onto the attackable entity closest to the owner's line of sight
					bestDot = 0.82;
					final Vec3 _center = new Vec3(Owner.getX(), Owner.getY(), Owner.getZ());
					// The search box extends 40 blocks around the owner's feet. The list is sorted
					// by distance, so with the strict comparison below a closer candidate wins a
					// tie.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(40), e -> true).stream().sorted(Comparator.comparingDouble(_navigateEntity -> _navigateEntity.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator != entity && entityiterator != Owner) {
							if ((entityiterator.isAlive()) && (LogicAttackProcedure.execute(world, entity, entityiterator))) {
								// Measures the angle from the owner's eyes to the candidate's
								// mid-height, not to its feet.
								aToB = new Vec3(entityiterator.getX(), entityiterator.getY() + (entityiterator.getBbHeight()) * 0.5, entityiterator.getZ()).subtract(Owner.getEyePosition()).normalize();
								Dot = aToB.x() * Owner.getLookAngle().x + aToB.y() * Owner.getLookAngle().y + aToB.z() * Owner.getLookAngle().z;
								if (Dot > bestDot) {
									bestDot = Dot;
									Locked = entityiterator;
									// The chosen UUID is stored so later ticks keep the same lock
									// without searching again.
									entity.getPersistentData().putString("TARGET_UUID", (entityiterator.getStringUUID()));
								}
							}
						}
					}
				}
			}
			if (Locked != null && Locked.isAlive()) {
				// Aims ahead of the target by its velocity times the estimated travel time,
				// distance divided by speed (1.1 - cnt2*0.06), capped at 10 ticks. For example,
				// distance 20 at cnt2 0 gives 18.2, which is capped to 10.
				desired = new Vec3(Locked.getX(), Locked.getY() + (Locked.getBbHeight()) * 0.5, Locked.getZ()).add(Locked.getDeltaMovement().scale(Math.min(10, Locked.position().distanceTo(entity.position()) / (1.1 - entity.getPersistentData().getDouble("cnt2") * 0.06))));
				// inHit makes the hit count edge-triggered: it rises once per approach and resets
				// only after the projectile leaves the contact distance. Because the threshold is
				// 1, the first hit forces detonation.
				if (Locked.position().distanceTo(entity.position()) < 2 + (entity.getBbWidth()) + (Locked.getBbWidth())) {
					if (entity.getPersistentData().getDouble("inHit") == 0) {
						entity.getPersistentData().putDouble("inHit", 1);
						entity.getPersistentData().putDouble("hits", entity.getPersistentData().getDouble("hits") + 1);
						if (entity.getPersistentData().getDouble("hits") >= 1)
							entity.getPersistentData().putDouble("cnt7", 9999);
					}
				} else {
					entity.getPersistentData().putDouble("inHit", 0);
				}
				// Turn strength: the heading is blended toward the target and renormalised. At
				// cnt2 0 the blend weight is 0.45, and a larger weight turns more sharply.
				rate = 0.45 + entity.getPersistentData().getDouble("cnt2") * 0.03;
				eyes = new Vec3(entity.getX(), entity.getY() + (entity.getBbHeight()) * 0.5, entity.getZ());
				aToB = desired.subtract(eyes).normalize();
				Dir = Dir.add(aToB.scale(rate)).normalize();
			} else if (Owner != null && (entity.getPersistentData().getDouble("cnt5") != 2 || entity.getPersistentData().getDouble("cnt1") < 12) && Owner.isAlive()) {
				// Casts a ray 80 blocks along the owner's view against block colliders, ignoring
				// fluids, and aims at the centre of the block where the ray ends.
				desired = Vec3.atCenterOf(Owner.level().clip(new ClipContext(Owner.getEyePosition(1), Owner.getEyePosition(1).add(Owner.getViewVector(1).scale(80)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, Owner))
						.getBlockPos());
				// Within 4 blocks of that point, the heading is left unchanged for this tick.
				if (desired.distanceTo(entity.position()) > 4) {
					rate = 0.25 + entity.getPersistentData().getDouble("cnt2") * 0.02;
					aToB = desired.subtract(entity.position()).normalize();
					Dir = Dir.add(aToB.scale(rate)).normalize();
				}
			}
			// The heading is saved before the weave is added, so the sideways wobble does not
			// build up in the stored direction over ticks.
			entity.getPersistentData().putDouble("dir_x", (Dir.x()));
			entity.getPersistentData().putDouble("dir_y", (Dir.y()));
			entity.getPersistentData().putDouble("dir_z", (Dir.z()));
			weaving = Math.sin(entity.getPersistentData().getDouble("cnt1") * 0.45) * 0.12;
			// (-z, x) is perpendicular to the heading in the horizontal plane. A sine of flight
			// ticks swings the projectile side to side by up to 0.12, and a smaller cosine term
			// bobs it vertically.
			Cross = Cross.add((Dir.z() * -1.0 * weaving), Math.cos(entity.getPersistentData().getDouble("cnt1") * 0.35) * 0.03, (Dir.x() * weaving));
			Dir = Dir.add(Cross).normalize();
			// Converts the heading to Minecraft yaw and pitch. The asin input is clamped to [-1,
			// 1] so rounding just past 1 cannot produce NaN.
			yaw = Math.toDegrees(Math.atan2(-(Dir.x()), (Dir.z())));
			pitch = Math.toDegrees(-Math.asin(Math.max(-1.0, Math.min(1.0, (Dir.y())))));
			{
				Entity _ent = entity;
				_ent.setYRot((float) yaw);
				_ent.setXRot((float) pitch);
				_ent.setYBodyRot(_ent.getYRot());
				_ent.setYHeadRot(_ent.getYRot());
				_ent.yRotO = _ent.getYRot();
				_ent.xRotO = _ent.getXRot();
				if (_ent instanceof LivingEntity _entity) {
					_entity.yBodyRotO = _entity.getYRot();
					_entity.yHeadRotO = _entity.getYRot();
				}
			}
			{
				// Speed falls as cnt2 rises. For example, cnt2 5 gives 1.1 - 0.3 = 0.8 blocks per
				// tick along the new look vector.
				Vec3 _setval = new Vec3((entity.getLookAngle().x * (1.1 - entity.getPersistentData().getDouble("cnt2") * 0.06)), (entity.getLookAngle().y * (1.1 - entity.getPersistentData().getDouble("cnt2") * 0.06)),
						(entity.getLookAngle().z * (1.1 - entity.getPersistentData().getDouble("cnt2") * 0.06)));
				entity.setDeltaMovement(_setval);
			}
			// These flags mark the motion to be synced to clients. A motion packet is sent
			// directly only if the entity is a player.
			entity.hasImpulse = true;
			entity.needsSync = true;
			if (entity instanceof ServerPlayer _serverPlayer)
				_serverPlayer.connection.send(new ClientboundSetEntityMotionPacket(entity));
			// The head point lies one block ahead of the body's mid-height along the look vector.
			// Trail particles, attacks and block breaking are centred there.
			Pos = new Vec3((entity.getX() + (entity.getLookAngle().x) * 1), (entity.getY() + (entity.getBbHeight()) * 0.5 + (entity.getLookAngle().y) * 1), (entity.getZ() + (entity.getLookAngle().z) * 1));
			// Particle count is (int)(2.5*range). For example, range 2.5 gives 6. Each particle
			// gets a random speed between 0.25 and 0.4.
			for (int index2 = 0; index2 < (int) (2 * range * 1.25); index2++) {
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(Pos.x(), Pos.y(), Pos.z()), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							Particle + (0.1 + range * 0.25) + " " + (0.25 + range * 0.25) + " " + (0.1 + range * 0.25) + " " + Mth.nextDouble(RandomSource.create(), 0.25, 0.4) + " 1 force");
			}
			// Damage per flight tick is (6 + cnt2*2.5)*Buff, for example 11 at cnt2 2 without
			// judgement. The radius adds 0.15 per cnt2 to five times the range.
			entity.getPersistentData().putDouble("Damage", (6 + entity.getPersistentData().getDouble("cnt2") * 2.5) * Buff);
			entity.getPersistentData().putDouble("Range", 5 * range + entity.getPersistentData().getDouble("cnt2") * 0.15);
			entity.getPersistentData().putDouble("effect", 1001);
			entity.getPersistentData().putDouble("effectConfirm", 0);
			RangeAttackProcedure.execute(world, Pos.x(), Pos.y(), Pos.z(), entity);
			// Block damage grows with the square root of cnt2. For example, cnt2 4 gives 6 + 2*0.5
			// = 7.
			entity.getPersistentData().putDouble("BlockDamage", 6 + Math.sqrt(entity.getPersistentData().getDouble("cnt2")) * 0.5);
			entity.getPersistentData().putDouble("BlockRange", 6 * range + entity.getPersistentData().getDouble("cnt2") * 0.15);
			BlockDestroyAllDirectionProcedure.execute(world, Pos.x(), Pos.y(), Pos.z(), entity);
			final Vec3 _center = new Vec3(Pos.x(), Pos.y(), Pos.z());
			// The box half-width works out to 1.5 plus the projectile's width around the head
			// point.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2 * (1.5 + (entity.getBbWidth())) / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_navigateEntity -> _navigateEntity.distanceToSqr(_center)))
					.toList();
			for (Entity entityiterator : _entfound) {
				if (entityiterator != entity && entityiterator != Owner) {
					// Only living, non-Hydra entities that pass LogicAttackProcedure count as
					// contact. Any one of them sets cnt7 to 9999, so the projectile detonates on
					// the next tick.
					if ((entityiterator.isAlive()) && (entityiterator instanceof LivingEntity) && (!(entityiterator instanceof HydraEntity)) && (LogicAttackProcedure.execute(world, entity, entityiterator))) {
						entity.getPersistentData().putDouble("cnt7", 9999);
					}
				}
			}
		}
	}

	/**
	 * Returns null when the string is not a valid UUID, because UUID.fromString throws
	 * IllegalArgumentException.
	 */
	private static Entity getEntityFromUUID(ServerLevel level, String uuidString) {
		try {
			return level.getEntity(UUID.fromString(uuidString));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
