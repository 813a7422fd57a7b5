/*
 * Runs a multi-stage Cerberus summon skill across repeated calls and keeps its progress in the
 * caster's persistent data. First comes a wind-up counted by cnt1 and gated by cnt4. Next, while
 * PRESS_Z is set, a charge raises cnt2 from 3 to 6 and summons one head. Last, a release counted
 * by cnt3 summons two more heads and then clears "skill". Every call reapplies slowness, cooldown
 * and attacking effects and works out a point beside the caster. After the wind-up, Cerberus
 * entities near that point whose OWNER_UUID matches the caster are aimed, positioned and given
 * health scaled by Strength and cnt2.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepiece.procedures.SetRangedAmmoProcedure;
import net.mcreator.minepieceallblue.entity.CerberusEntity;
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
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMCoreAPI;

public class SkillCerberusAssaultProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity entityInstance = null;
		Vec3 pos = Vec3.ZERO;
		Vec3 particle_motion = Vec3.ZERO;
		Vec3 Forward = Vec3.ZERO;
		Vec3 up = Vec3.ZERO;
		double range = 0.0;
		double yaw = 0;
		double pitch = 0;
		double hp = 0;
		double angle = 0;
		double upOffset = 0;
		double rightX = 0;
		double sideOffset = 0;
		double forwardOffset = 0;
		double rightZ = 0;

		// Range grows with the caster's size. For example, a size of 2 gives range 2.5, which
		// later sets the side offset and the flame particle count and spread.
		range = (ReturnEntitySizeProcedure.execute(entity)) * 1.25;
		// Slowness amplifier 6 for 20 ticks, reapplied on every call and not visible, so the
		// caster stays slowed only while the skill keeps running.
		if (entity instanceof LivingEntity _livEnt55 && !_livEnt55.level().isClientSide())
			_livEnt55.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, (int) (20), (int) (6), false, false));
		// The duration comes from COOLDOWN_TICKS and is clamped at zero, so a missing key or a
		// negative value gives a zero-length cooldown effect.
		if (entity instanceof LivingEntity _livEnt16 && !_livEnt16.level().isClientSide())
			_livEnt16.addEffect(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), (int) Math.max(0, (entity.getPersistentData().getDouble("COOLDOWN_TICKS"))), (int) Math.max(0, 0),
					false, true, true));
		// This five-tick attacking effect lapses shortly after calls to this procedure stop.
		if (entity instanceof LivingEntity _livEnt17 && !_livEnt17.level().isClientSide())
			_livEnt17.addEffect(new MobEffectInstance(MinepieceModMobEffects.ATTACKING.get(), (int) Math.max(0, 5), (int) Math.max(0, 1)));
		yaw = Math.toRadians(entity.getYRot());
		pitch = Math.toRadians(entity.getXRot());
		// This is the look direction in degrees converted to radians: yaw 0 looks toward +Z, and
		// positive pitch looks down.
		Forward = new Vec3(Math.sin(yaw) * -1 * Math.cos(pitch), Math.sin(pitch) * -1, Math.cos(yaw) * Math.cos(pitch));
		// (rightX, rightZ) is the horizontal vector perpendicular to the facing direction, and
		// sideOffset is measured along it.
		rightX = Math.cos(yaw);
		rightZ = Math.sin(yaw);
		// This vector is perpendicular to Forward; at pitch 0 it is straight up (0, 1, 0).
		up = new Vec3(Math.sin(pitch) * -1 * Math.sin(yaw), Math.cos(pitch), Math.sin(pitch) * Math.cos(yaw));
		upOffset = -0.5;
		forwardOffset = 0;
		// With range 2.5 this gives -2 - 1.0 = -3.0 blocks sideways. Because forwardOffset is 0,
		// Forward adds nothing to pos.
		sideOffset = -2 + (range * 0.4) * -1;
		// point beside the caster where the Cerberus heads are placed
		pos = new Vec3(entity.getX() + rightX * sideOffset + Forward.x() * forwardOffset + up.x() * upOffset, entity.getY() + entity.getBbHeight() * 0.6 + Forward.y() * forwardOffset + up.y() * upOffset,
				entity.getZ() + rightZ * sideOffset + Forward.z() * forwardOffset + up.z() * upOffset);
		// Wind-up stage: after 10 calls it resets cnt1, sets cnt4 so later calls skip this branch,
		// and starts the charge at level 3 in cnt2.
		if (entity.getPersistentData().getDouble("cnt4") == 0) {
			entity.getPersistentData().putDouble("cnt1", (entity.getPersistentData().getDouble("cnt1") + 1));
			// The animation is started only when it is not already playing, so it is not restarted
			// on each call.
			if (entity != null && !((CAAMCoreAPI.isPlayerAnimationPlaying(entity, "minepiece_all_blue:sword_stance1")))) {
				if (entity != null)
					CAAMCoreAPI.startPlayerAnimation(entity, "minepiece_all_blue:sword_stance1", 1);
			}
			if (entity.getPersistentData().getDouble("cnt1") >= 10) {
				entity.getPersistentData().putDouble("cnt1", 0);
				entity.getPersistentData().putDouble("cnt4", 1);
				entity.getPersistentData().putDouble("cnt2", 3);
			}
		} else {
			// cnt6 is 0 until release begins. This procedure never sets it back to 0, so once
			// release starts, later calls stay in release even if PRESS_Z comes back on.
			if (entity.getPersistentData().getBoolean("PRESS_Z") && entity.getPersistentData().getDouble("cnt6") == 0) {
				// cnt1 rises by 4 per call (0, 4, 8, 12, 16, 20), so each charge level lasts six
				// calls before cnt1 resets and cnt2 goes up by one.
				if (entity.getPersistentData().getDouble("cnt1") >= 20) {
					if (entity.getPersistentData().getDouble("cnt2") < 5) {
						entity.getPersistentData().putDouble("cnt1", 0);
						entity.getPersistentData().putDouble("cnt2", (entity.getPersistentData().getDouble("cnt2") + 1));
					} else if (entity.getPersistentData().getDouble("cnt2") == 5) {
						// cnt2 reaching 6 marks full charge, and the check below clears PRESS_Z in
						// the same call. particle_motion is still zero here, so the explosion
						// particle has no spread.
						entity.getPersistentData().putDouble("cnt2", (entity.getPersistentData().getDouble("cnt2") + 1));
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(pos.x(), pos.y(), pos.z()), Vec2.ZERO, _level, 4, "", Component.literal(""),
									_level.getServer(), null).withSuppressedOutput(),
									"particle minecraft:explosion ~ ~ ~ " + particle_motion.x() + " " + particle_motion.y() + " " + particle_motion.z() + " 0.1 1 force");
						{
							// This sound plays at the passed x, y, z raised by half the caster's
							// height, not at pos.
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y + entity.getBbHeight() * 0.5, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(x, y + entity.getBbHeight() * 0.5, z,
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
						}
					}
				} else {
					entity.getPersistentData().putDouble("cnt1", (entity.getPersistentData().getDouble("cnt1") + 4));
				}
				// This is the per-axis spread for the flame command, 0.5 × range. Range 2.5 gives
				// 1.25.
				particle_motion = new Vec3(0.25 * range * 2, 0.25 * range * 2, 0.25 * range * 2);
				{
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(pos.x(), pos.y(), pos.z()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.ambient")),
									SoundSource.NEUTRAL, 0.5F, 0.1F);
						} else {
							_level.playLocalSound(pos.x(), pos.y(), pos.z(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.ambient")),
									SoundSource.NEUTRAL, 0.5F, 0.1F, false);
						}
					}
				}
				// Each command emits one particle with speed 0. There are (int)(range + 1.5) of
				// them, so range 2.5 gives 4.
				for (int index0 = 0; index0 < (int) (1 * (range + 1.5)); index0++) {
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(pos.x(), pos.y(), pos.z()), Vec2.ZERO, _level, 4, "", Component.literal(""),
								_level.getServer(), null).withSuppressedOutput(),
								"particle minepiece_all_blue:particle_corrupted_flame ~ ~ ~ " + particle_motion.x() + " " + particle_motion.y() + " " + particle_motion.z() + " 0 1 force");
				}
				// Clearing PRESS_Z sends the next call into the release branch.
				if (entity.getPersistentData().getDouble("cnt2") > 5) {
					entity.getPersistentData().putBoolean("PRESS_Z", false);
				}
				// This condition holds only on the first charge call after the wind-up, when cnt1
				// goes from 0 to 4 while cnt2 is still 3. So exactly one head is spawned during
				// the charge.
				if (entity.getPersistentData().getDouble("cnt2") == 3 && entity.getPersistentData().getDouble("cnt1") == 4) {
					if (!world.isClientSide()) {
						// Spawning happens only on a ServerLevel; otherwise entityInstance stays
						// null and the setup below is skipped.
						entityInstance = world instanceof ServerLevel _level
								? MinepieceAllBlueModEntities.CERBERUS.get().spawn(_level, BlockPos.containing(pos.x(), pos.y(), pos.z()), MobSpawnType.MOB_SUMMONED)
								: null;
						if (entityInstance != null) {
							// yaw and pitch are reused here in degrees, because entity rotation
							// setters take degrees, not the radians used for pos.
							yaw = entity.getYRot();
							pitch = entity.getXRot();
							{
								Entity _ent = entityInstance;
								// NoAI is applied through a data merge command run as the head
								// itself at permission level 4. After that, its position and
								// facing come only from this procedure.
								if (!_ent.level().isClientSide() && _ent.getServer() != null)
									_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), (_ent.level() instanceof ServerLevel
											? (ServerLevel) _ent.level()
											: null), 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
											("data merge entity @s {NoAI:1b}"));
							}
							SetRangedAmmoProcedure.execute(entity, entityInstance);
							{
								Entity _ent = entityInstance;
								// Setting both the current and previous rotations keeps the head
								// from interpolating from its spawn rotation on its first rendered
								// frame.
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
							// FORM is set to 1 only when the head has that attribute.
							if (entityInstance instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(MinepieceModAttributes.FORM.get()))
								_livEnt.getAttribute(MinepieceModAttributes.FORM.get()).setBaseValue(1);
							if (entityInstance instanceof CerberusEntity) {
								((CerberusEntity) entityInstance).setAnimation("summon");
							}
							{
								Entity _ent = entityInstance;
								// The head is placed exactly on pos after being rotated.
								_ent.teleportTo(pos.x(), pos.y(), pos.z());
								if (_ent instanceof ServerPlayer _serverPlayer)
									_serverPlayer.connection.teleport(pos.x(), pos.y(), pos.z(), _ent.getYRot(), _ent.getXRot());
							}
						}
					}
				}
			} else {
				// In release, cnt6 is 1 at first and becomes 2 once cnt3 exceeds 4. That switches
				// the head loop below from following the caster to fixing its aim.
				entity.getPersistentData().putDouble("cnt6", 1);
				// If cnt3 starts at 0, calls 0–4 only hold the caster still, call 5 spawns two
				// heads, calls 5–11 apply stronger slowness, and call 12 or later ends the skill.
				if (entity.getPersistentData().getDouble("cnt3") > 4) {
					entity.getPersistentData().putDouble("cnt6", 2);
					if (entity.getPersistentData().getDouble("cnt3") < 12) {
						if (entity instanceof LivingEntity _livEnt80 && !_livEnt80.level().isClientSide())
							_livEnt80.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, (int) (20), (int) (7), false, false));
						if (entity.getPersistentData().getDouble("cnt3") == 5) {
							// Two heads are spawned. Index 1 is stored with yaw + 25 and Head 1,
							// and index 0 with yaw - 25 and Head 2. The head loop below turns
							// these stored angles into their fixed aim.
							for (int index1 = 0; index1 < 2; index1++) {
								if (!world.isClientSide()) {
									entityInstance = world instanceof ServerLevel _level
											? MinepieceAllBlueModEntities.CERBERUS.get().spawn(_level, BlockPos.containing(pos.x(), pos.y(), pos.z()), MobSpawnType.MOB_SUMMONED)
											: null;
									if (entityInstance != null) {
										yaw = entity.getYRot();
										pitch = entity.getXRot();
										// upOffset stores the caster's pitch in degrees, and
										// sideOffset stores its yaw, shifted by 25 for these two
										// heads.
										entityInstance.getPersistentData().putDouble("upOffset", pitch);
										if (index1 == 1) {
											entityInstance.getPersistentData().putDouble("sideOffset", yaw + 25);
											entityInstance.getPersistentData().putDouble("Head", 1);
										} else {
											entityInstance.getPersistentData().putDouble("sideOffset", yaw - 25);
											entityInstance.getPersistentData().putDouble("Head", 2);
										}
										{
											Entity _ent = entityInstance;
											if (!_ent.level().isClientSide() && _ent.getServer() != null)
												_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
														(_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null), 4, _ent.getName().getString(), _ent.getDisplayName(),
														_ent.level().getServer(), _ent), ("data merge entity @s {NoAI:1b}"));
										}
										SetRangedAmmoProcedure.execute(entity, entityInstance);
										{
											Entity _ent = entityInstance;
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
										if (entityInstance instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(MinepieceModAttributes.FORM.get()))
											_livEnt.getAttribute(MinepieceModAttributes.FORM.get()).setBaseValue(1);
										if (entityInstance instanceof CerberusEntity) {
											((CerberusEntity) entityInstance).setAnimation("summon");
										}
										{
											Entity _ent = entityInstance;
											_ent.teleportTo(pos.x(), pos.y(), pos.z());
											if (_ent instanceof ServerPlayer _serverPlayer)
												_serverPlayer.connection.teleport(pos.x(), pos.y(), pos.z(), _ent.getYRot(), _ent.getXRot());
										}
									}
								}
							}
						}
					} else {
						// Setting skill to 0 ends this skill for the caster, and the stance
						// animation is stopped if it is still playing.
						entity.getPersistentData().putDouble("skill", 0);
						if (entity != null && CAAMCoreAPI.isPlayerAnimationPlaying(entity, "minepiece_all_blue:sword_stance1")) {
							if (entity != null)
								CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:sword_stance1", 5);
						}
					}
				}
				// cnt3 advances on every release call. Zeroing the motion and setting hurtMarked
				// sends the zero velocity to the client, which pins the caster in place.
				entity.getPersistentData().putDouble("cnt3", (entity.getPersistentData().getDouble("cnt3") + 1));
				entity.setDeltaMovement(new Vec3(0, 0, 0));
				entity.hurtMarked = true;
			}
			// Only the caster's coordinates are re-read here. The direction vectors and offsets
			// keep the values from the top of the call.
			yaw = Math.toRadians(entity.getYRot());
			pitch = Math.toRadians(entity.getXRot());
			pos = new Vec3(entity.getX() + rightX * sideOffset + Forward.x() * forwardOffset + up.x() * upOffset, entity.getY() + entity.getBbHeight() * 0.6 + Forward.y() * forwardOffset + up.y() * upOffset,
					entity.getZ() + rightZ * sideOffset + Forward.z() * forwardOffset + up.z() * upOffset);
			{
				Vec3 _center = new Vec3(pos.x(), pos.y(), pos.z());
				// The box is a 20-block cube around pos. The list is sorted nearest first, and the
				// predicate accepts every entity.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof CerberusEntity) {
						// Only heads tagged with this caster's UUID are touched; other Cerberus in
						// range are left alone.
						if (((entityiterator.getPersistentData().getString("OWNER_UUID")).equals(entity.getStringUUID()))) {
							// During release, each head's aim is fixed once. The first time it is
							// seen with cnt6 0, its sideOffset and upOffset are copied into yaw
							// and pitch and it is marked, so later calls don't overwrite them. The
							// charge head therefore keeps the caster's last facing, and the two
							// release heads keep yaw ± 25.
							if (entity.getPersistentData().getDouble("cnt6") >= 2) {
								if (entityiterator.getPersistentData().getDouble("cnt6") == 0) {
									entityiterator.getPersistentData().putDouble("cnt6", 1);
									entityiterator.getPersistentData().putDouble("yaw", entityiterator.getPersistentData().getDouble("sideOffset"));
									entityiterator.getPersistentData().putDouble("pitch", entityiterator.getPersistentData().getDouble("upOffset"));
								}
							} else {
								// Before release, matching heads track the caster's current facing
								// in degrees and are moved onto pos on each call.
								yaw = entity.getYRot();
								pitch = entity.getXRot();
								entityiterator.getPersistentData().putDouble("upOffset", pitch);
								entityiterator.getPersistentData().putDouble("sideOffset", yaw);
								{
									Entity _ent = entityiterator;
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
									Entity _ent = entityiterator;
									_ent.teleportTo(pos.x(), pos.y(), pos.z());
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.connection.teleport(pos.x(), pos.y(), pos.z(), _ent.getYRot(), _ent.getXRot());
								}
							}
							// Size, charge level and a zeroed cnt7 are pushed to each matching
							// head on every call in every phase.
							entityiterator.getPersistentData().putDouble("SIZE", entity.getBbHeight());
							entityiterator.getPersistentData().putDouble("cnt2", entity.getPersistentData().getDouble("cnt2"));
							entityiterator.getPersistentData().putDouble("cnt7", 0);
							// Health is 25 + 5 × Strength amplifier + 1 + 0.5 × cnt2. With no
							// Strength and cnt2 = 3 it is 27.5; with amplifier 1 and cnt2 = 6 it
							// is 25 + 5 + 1 + 3 = 34.
							hp = (25 + ((entity instanceof LivingEntity _livEnt199 && _livEnt199.hasEffect(MobEffects.DAMAGE_BOOST)) ? _livEnt199.getEffect(MobEffects.DAMAGE_BOOST).getAmplifier() : 0) * 5 + 1)
									+ entity.getPersistentData().getDouble("cnt2") * 0.5;
							if (entityiterator instanceof LivingEntity _livEnt202 && _livEnt202.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
								_livEnt202.getAttribute(Attributes.MAX_HEALTH).setBaseValue(hp);
							// Current health is set to the new maximum, so each matching head is
							// fully healed on every call.
							if (entityiterator instanceof LivingEntity _livEnt204)
								_livEnt204.setHealth((float) ((entityiterator instanceof LivingEntity _livEnt206 && _livEnt206.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
										? _livEnt206.getAttribute(Attributes.MAX_HEALTH).getBaseValue()
										: 0));
						}
					}
				}
			}
		}
	}
}
