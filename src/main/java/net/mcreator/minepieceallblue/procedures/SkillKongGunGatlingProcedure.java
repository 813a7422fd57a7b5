/*
 * Runs one tick of a punch barrage: arm entities are summoned beside the caster and then kept
 * posed around it. The caster's persistent counter cnt1 picks the phase. On the second call a
 * mirrored pair of arms is summoned. From the tenth call onward one arm per call is summoned at a
 * wandering offset, and cnt3 decides when skill is set back to 0. Every arm stores its side and up
 * offsets. At the end of each call, every arm whose OWNER_UUID matches the caster is moved to
 * those offsets in the caster's current facing frame.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepiece.procedures.SetRangedAmmoProcedure;
import net.mcreator.minepieceallblue.entity.BounceManArmEntity;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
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
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;

public class SkillKongGunGatlingProcedure {
	/**
	 * Only the counters read here limit how often arms spawn, so the caller must invoke this once
	 * per tick for the phase timing to hold.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity entityInstance = null;
		double speed = 0;
		double range = 0;
		double yaw_degrees = 0;
		double pitch_degrees = 0;
		double hp = 0;
		Vec3 pos = Vec3.ZERO;
		Vec3 particle_motion = Vec3.ZERO;

		double angle = 0;
		Vec3 Forward = Vec3.ZERO;
		Vec3 Up = Vec3.ZERO;
		double rightX = 0;
		double rightZ = 0;
		double xOffset = 0;
		double forwardOffset = 0;
		double upOffset = 0;
		boolean summon = false;
		double cnt = 0;

		double multiplier = 0;

		// 変数初期化
		entity.getPersistentData().putDouble("cnt1", entity.getPersistentData().getDouble("cnt1") + 1);
		// The reach scales with the caster's size. With a size of 2, range is 2.5, which is 0.75 *
		// range = 1.875 in the offset formulas below.
		range = ReturnEntitySizeProcedure.execute(entity) * 1.25;
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 20, 7, false, false));
		if (entity instanceof LivingEntity _minePieceLiving && !_minePieceLiving.level().isClientSide()) {
			// The cooldown length comes from COOLDOWN_TICKS. Math.max stops a negative or missing
			// value from giving a negative duration.
			_minePieceLiving.addEffect(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max(0, (int) entity.getPersistentData().getDouble("COOLDOWN_TICKS")), Math.max(0, 0), false, true, true));
		}
		if (entity instanceof LivingEntity _minePieceLiving && !_minePieceLiving.level().isClientSide()) {
			_minePieceLiving.addEffect(new MobEffectInstance(MinepieceModMobEffects.ATTACKING.get(), Math.max(0, 5), Math.max(0, 1)));
		}
		// 座標計算
		pitch_degrees = Math.toRadians(entity.getYRot());
		// The variable named pitch_degrees holds the Y rotation and yaw_degrees holds the X
		// rotation, both in radians, and the three vectors below depend on that assignment.
		yaw_degrees = Math.toRadians(entity.getXRot());
		// Unit look direction. Yaw 0 and X rotation 0 give (0, 0, 1).
		Forward = new Vec3(Math.sin(pitch_degrees) * -1 * Math.cos(yaw_degrees), Math.sin(yaw_degrees) * -1, Math.cos(pitch_degrees) * Math.cos(yaw_degrees));
		// Horizontal axis at right angles to the look direction. It is scaled by xOffset, so
		// offsets with opposite signs land on opposite sides.
		rightX = Math.cos(pitch_degrees);
		rightZ = Math.sin(pitch_degrees);
		// Axis at right angles to Forward that tilts with the X rotation. At X rotation 0 it is
		// straight up, (0, 1, 0).
		Up = new Vec3(Math.sin(yaw_degrees) * -1 * Math.sin(pitch_degrees), Math.cos(yaw_degrees), Math.sin(yaw_degrees) * Math.cos(pitch_degrees));
		forwardOffset = 0.5;

		// Number of arms summoned this call. It is 1 unless the opening phase below raises it to
		// 2.
		multiplier = 1;
		// スポーン位置決め
		cnt = entity.getPersistentData().getDouble("cnt1");
		// Calls 1 and 3 to 9 summon nothing and only reposition existing arms. Call 2 seeds the
		// side walk in cnt5 at -2 - 0.75 * range, for example -3.875 when range is 2.5.
		if (cnt == 2) {
			xOffset = -2 + range * 0.75 * -1;
			entity.getPersistentData().putDouble("cnt5", xOffset);
			upOffset = 0;
			{
				Entity _ent = entity;
				if (_ent != null && !_ent.level().isClientSide()) {
					CAAMApi.playAttachmentAnimServer(_ent, "minepiece_all_blue:bounce_man", "giant_punch_barrage", 1, true, false);
				}
			}
			{
				Entity _ent = entity;
				if (_ent != null && !_ent.level().isClientSide()) {
					CAAMApi.playAttachmentAnimServer(_ent, "minepiece_all_blue:bounce_man_player", "giant_punch_barrage", 1, true,
							false);
				}
			}
			multiplier = 2;
			summon = true;
		} else if (cnt >= 10) {
			// Any cnt6 of at least 1 makes the loop at the end switch every owned arm to the
			// punch_barrage animation.
			entity.getPersistentData().putDouble("cnt6", 2.5);
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 20, 7, false, false));
			summon = true;
			// Once cnt3 reaches 40, the skill ends unless PRESS_Z is set. Holding PRESS_Z extends
			// it until cnt3 reaches 80.
			if (entity.getPersistentData().getDouble("cnt3") >= 40 && (!entity.getPersistentData().getBoolean("PRESS_Z") || entity.getPersistentData().getDouble("cnt3") >= 80)) {
				entity.getPersistentData().putDouble("skill", 0);
				{
					Entity _ent = entity;
					if (_ent != null && !_ent.level().isClientSide()) {
						CAAMApi.playAttachmentAnimServer(_ent, "minepiece_all_blue:bounce_man_player", "idle", 1, true, true);
					}
				}
				{
					Entity _ent = entity;
					if (_ent != null && !_ent.level().isClientSide()) {
						CAAMApi.playAttachmentAnimServer(_ent, "minepiece_all_blue:bounce_man", "idle", 1, true, true);
					}
				}
			}
			entity.getPersistentData().putDouble("cnt3", entity.getPersistentData().getDouble("cnt3") + 1);
			{
				// Zeroing the motion and flagging hurtMarked and hasImpulse keeps the caster in
				// place during the barrage.
				Vec3 _vec = new Vec3((double) (0.0), (double) (0), (double) (0.0));
				entity.setDeltaMovement(_vec);
				entity.move(MoverType.SELF, _vec);
				entity.hurtMarked = true;
				entity.hasImpulse = true;
			}
		}
		if (summon) {
			// Random walk of ±3 for each offset, carried between calls in cnt5 (side) and cnt4
			// (up). Call 2 skips it and keeps the seeded offset.
			if (entity.getPersistentData().getDouble("cnt1") > 2) {
				if (Math.random() >= 0.5) {
					xOffset = entity.getPersistentData().getDouble("cnt5") - (3);
				} else {
					xOffset = entity.getPersistentData().getDouble("cnt5") + (3);
				}
				// Side wrap with range 2.5: any value at or below -10.875 jumps to -4.875, and any
				// value at or above 0 jumps to -10.875. The stored side offset therefore stays
				// negative.
				if (xOffset <= -9 + range * 0.75 * -1) {
					xOffset = -3 + range * 0.75 * -1;
				}
				if (xOffset >= 0) {
					xOffset = -9 + range * 0.75 * -1;
				}
				entity.getPersistentData().putDouble("cnt5", xOffset);
				if (Math.random() >= 0.5) {
					upOffset = entity.getPersistentData().getDouble("cnt4") + (3);
				} else {
					upOffset = entity.getPersistentData().getDouble("cnt4") - (3);
				}
				// Up wrap with range 2.5: values at or above 10.875 jump to -4.875, and values
				// below -4.875 jump to 10.875.
				if (upOffset >= 9 + range * 0.75) {
					upOffset = -3 + range * 0.75 * -1;
				}
				if (upOffset < -3 + range * 0.75 * -1) {
					upOffset = 9 + range * 0.75;
				}
				entity.getPersistentData().putDouble("cnt4", upOffset);
			}
			// Spawns (int)(10 * range) poof particles at the caster's feet, for example 25 when
			// range is 2.5. Each gets a random horizontal direction, a small upward component and
			// a speed that grows with range.
			for (int index0 = 0; index0 < (int) (5 * range * 2); index0++) {
				angle = Mth.nextDouble(RandomSource.create(), 0, (double) (2 * Math.PI));
				particle_motion = new Vec3(Math.cos(angle), Mth.nextDouble(RandomSource.create(), 0.05, 0.4), Math.sin(angle));
				if (world instanceof ServerLevel _level) {
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), (entity.getY()) + 0.1, entity.getZ()), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
									.withSuppressedOutput(),
							"/particle minecraft:poof ~ ~ ~ " + particle_motion.x() + " " + particle_motion.y() + " " + particle_motion.z() + " " + (Mth.nextDouble(RandomSource.create(), 0.5, 0.9) + range * 0.8) + " 0 force");
				}
			}
			if (multiplier <= 1) {
				if (entity.getPersistentData().getDouble("cnt2") == 0) {
					// This sets xOffset to -xOffset. Toggling cnt2 makes single arms alternate
					// sides on successive calls. cnt5 was stored before the flip, so the walk
					// itself stays on the negative side.
					xOffset = xOffset + xOffset * -1 * 2;
					entity.getPersistentData().putDouble("cnt2", 1);
				} else {
					entity.getPersistentData().putDouble("cnt2", 0);
				}
			}
			for (int index1 = 0; index1 < (int) (multiplier); index1++) {
				// Anchor point is three quarters of the caster's height. The offsets are applied
				// along the right axis, Forward at a fixed 0.5, and Up.
				pos = new Vec3(entity.getX() + rightX * xOffset + (Forward.x()) * forwardOffset + (Up.x()) * upOffset,
						entity.getY() + ((double) ((entity.getBbHeight()) * 0.75)) + (Forward.y()) * forwardOffset + (Up.y()) * upOffset,
						entity.getZ() + rightZ * xOffset + (Forward.z()) * forwardOffset + (Up.z()) * upOffset);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(pos.x(), pos.y(), pos.z()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minepiece_all_blue:gear_4_charge")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(pos.x(), pos.y(), pos.z(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minepiece_all_blue:gear_4_charge")), SoundSource.NEUTRAL, 1, 1,
								false);
					}
				}
				if (world instanceof ServerLevel _level) {
					entityInstance = MinepieceAllBlueModEntities.BOUNCE_MAN_ARM.get().create(_level);
					if (entityInstance != null) {
						yaw_degrees = (double) (entity.getYRot());
						pitch_degrees = (double) (entity.getXRot());
						if (entityInstance instanceof Mob _mob)
							_mob.setNoAi(true);
						// Runs before the arm's rotation, offsets and stats are set below.
						SetRangedAmmoProcedure.execute(entity, entityInstance);
						{
							Entity _ent = entityInstance;
							_ent.setYRot((float) yaw_degrees);
							_ent.setXRot((float) pitch_degrees);
							_ent.setYBodyRot(_ent.getYRot());
							_ent.setYHeadRot(_ent.getYRot());
							_ent.yRotO = _ent.getYRot();
							_ent.xRotO = _ent.getXRot();
							if (_ent instanceof LivingEntity _entity) {
								_entity.yBodyRotO = _entity.getYRot();
								_entity.yHeadRotO = _entity.getYRot();
							}
						}
						// 変数初期化
						entityInstance.getPersistentData().putDouble("sideOffset", xOffset);
						// The arm stores its own offsets so the loop at the end can keep placing
						// it relative to the caster on later calls, after these locals are gone.
						entityInstance.getPersistentData().putDouble("upOffset", upOffset);
						entityInstance.getPersistentData().putDouble("cnt10", 1);
						entityInstance.getPersistentData().putDouble("SIZE", entity.getBbHeight());
						entityInstance.getPersistentData().putDouble("cnt2", 0);
						// Arms summoned once cnt3 has reached 40 get cnt2 = 2 instead of 0.
						if (entity.getPersistentData().getDouble("cnt3") >= 40) {
							entityInstance.getPersistentData().putDouble("cnt2", 2);
						}
						entityInstance.getPersistentData().putDouble("cnt7", 0);
						// ステータスセット
						hp = 15 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.DAMAGE_BOOST) ? _livEnt.getEffect(MobEffects.DAMAGE_BOOST).getAmplifier() : 0) * 5 + 1 + 0.5;
						if (entityInstance instanceof LivingEntity _livingEntity74 && _livingEntity74.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
							_livingEntity74.getAttribute(Attributes.MAX_HEALTH).setBaseValue(hp);
						if (entityInstance instanceof LivingEntity _entity)
							_entity.setHealth((float) ((entityInstance instanceof LivingEntity _livingEntity75 && _livingEntity75.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livingEntity75.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0)));
						if (entityInstance instanceof BounceManArmEntity) {
							((BounceManArmEntity) entityInstance).setAnimation("charge");
						}
						// Position and rotation are set before addFreshEntity, so the arm enters
						// the level already in place.
						entityInstance.moveTo(pos.x(), pos.y(), pos.z(), (float) yaw_degrees, (float) pitch_degrees);
						_level.addFreshEntity(entityInstance);
					}
				}
				// In the paired opening phase the second arm gets the negated side offset and
				// mirrors the first.
				if (multiplier > 1) {
					xOffset = xOffset + xOffset * -1 * 2;
				}
			}
		}
		{
			final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
			// Gathers entities within 25 blocks of the caster, nearest first. An arm farther away
			// than that is not updated on this call.
			for (Entity entityiterator : (List<Entity>) world
					.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
					.toList()) {
				// Only arms whose OWNER_UUID string equals the caster's UUID are moved, so other
				// casters' arms are left alone.
				if (entityiterator instanceof BounceManArmEntity && (entityiterator.getPersistentData().getString("OWNER_UUID").equals(entity.getStringUUID()))) {
					xOffset = entityiterator.getPersistentData().getDouble("sideOffset");
					upOffset = entityiterator.getPersistentData().getDouble("upOffset");
					// Rebuilt from the arm's stored offsets and this call's facing vectors, so
					// existing arms turn with the caster.
					pos = new Vec3(entity.getX() + rightX * xOffset + (Forward.x()) * forwardOffset + (Up.x()) * upOffset,
							entity.getY() + ((double) ((entity.getBbHeight()) * 0.75)) + (Forward.y()) * forwardOffset + (Up.y()) * upOffset,
							entity.getZ() + rightZ * xOffset + (Forward.z()) * forwardOffset + (Up.z()) * upOffset);
					// Before cnt6 is set, arms only have cnt7 reset to 0. After that they get cnt6
					// = 1 and the barrage animation.
					if (entity.getPersistentData().getDouble("cnt6") >= 1) {
						entityiterator.getPersistentData().putDouble("cnt6", 1);
						if (entityiterator instanceof BounceManArmEntity) {
							((BounceManArmEntity) entityiterator).setAnimation("punch_barrage");
						}
					} else {
						entityiterator.getPersistentData().putDouble("cnt7", 0);
					}
					{
						Entity _ent = entityiterator;
						// For a ServerPlayer the connection teleport is sent as well as
						// teleportTo.
						_ent.teleportTo((pos.x()), (pos.y()), (pos.z()));
						if (_ent instanceof ServerPlayer _serverPlayer) {
							_serverPlayer.connection.teleport((pos.x()), (pos.y()), (pos.z()), _ent.getYRot(), _ent.getXRot());
						}
					}
					{
						Entity _ent = entityiterator;
						_ent.setYRot(entity.getYRot());
						_ent.setXRot(entity.getXRot());
						_ent.setYBodyRot(_ent.getYRot());
						_ent.setYHeadRot(_ent.getYRot());
						_ent.yRotO = _ent.getYRot();
						_ent.xRotO = _ent.getXRot();
						if (_ent instanceof LivingEntity _entity) {
							_entity.yBodyRotO = _entity.getYRot();
							_entity.yHeadRotO = _entity.getYRot();
						}
					}
					// The caster's rotation is also copied into the arm's pitch and yaw keys.
					entityiterator.getPersistentData().putDouble("pitch", entity.getXRot());
					entityiterator.getPersistentData().putDouble("yaw", entity.getYRot());
				}
			}
		}
	}
}
