/*
 * Runs one step of a gas-fist attack for an entity and keeps all of its progress in the entity's
 * persistent data. cnt1 counts calls, cnt3 holds the mode chosen on the first call, cnt4 counts
 * fists fired, cnt6 is the charge level, and clearing skill ends the move. Calls 1 to 8 are a
 * wind-up with sounds and particles; in normal mode, holding Z stretches the wind-up to build
 * charge. From call 9, normal mode fires one large fist plus a strong punch, while barrage mode
 * fires small fists from alternating hands every other call. Fist entities are spawned only on a
 * server level, and the move ends a set number of calls after firing.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.entity.FistEntity;
import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModEntities;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.AttackStrongPunchProcedure;
import net.mcreator.minepiece.procedures.PlayAnimationProcedure;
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
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class SkillGasRobeFistProcedure {
	/**
	 * The x, y and z arguments are used only to place the big punch's sounds and as input to
	 * AttackStrongPunchProcedure; every other position comes from the entity itself. A null entity
	 * returns before any state changes.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double range = 0;
		double t = 0;
		double my = 0;
		double fx = 0;
		double fy = 0;
		double fz = 0;
		double size = 0;
		double count = 0;
		double sx = 0;
		double sy = 0;
		double sz = 0;
		double ax = 0;
		double ay = 0;
		double az = 0;
		double side = 0;
		Entity fist = null;
		// cnt1 is incremented before it is read, so the first call sees t equal to 1, and every
		// phase check below compares against this post-increment value.
		entity.getPersistentData().putDouble("cnt1", (entity.getPersistentData().getDouble("cnt1") + 1));
		t = entity.getPersistentData().getDouble("cnt1");
		range = ReturnEntitySizeProcedure.execute(entity);
		// my is 60% of the way up the body. fx, fy and fz lie two body widths ahead of that height
		// along the look vector; for example, a width of 0.6 puts the point 1.2 blocks out. This
		// is where the wind-up effects and the big fist appear.
		my = (entity.getY() + ((entity.getBbHeight()) * 0.6));
		fx = (entity.getX() + ((entity.getLookAngle().x) * 2 * (entity.getBbWidth())));
		fy = (my + (entity.getLookAngle().y) * 2 * (entity.getBbWidth()));
		fz = (entity.getZ() + ((entity.getLookAngle().z) * 2 * (entity.getBbWidth())));
		// Barrage length: holding Z allows 10 fists. Otherwise the limit is the larger of 6 and
		// the fists already fired, so releasing Z after the seventh fist gives count 7 and stops
		// the barrage, while releasing it earlier still lets the barrage reach 6. count is only
		// read from call 9 on, after cnt4 was reset on the first call.
		count = entity.getPersistentData().getBoolean("PRESS_Z") ? 10 : Math.max(6, entity.getPersistentData().getDouble("cnt4"));
		if (entity instanceof LivingEntity _entity) {
			// The cooldown effect is applied on every call with the duration stored in
			// COOLDOWN_TICKS. The duration is clamped so that a negative or absent value gives
			// zero ticks, and the amplifier is 0.
			if (!_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max(0, (int) entity.getPersistentData().getDouble("COOLDOWN_TICKS")), Math.max(0, 0), false, true, true));
		}
		// Wind-up phase covers calls 1 to 8, or sits at calls 6 and 7 while charging. A strong,
		// short slowness is reapplied on each call of this phase.
		if (t < 9) {
			if (entity instanceof LivingEntity _entity) {
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 5, 5, false, false));
			}
			if (entity instanceof LivingEntity _livEnt) {
				// The animation pair -7/1 is the wind-up pose and is passed to
				// PlayAnimationProcedure right after. The firing poses below use -7 with 4 for the
				// barrage and -7 with 2 for the big punch.
				if (_livEnt.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_1.get()))
					_livEnt.getAttribute(MinepieceModAttributes.ANIMATION_1.get()).setBaseValue(-7);
				if (_livEnt.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_2.get()))
					_livEnt.getAttribute(MinepieceModAttributes.ANIMATION_2.get()).setBaseValue(1);
			}
			PlayAnimationProcedure.execute(world, entity);
			if (t == 1) {
				// Sneaking when the skill starts selects the rapid barrage mode
				entity.getPersistentData().putDouble("cnt3", (entity.isShiftKeyDown() ? 1 : 0));
				// Resetting cnt4 on the first call makes the barrage count fists from zero on each
				// use.
				entity.getPersistentData().putDouble("cnt4", 0);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(fx, fy, fz),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.NEUTRAL, 0.8f, 0.6f);
					} else {
						_level.playLocalSound(fx, fy, fz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.NEUTRAL, 0.8f, 0.6f, false);
					}
				}
			}
			// Gas particles at the fist point grow with charge. The spread is 0.15 + 0.05 × cnt6
			// rounded to two decimals and the count is 2 + cnt6 rounded, so at full charge 5 the
			// spread is 0.4 and 7 particles spawn. The command runs with permission level 4 and
			// suppressed output.
			if (world instanceof ServerLevel _level)
				_level.getServer().getCommands().performPrefixedCommand(
						new CommandSourceStack(CommandSource.NULL, new Vec3(fx, fy, fz), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
						"particle minepiece_all_blue:particle_gas_gas ~ ~ ~ " + (Math.round((0.15 + 0.05 * entity.getPersistentData().getDouble("cnt6")) * 100) / 100.0) + " "
								+ (Math.round((0.15 + 0.05 * entity.getPersistentData().getDouble("cnt6")) * 100) / 100.0) + " "
								+ (Math.round((0.15 + 0.05 * entity.getPersistentData().getDouble("cnt6")) * 100) / 100.0) + " 0.01 "
								+ (Math.round(2 + entity.getPersistentData().getDouble("cnt6"))) + " force");
			// At the full charge of 5 the body particles switch from crit to enchanted_hit. Their
			// count is twice the entity size, rounded.
			if (entity.getPersistentData().getDouble("cnt6") >= 5) {
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), (entity.getY() + ((entity.getBbHeight()) * 0.5)), entity.getZ()), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							"particle minecraft:enchanted_hit ~ ~ ~ " + (Math.round(entity.getBbWidth() * 0.5 * 100) / 100.0) + " "
									+ (Math.round(entity.getBbHeight() * 0.5 * 100) / 100.0) + " " + (Math.round(entity.getBbWidth() * 0.5 * 100) / 100.0) + " 0 "
									+ (Math.round(2 * range)) + " force");
			} else {
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), (entity.getY() + ((entity.getBbHeight()) * 0.5)), entity.getZ()), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							"particle minecraft:crit ~ ~ ~ " + (Math.round(entity.getBbWidth() * 0.5 * 100) / 100.0) + " " + (Math.round(entity.getBbHeight() * 0.5 * 100) / 100.0) + " "
									+ (Math.round(entity.getBbWidth() * 0.5 * 100) / 100.0) + " 0 " + (Math.round(2 * range)) + " force");
			}
			// The check uses the entity's own tickCount rather than t, so which wind-up calls play
			// this sound depends on the entity's age. Pitch rises 0.1 per charge point, from 0.5
			// to 1.0.
			if (entity.tickCount % 4 == 0) {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(fx, fy, fz),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.NEUTRAL, 0.5f, (float) (0.5 + entity.getPersistentData().getDouble("cnt6") * 0.1));
					} else {
						_level.playLocalSound(fx, fy, fz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.NEUTRAL, 0.5f,
								(float) (0.5 + entity.getPersistentData().getDouble("cnt6") * 0.1), false);
					}
				}
			}
			// Holding Z keeps the wind-up going and charges cnt6 up to 5
			if (t >= 4 && entity.getPersistentData().getBoolean("PRESS_Z") && entity.getPersistentData().getDouble("cnt3") == 0) {
				// Clamping cnt1 to 6 means the next call raises it to 7 and this line drops it
				// back to 6, so t stays at 7 and firing on call 9 waits as long as Z is held.
				// Charge climbs 0.1 per call, so reaching 5 takes 50 held calls. Charging happens
				// only in normal mode, because cnt3 must be 0.
				entity.getPersistentData().putDouble("cnt1", Math.min(entity.getPersistentData().getDouble("cnt1"), 6));
				// Charge is capped at 5 by both this test and Math.min, so repeated 0.1 steps
				// cannot overshoot.
				if (entity.getPersistentData().getDouble("cnt6") < 5) {
					entity.getPersistentData().putDouble("cnt6", Math.min(entity.getPersistentData().getDouble("cnt6") + 0.1, 5));
				}
			}
		}
		// Barrage mode is set when cnt3 was 1 on the first call; any other value takes the single
		// big-punch branch.
		if (entity.getPersistentData().getDouble("cnt3") == 1) {
			// The test (cnt1 - 9) % 2 == 0 fires on calls 9, 11, 13 and so on. With the default
			// count of 6, fists leave on calls 9 to 19.
			if (t >= 9 && (entity.getPersistentData().getDouble("cnt1") - 9) % 2 == 0 && entity.getPersistentData().getDouble("cnt4") < count) {
				// Even fist numbers use the main hand with side 1, and odd ones use the off hand
				// with side -1, so hands alternate.
				side = entity.getPersistentData().getDouble("cnt4") % 2 == 0 ? 1 : -1;
				if (side == 1) {
					if (entity instanceof LivingEntity _entity)
						_entity.swing(InteractionHand.MAIN_HAND, true);
					if (entity instanceof LivingEntity _livEnt) {
						if (_livEnt.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_1.get())) {
							_livEnt.getAttribute(MinepieceModAttributes.ANIMATION_1.get()).setBaseValue(-7);
						}
						if (_livEnt.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_2.get())) {
							_livEnt.getAttribute(MinepieceModAttributes.ANIMATION_2.get()).setBaseValue(4);
						}
					}
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.swing(InteractionHand.OFF_HAND, true);
					if (entity instanceof LivingEntity _livEnt) {
						if (_livEnt.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_1.get())) {
							_livEnt.getAttribute(MinepieceModAttributes.ANIMATION_1.get()).setBaseValue(-7);
						}
						if (_livEnt.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_2.get())) {
							_livEnt.getAttribute(MinepieceModAttributes.ANIMATION_2.get()).setBaseValue(4);
						}
					}
				}
				PlayAnimationProcedure.execute(world, entity);
				size = range * 1.2;
				// (-look.z, look.x) is horizontal and perpendicular to the look direction, so each
				// fist starts half a body width to one side of the fist point, with the side
				// flipping with the hand. y gets a random offset of up to ±0.15.
				sx = fx + (0 - entity.getLookAngle().z) * side * 0.5 * entity.getBbWidth();
				sy = fy + (Math.random() - 0.5) * 0.3;
				sz = fz + (entity.getLookAngle().x) * side * 0.5 * entity.getBbWidth();
				// Each direction component is jittered by up to ±0.06 so barrage fists spread
				// slightly; the vector is not renormalised afterwards.
				ax = entity.getLookAngle().x + (Math.random() - 0.5) * 0.12;
				ay = entity.getLookAngle().y + (Math.random() - 0.5) * 0.12;
				az = entity.getLookAngle().z + (Math.random() - 0.5) * 0.12;
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(sx, sy, sz),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither.shoot")), SoundSource.NEUTRAL, 0.8f, (float) (1 + Math.random() * 0.3));
					} else {
						_level.playLocalSound(sx, sy, sz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither.shoot")), SoundSource.NEUTRAL, 0.8f,
								(float) (1 + Math.random() * 0.3), false);
					}
				}
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(sx, sy, sz), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							"particle minepiece_all_blue:particle_gas_gas ~ ~ ~ 0.2 0.2 0.2 0.1 4 force");
				if (world instanceof ServerLevel _level) {
					fist = MinepieceModEntities.FIST.get().create(_level);
					if (fist != null) {
						fist.moveTo(sx, sy, sz, entity.getYRot(), entity.getXRot());
						fist.setYHeadRot(entity.getYRot());
						fist.setYBodyRot(entity.getYRot());
						SetRangedAmmoProcedure.execute(entity, fist);
						// The fist gets no AI, 50 maximum and current health, and the computed
						// size when it has those attributes.
						if (fist instanceof Mob _mobEnt)
							_mobEnt.setNoAi(true);
						if (fist instanceof LivingEntity _livEnt) {
							if (_livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
								_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(50);
						}
						if (fist instanceof LivingEntity _entity)
							_entity.setHealth(50);
						if (fist instanceof LivingEntity _livEnt) {
							if (_livEnt.getAttributes().hasAttribute(MinepieceModAttributes.SIZE.get()))
								_livEnt.getAttribute(MinepieceModAttributes.SIZE.get()).setBaseValue(size);
						}
						// The fist's counters start at zero. cnt3 = 1 marks it as a barrage fist
						// and cnt6 = 0 gives it no charge. The power values are the jittered
						// direction times 3.
						fist.getPersistentData().putDouble("cnt1", 0);
						fist.getPersistentData().putDouble("cnt2", 0);
						fist.getPersistentData().putDouble("cnt3", 1);
						fist.getPersistentData().putDouble("cnt6", 0);
						fist.getPersistentData().putDouble("x_power", ax * 3);
						fist.getPersistentData().putDouble("y_power", ay * 3);
						fist.getPersistentData().putDouble("z_power", az * 3);
						if (fist instanceof FistEntity _datEntSetS) {
							// DATA_move of -1 and the gas_fist texture apply only when the created
							// entity is a FistEntity.
							_datEntSetS.getEntityData().set(FistEntity.DATA_move, -1);
							_datEntSetS.setTexture("gas_fist");
						}
						_level.addFreshEntity(fist);
					}
				}
				// cnt4 advances even when no fist was created or the world is not a ServerLevel,
				// so a failed spawn still uses one barrage slot.
				entity.getPersistentData().putDouble("cnt4", (entity.getPersistentData().getDouble("cnt4") + 1));
			}
		} else {
			// Normal mode fires once, on call 9. Z charging can postpone that call but not skip
			// it, since t resumes counting upward when Z is released.
			if (t == 9) {
				if (entity instanceof LivingEntity _entity)
					_entity.swing(InteractionHand.MAIN_HAND, true);
				if (entity instanceof LivingEntity _livEnt) {
					if (_livEnt.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_1.get())) {
						_livEnt.getAttribute(MinepieceModAttributes.ANIMATION_1.get()).setBaseValue(-7);
					}
					if (_livEnt.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_2.get())) {
						_livEnt.getAttribute(MinepieceModAttributes.ANIMATION_2.get()).setBaseValue(2);
					}
				}
				PlayAnimationProcedure.execute(world, entity);
				// AttackStrongPunchProcedure receives the passed-in x, y and z, not the fist
				// point.
				AttackStrongPunchProcedure.execute(world, x, y, z, entity);
				// Big-fist size scales with charge as range × (2.5 + cnt6). For an entity of size
				// 1 this gives 2.5 uncharged and 7.5 at full charge.
				size = range * (2.5 + entity.getPersistentData().getDouble("cnt6"));
				sx = fx;
				sy = fy;
				sz = fz;
				ax = entity.getLookAngle().x;
				ay = entity.getLookAngle().y;
				az = entity.getLookAngle().z;
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// Both sounds are centred on the passed x and z at chest height my. The
						// shoot sound's volume grows 0.3 per charge point, from 1.5 to 3.0.
						_level.playSound(null, BlockPos.containing(x, my, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither.shoot")), SoundSource.NEUTRAL, (float) (1.5 + entity.getPersistentData().getDouble("cnt6") * 0.3), 0.7f);
					} else {
						_level.playLocalSound(x, my, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither.shoot")), SoundSource.NEUTRAL,
								(float) (1.5 + entity.getPersistentData().getDouble("cnt6") * 0.3), 0.7f, false);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, my, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.NEUTRAL, 1.5f, 0.5f);
					} else {
						_level.playLocalSound(x, my, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.NEUTRAL, 1.5f, 0.5f, false);
					}
				}
				// Burst of 10 + 3 × cnt6 gas particles, rounded, giving 10 uncharged and 25 at
				// full charge.
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(fx, fy, fz), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							"particle minepiece_all_blue:particle_gas_gas ~ ~ ~ 0.5 0.5 0.5 0.15 "
									+ (Math.round(10 + 3 * entity.getPersistentData().getDouble("cnt6"))) + " force");
				if (world instanceof ServerLevel _level) {
					fist = MinepieceModEntities.FIST.get().create(_level);
					if (fist != null) {
						fist.moveTo(sx, sy, sz, entity.getYRot(), entity.getXRot());
						fist.setYHeadRot(entity.getYRot());
						fist.setYBodyRot(entity.getYRot());
						SetRangedAmmoProcedure.execute(entity, fist);
						if (fist instanceof Mob _mobEnt)
							_mobEnt.setNoAi(true);
						if (fist instanceof LivingEntity _livEnt) {
							if (_livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
								_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(50);
						}
						if (fist instanceof LivingEntity _entity)
							_entity.setHealth(50);
						if (fist instanceof LivingEntity _livEnt) {
							if (_livEnt.getAttributes().hasAttribute(MinepieceModAttributes.SIZE.get()))
								_livEnt.getAttribute(MinepieceModAttributes.SIZE.get()).setBaseValue(size);
						}
						fist.getPersistentData().putDouble("cnt1", 0);
						fist.getPersistentData().putDouble("cnt2", 0);
						fist.getPersistentData().putDouble("cnt3", 0);
						// The big fist carries the user's charge in its own cnt6, while cnt3 = 0
						// distinguishes it from barrage fists.
						fist.getPersistentData().putDouble("cnt6", (entity.getPersistentData().getDouble("cnt6")));
						fist.getPersistentData().putDouble("x_power", ax * 3);
						fist.getPersistentData().putDouble("y_power", ay * 3);
						fist.getPersistentData().putDouble("z_power", az * 3);
						if (fist instanceof FistEntity _datEntSetS) {
							_datEntSetS.getEntityData().set(FistEntity.DATA_move, -1);
							_datEntSetS.setTexture("gas_fist");
						}
						_level.addFreshEntity(fist);
					}
				}
			}
		}
		// Once firing has begun, a lighter slowness with duration 3 and amplifier 3 is reapplied
		// each call until the move ends.
		if (t > 9) {
			if (entity instanceof LivingEntity _entity) {
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 3, 3, false, false));
			}
			if (entity.getPersistentData().getDouble("cnt3") == 1) {
				// The barrage ends once every fist is out and t exceeds 19 + 2 × cnt4, which is
				// more than 12 calls after the last firing call. With 6 fists, the last one leaves
				// on call 19 and the move ends on call 32.
				if (entity.getPersistentData().getDouble("cnt4") >= count && t > (19 + 2 * entity.getPersistentData().getDouble("cnt4"))) {
					// Setting skill to 0 ends the move, and the -49/1 pose is played through
					// PlayAnimationProcedure in the same call.
					entity.getPersistentData().putDouble("skill", 0);
					if (entity instanceof LivingEntity _livEnt) {
						if (_livEnt.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_1.get()))
							_livEnt.getAttribute(MinepieceModAttributes.ANIMATION_1.get()).setBaseValue(-49);
						if (_livEnt.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_2.get()))
							_livEnt.getAttribute(MinepieceModAttributes.ANIMATION_2.get()).setBaseValue(1);
					}
					PlayAnimationProcedure.execute(world, entity);
				}
			} else {
				// Normal mode ends on call 25, which is 16 calls after its single fist on call 9.
				if (t > 24) {
					entity.getPersistentData().putDouble("skill", 0);
				}
			}
		}
	}
}
