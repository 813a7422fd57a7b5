/*
 * Drives a spawned arm attack on each server tick, keeping its age, scale and firing state in the
 * entity's persistent data. cnt7 counts ticks and removes the entity once it passes a limit chosen
 * by the variant in cnt10. cnt2 and SIZE set its scale and damage. Once cnt6 reaches 1, the first
 * firing tick plays a sound and spawns a red strike entity ahead of it. Every firing tick then
 * marches a beam along the look direction, calling the shared attack, haki and block-breaking
 * procedures at each point, while cnt1 counts firing ticks and gates the later steps.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.entity.EntityStrikeEntity;
import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModEntities;
import net.mcreator.minepiece.procedures.BlockDestroyAllDirectionProcedure;
import net.mcreator.minepiece.procedures.HakiEffectProcedure;
import net.mcreator.minepiece.procedures.PlayAnimationEntity2Procedure;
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
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleOperations;
import virtuoel.pehkui.api.ScaleTypes;

public class BounceManArmOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double reach = 0;
		Entity _setent = null;
		double dist = 0;
		Vec3 pos = Vec3.ZERO;
		Vec3 beamPoint = Vec3.ZERO;
		Vec3 dir = Vec3.ZERO;
		double scaledSize = 0;
		double pitch = 0;
		double yaw = 0;
		double max = 0;
		// Only the server does any work. A client call returns before any counter is changed.
		if (world.isClientSide())
			return;
		// cnt7 rises before the lifetime check below, so the entity is discarded on the first tick
		// where the count exceeds max, for example tick 26 for variant 0.
		entity.getPersistentData().putDouble("cnt7", (entity.getPersistentData().getDouble("cnt7") + 1));
		// For example, a returned size of 2 gives scaledSize = 2.5.
		scaledSize = ReturnEntitySizeProcedure.execute(entity) * 1.25;
		{
			// The base scale is set, not multiplied, on every tick to SIZE·0.15 + 1 + cnt2·0.2.
			// SIZE 2 and cnt2 4 give 0.3 + 1 + 0.8 = 2.1.
			Entity _ent = entity;
			ScaleData _scaleData = ScaleTypes.BASE.getScaleData(_ent);
			_scaleData.setTargetScale((float) ScaleOperations.SET.applyAsDouble(ScaleTypes.BASE.getScaleData(_ent).getTargetScale(), entity.getPersistentData().getDouble("SIZE") * 0.15 + 1 + entity.getPersistentData().getDouble("cnt2") * 0.2));
		}
		if (_setent instanceof Mob _entity)
			_entity.noPhysics = true;
		// Any cnt10 other than 0 starts with the short 10-tick life and 0.5 knockback. Variant 2
		// overrides these just below.
		if (entity.getPersistentData().getDouble("cnt10") == 0) {
			max = 25;
			entity.getPersistentData().putDouble("knockback", 1.5);
		} else {
			max = 10;
			entity.getPersistentData().putDouble("knockback", 0.5);
		}
		reach = 1;
		// Variant 2 is the heavy form. reach 2.2 lengthens the beam steps, the beam and the block
		// range, and this variant lives 45 ticks with knockback 3.
		if (entity.getPersistentData().getDouble("cnt10") == 2) {
			reach = 2.2;
			max = 45;
			entity.getPersistentData().putDouble("knockback", 3);
			// This burst runs once, on the firing tick after the strike spawns. The first firing
			// tick raises cnt1 from 0 to 1 further down, so the next tick sees cnt1 == 1 here
			// while cnt6 stays at 2.
			if (entity.getPersistentData().getDouble("cnt6") >= 1 && entity.getPersistentData().getDouble("cnt1") == 1) {
				// Each particle command runs from a source at the entity's mid-height with
				// permission level 4 and suppressed output, so the ~ ~ ~ coordinates resolve to
				// that point.
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), (entity.getY() + entity.getBbHeight() * 0.5), entity.getZ()), Vec2.ZERO, _level, 4, "", Component.literal(""),
									_level.getServer(), null).withSuppressedOutput(),
							("particle minecraft:explosion_emitter ~ ~ ~ " + scaledSize * 2.2 + " " + scaledSize * 2.2 + " " + scaledSize * 2.2 + " 0 7 force"));
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), (entity.getY() + entity.getBbHeight() * 0.5), entity.getZ()), Vec2.ZERO, _level, 4, "", Component.literal(""),
									_level.getServer(), null).withSuppressedOutput(),
							("particle minepiece:particle_shockwave ~ ~ ~ 0 0 0 0 3 force"));
				// The spread is scaledSize·3 and the count is round(scaledSize·18), so scaledSize
				// 2.5 gives a spread of 7.5 and 45 particles.
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), (entity.getY() + entity.getBbHeight() * 0.5), entity.getZ()), Vec2.ZERO, _level, 4, "", Component.literal(""),
									_level.getServer(), null).withSuppressedOutput(),
							("particle minepiece:particle_thunder_black ~ ~ ~ " + scaledSize * 3 + " " + scaledSize * 3 + " " + scaledSize * 3 + " 0.8 " + Math.round(scaledSize * 18) + " force"));
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5, 0.45f);
					} else {
						_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5,
								0.45f, false);
					}
				}
			}
		}
		// Expiry is checked before firing, so an expired entity does nothing more on this tick.
		if (entity.getPersistentData().getDouble("cnt7") > max) {
			if (!entity.level().isClientSide())
				entity.discard();
		} else if (entity.getPersistentData().getDouble("cnt6") >= 1) {
			// cnt1 is still 0 only on the first firing tick, so the sound, the strike spawn and
			// the cone call each happen once per firing.
			if (entity.getPersistentData().getDouble("cnt1") == 0) {
				entity.getPersistentData().putDouble("cnt6", 2);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither.shoot")), SoundSource.NEUTRAL, 1, 1.25f);
					} else {
						_level.playLocalSound(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither.shoot")), SoundSource.NEUTRAL, 1, 1.25f, false);
					}
				}
				if (world instanceof ServerLevel _level) {
					// The strike is created without AI and takes this entity's ammo settings and
					// facing. Its previous-tick rotations are copied as well, so its first frame
					// starts at the same angles.
					_setent = MinepieceModEntities.ENTITY_STRIKE.get().create(_level);
					if (_setent != null) {
						if (_setent instanceof Mob _entity)
							_entity.setNoAi(true);
						SetRangedAmmoProcedure.execute(entity, _setent);
						_setent.setYRot(entity.getYRot());
						_setent.setXRot(entity.getXRot());
						_setent.setYBodyRot(_setent.getYRot());
						_setent.setYHeadRot(_setent.getYRot());
						_setent.yRotO = _setent.getYRot();
						_setent.xRotO = _setent.getXRot();
						if (_setent instanceof LivingEntity _entity) {
							_entity.yBodyRotO = _entity.getYRot();
							_entity.yHeadRotO = _entity.getYRot();
						}
						_setent.getPersistentData().putString("color3", "red");
						if (_setent instanceof EntityStrikeEntity _datEntSetStr)
							_datEntSetStr.setTexture("slash_red");
						if (_setent instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(MinepieceModAttributes.SIZE.get())) {
							// For example, scaledSize 2.5 and reach 2.2 give a strike size of 55.
							_livingEntity.getAttribute(MinepieceModAttributes.SIZE.get()).setBaseValue(10 * scaledSize * reach);
						}
						// The strike is placed 30 + scaledSize × 0.25 blocks along the look direction.
						pos = new Vec3(entity.getX() + entity.getLookAngle().x * (30 + scaledSize * 0.25), entity.getY() + entity.getLookAngle().y * (30 + scaledSize * 0.25),
								entity.getZ() + entity.getLookAngle().z * (30 + scaledSize * 0.25));
						_setent.moveTo(pos.x(), pos.y(), pos.z(), (float) yaw, (float) pitch);
						_level.addFreshEntity(_setent);
						if (_setent instanceof EntityStrikeEntity) {
							PlayAnimationEntity2Procedure.execute(_setent, "idle3");
						}
					}
				}
				ConeSphereMathProcedure.execute(world, entity, 10, entity.getXRot(), 6, entity.getYRot(), "poof");
			}
			// This point is recomputed on every firing tick from the current look direction, so
			// the particles follow any change of facing. It uses the same offset the strike was
			// placed at.
			pos = new Vec3(entity.getX() + entity.getLookAngle().x * (30 + scaledSize * 0.25), entity.getY() + entity.getLookAngle().y * (30 + scaledSize * 0.25),
					entity.getZ() + entity.getLookAngle().z * (30 + scaledSize * 0.25));
			// The particle count is truncated, so scaledSize 2.5 gives (int) 6.25 = 6.
			for (int index0 = 0; index0 < (int) (2.0 * scaledSize * 1.25); index0++) {
				// Each particle gets a new random speed between 0.25 and 0.4. The spread grows
				// with scaledSize: at scaledSize 2.5 it is 0.725, 0.875 and 0.725.
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands()
							.performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(pos.x(), pos.y(), pos.z()), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
											.withSuppressedOutput(),
									("particle minepiece:particle_thunder_black ~ ~ ~ " + (0.1 + scaledSize * 0.25) + " " + (0.25 + scaledSize * 0.25) + " " + (0.1 + scaledSize * 0.25) + " "
											+ Mth.nextDouble(RandomSource.create(), 0.25, 0.4) + " 1 force"));
			}
			// cnt1 is raised before the beam, so the first beam runs with cnt1 at 1, and variant
			// 2's loop check lets cnt1 values 1 to 4 through.
			entity.getPersistentData().putDouble("cnt1", (entity.getPersistentData().getDouble("cnt1") + 1));
			// The beam starts one block ahead at 15% of the height. beamPoint is the marching point and
			// dist is its distance from the start.
			pos = new Vec3(entity.getX() + entity.getLookAngle().x * 1, entity.getY() + entity.getBbHeight() * 0.15 + entity.getLookAngle().y * 1, entity.getZ() + entity.getLookAngle().z * 1);
			beamPoint = pos;
			dir = entity.getLookAngle().normalize();
			// dist starts at 0, because beamPoint begins at pos.
			dist = pos.distanceTo(beamPoint);
			// The beam marches in steps of reach until one of three things happens: it reaches 25·reach
			// + cnt2·0.25, it hits a view-blocking block, or, for variant 2, cnt1 passes 4. At reach
			// 1 with cnt2 4 it covers 26 points, and variant 2 fires for four ticks.
			while (dist < 25 * reach + entity.getPersistentData().getDouble("cnt2") * 0.25
					&& !(entity.getPersistentData().getDouble("cnt10") == 2 && entity.getPersistentData().getDouble("cnt1") > 4)
					&& !world.getBlockState(BlockPos.containing(beamPoint.x(), beamPoint.y(), beamPoint.z())).canOcclude()) {
				// Haki is applied at a beam point only when cnt2 is 2 or more.
				if (entity.getPersistentData().getDouble("cnt2") >= 2) {
					HakiEffectProcedure.execute(world, beamPoint.x(), beamPoint.y(), beamPoint.z(), entity);
				}
				// Damage and Range are rewritten at every point. Damage is 20 + cnt2·4 for variant
				// 0 and 5 + cnt2·2.5 otherwise, and variant 2 replaces it with 70 + cnt2·8 and
				// multiplies Range by 3.2. With scaledSize 2.5 and cnt2 4, Range is 12.5 + 0.6 =
				// 13.1, or 41.92 for variant 2.
				if (entity.getPersistentData().getDouble("cnt10") == 0) {
					entity.getPersistentData().putDouble("Damage", 20 + (entity.getPersistentData().getDouble("cnt2") * 4));
				} else {
					entity.getPersistentData().putDouble("Damage", 5 + (entity.getPersistentData().getDouble("cnt2") * 2.5));
				}
				entity.getPersistentData().putDouble("Range", 5 * scaledSize + (entity.getPersistentData().getDouble("cnt2") * 0.15));
				if (entity.getPersistentData().getDouble("cnt10") == 2) {
					entity.getPersistentData().putDouble("Damage", 70 + (entity.getPersistentData().getDouble("cnt2") * 8));
					entity.getPersistentData().putDouble("Range", (entity.getPersistentData().getDouble("Range") * 3.2));
				}
				// These flags and the values above are written at each point just before the
				// attack and block-breaking calls for that point.
				entity.getPersistentData().putDouble("effect", 5);
				entity.getPersistentData().putDouble("effectConfirm", 0);
				entity.getPersistentData().putBoolean("attack", true);
				// Entities are hit only during the first 3·reach beam ticks, which is 3 ticks at reach
				// 1. Variant 2's limit of 6.6 never applies, because its beam stops after cnt1 4.
				if (entity.getPersistentData().getDouble("cnt1") <= 3 * reach) {
					RangeAttackProcedure.execute(world, beamPoint.x(), beamPoint.y(), beamPoint.z(), entity);
				}
				// With cnt2 4, block damage is 6 + 2·0.5 = 7. Variant 2 multiplies block range by
				// reach and block damage by 1.5.
				entity.getPersistentData().putDouble("BlockDamage", 6 + (Math.sqrt(entity.getPersistentData().getDouble("cnt2")) * 0.5));
				entity.getPersistentData().putDouble("BlockRange", 6 * scaledSize + (entity.getPersistentData().getDouble("cnt2") * 0.15));
				if (entity.getPersistentData().getDouble("cnt10") == 2) {
					entity.getPersistentData().putDouble("BlockRange", (entity.getPersistentData().getDouble("BlockRange") * reach));
					entity.getPersistentData().putDouble("BlockDamage", (entity.getPersistentData().getDouble("BlockDamage") * 1.5));
				}
				// reach is 1 for every variant except 2. Those variants break blocks at every
				// point on every firing tick, while variant 2 breaks them only while cnt1 is 1 or
				// 2.
				if (reach == 1 || entity.getPersistentData().getDouble("cnt1") <= 2) {
					BlockDestroyAllDirectionProcedure.execute(world, beamPoint.x(), beamPoint.y(), beamPoint.z(), entity);
				}
				// dir has unit length, so dist grows by exactly reach per step. At reach 2.2 and
				// cnt2 0, the points sit at 0, 2.2, … 52.8, 25 in all.
				beamPoint = beamPoint.add(dir.scale(reach));
				dist = pos.distanceTo(beamPoint);
			}
		}
	}
}
