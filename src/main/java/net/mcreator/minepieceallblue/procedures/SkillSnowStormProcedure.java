/*
 * Runs a charged skill in steps, using the entity's persistent counter "cnt1", which goes up by
 * one on each call. Through step 8 it keeps the user slowed and on cooldown and plays the windup
 * animation. While "PRESS_Z" is set, it holds cnt1 at 7 and builds charge in "cnt6" up to 5, with
 * a sound and particle burst when the charge is full. At step 9 it switches the animation, at step
 * 12 it spawns one to three tornadoes fanned around the facing yaw and sized by the charge, and
 * past step 16 it sets "skill" to 0.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.entity.TornadoEntity;
import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModEntities;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.PlayAnimationProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepiece.procedures.SetRangedAmmoProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class SkillSnowStormProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double range = 0;
		double charge = 0;
		double count = 0;
		double hp = 0;
		double spread = 0;
		double tornadoYaw = 0;
		double dirX = 0;
		double dirZ = 0;
		double dis = 0;
		double i = 0;
		Entity tornado = null;
		// The counter goes up before any check, so which phase runs depends on how many calls have
		// happened since cnt1 was last set elsewhere.
		entity.getPersistentData().putDouble("cnt1", (entity.getPersistentData().getDouble("cnt1") + 1));
		// The size value scales particle counts and the spawn distance of the tornadoes.
		range = ReturnEntitySizeProcedure.execute(entity);
		if (entity.getPersistentData().getDouble("cnt1") <= 8) {
			// The cooldown length comes from COOLDOWN_TICKS and is clamped to at least 0; the
			// effect is applied again on every windup call.
			if (entity instanceof LivingEntity _livEnt0 && !_livEnt0.level().isClientSide())
				_livEnt0.addEffect(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max((int) (entity.getPersistentData().getDouble("COOLDOWN_TICKS")), 0), Math.max(0, 0), false, true, true));
			// Slowness at amplifier 9 for 5 ticks, renewed on each windup call, keeps the user
			// almost still while charging.
			if (entity instanceof LivingEntity _livEnt2 && !_livEnt2.level().isClientSide())
				_livEnt2.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 5, 9, false, false));
			if (entity.getPersistentData().getBoolean("PRESS_Z")) {
				// Holding Z turns the increment to 8 back into 7, so the windup repeats until
				// PRESS_Z is false. Then cnt1 goes on to 8 and 9.
				if (entity.getPersistentData().getDouble("cnt1") > 7) {
					entity.getPersistentData().putDouble("cnt1", 7);
				}
				if (entity.getPersistentData().getDouble("cnt6") < 5) {
					// Charge starts only once cnt1 has reached 7 and grows by 0.1 per call, so a
					// full charge from 0 takes about 50 calls.
					if (entity.getPersistentData().getDouble("cnt1") >= 7) {
						entity.getPersistentData().putDouble("cnt6", (entity.getPersistentData().getDouble("cnt6") + 0.1));
					}
					// The clamp sets the charge to exactly 5. The sounds and burst play only on
					// the call that reaches 5, because the outer cnt6 < 5 check skips every later
					// call.
					if (entity.getPersistentData().getDouble("cnt6") >= 5) {
						entity.getPersistentData().putDouble("cnt6", 5);
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.hurt_freeze")), SoundSource.NEUTRAL, 1, 0.8f);
							} else {
								_level.playLocalSound(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.hurt_freeze")), SoundSource.NEUTRAL, 1, 0.8f, false);
							}
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.snow.break")), SoundSource.NEUTRAL, 1.5f, 0.6f);
							} else {
								_level.playLocalSound(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.snow.break")), SoundSource.NEUTRAL, 1.5f, 0.6f, false);
							}
						}
						if (world instanceof ServerLevel _level) {
							_level.sendParticles(ParticleTypes.SNOWFLAKE, x, (y + (entity.getBbHeight() * 0.5)), z, (int) (25 * range), 0.2, 0.2, 0.2, 0.4);
						}
					}
				}
				if (world instanceof ServerLevel _level) {
					// Particle counts are cast to int, so a size value below 1 here (or below 1/3
					// for this count) emits no particles.
					_level.sendParticles(ParticleTypes.SNOWFLAKE, x, (y + (entity.getBbHeight() * 0.5)), z, (int) (3 * range), (entity.getBbWidth() * 1.5), (entity.getBbHeight() * 0.5), (entity.getBbWidth() * 1.5), 0.05);
				}
				if (entity.getPersistentData().getDouble("cnt6") >= 5) {
					if (world instanceof ServerLevel _level) {
						_level.sendParticles(ParticleTypes.CRIT, x, (y + (entity.getBbHeight() * 0.5)), z, (int) (range), (entity.getBbWidth() * 0.5), (entity.getBbHeight() * 0.5), (entity.getBbWidth() * 0.5), 0);
					}
				} else {
					if (world instanceof ServerLevel _level) {
						_level.sendParticles(ParticleTypes.CRIT, x, (y + (entity.getBbHeight() * 0.5)), z, (int) (range), (entity.getBbWidth() * 0.5), (entity.getBbHeight() * 0.5), (entity.getBbWidth() * 0.5), 0);
					}
				}
			}
			// The windup animation values are applied and sent through PlayAnimationProcedure on
			// each call of this phase.
			if (entity instanceof LivingEntity _entity) {
				if (_entity.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_1.get()))
					_entity.getAttribute(MinepieceModAttributes.ANIMATION_1.get()).setBaseValue(-20);
				if (_entity.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_2.get()))
					_entity.getAttribute(MinepieceModAttributes.ANIMATION_2.get()).setBaseValue(0);
			}
			PlayAnimationProcedure.execute(world, entity);
		} else {
			// cnt1 equals 9 only on the first call after the hold ends, so this animation switch
			// runs once.
			if (entity.getPersistentData().getDouble("cnt1") == 9) {
				if (entity instanceof LivingEntity _entity) {
					if (_entity.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_1.get()))
						_entity.getAttribute(MinepieceModAttributes.ANIMATION_1.get()).setBaseValue(-5);
					if (_entity.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_2.get()))
						_entity.getAttribute(MinepieceModAttributes.ANIMATION_2.get()).setBaseValue(1);
				}
				PlayAnimationProcedure.execute(world, entity);
			}
			if (entity.getPersistentData().getDouble("cnt1") == 12) {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snow_golem.shoot")), SoundSource.NEUTRAL, 1.2f, 0.6f);
					} else {
						_level.playLocalSound(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snow_golem.shoot")), SoundSource.NEUTRAL, 1.2f, 0.6f, false);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.NEUTRAL, 1.2f, 1.2f);
					} else {
						_level.playLocalSound(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.NEUTRAL, 1.2f, 1.2f, false);
					}
				}
				if ((entity instanceof LivingEntity _entity))
					_entity.swing(InteractionHand.MAIN_HAND, true);
				// The charge read here sets the count. For example, 3.0 gives 2 tornadoes, 5 gives
				// 3 and anything below 2.5 gives 1.
				charge = entity.getPersistentData().getDouble("cnt6");
				// more charge fires more tornadoes
				if (charge >= 5.0)
					count = 3;
				else if (charge >= 2.5)
					count = 2;
				else
					count = 1;
				// Health is 50 plus 10 per Strength amplifier level. Strength II (amplifier 1)
				// gives 60, while amplifier 0 or no effect gives 50.
				hp = 50 + ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.DAMAGE_BOOST)) ? _livEnt.getEffect(MobEffects.DAMAGE_BOOST).getAmplifier() : 0) * 10;
				if (world instanceof ServerLevel _level) {
					// The release burst grows with the charge. At charge 5 it is 50 particles with
					// a spread of 1.1 on each axis.
					_level.sendParticles(ParticleTypes.SNOWFLAKE, x, (y + (entity.getBbHeight() * 0.5)), z, (int) (10 + (charge * 8)), (0.1 + charge * 0.2), (0.1 + charge * 0.2), (0.1 + charge * 0.2), 0.3);
				}
				i = 0;
				for (int index0 = 0; index0 < (int) count; index0++) {
					// fan the tornadoes out 24 degrees apart around the facing direction
					spread = (i - (count - 1.0) / 2.0) * 24.0;
					tornadoYaw = entity.getYRot() + spread;
					// In Minecraft yaw 0 faces +Z, so the unit direction is (-sin, cos). Yaw 90
					// gives (-1, 0).
					dirX = -1.0 * Math.sin(Math.toRadians(tornadoYaw));
					dirZ = Math.cos(Math.toRadians(tornadoYaw));
					// Each tornado appears 2 plus the size value blocks out along its own
					// direction, at the user's foot height. BlockPos.containing floors the
					// position to a block.
					dis = 2 + range;
					// Spawning happens only on a server level. Elsewhere tornado is null and the
					// loop spawns nothing.
					tornado = world instanceof ServerLevel _level ? (MinepieceModEntities.TORNADO.get()).spawn(_level, BlockPos.containing((entity.getX() + dirX * dis), entity.getY(), (entity.getZ() + dirZ * dis)), MobSpawnType.MOB_SUMMONED) : null;
					if (tornado != null) {
						SetRangedAmmoProcedure.execute(entity, tornado);
						if ((tornado) instanceof TornadoEntity snowTornado) {
							snowTornado.setTexture("slash_snow");
						}
						// Setting both the current and the previous (O) rotations keeps the first
						// rendered frame from turning in from a default angle.
						tornado.setYRot((float) tornadoYaw);
						tornado.setXRot(0);
						tornado.setYBodyRot(tornado.getYRot());
						tornado.setYHeadRot(tornado.getYRot());
						tornado.yRotO = tornado.getYRot();
						tornado.xRotO = tornado.getXRot();
						if (tornado instanceof LivingEntity _entity) {
							_entity.yBodyRotO = _entity.getYRot();
							_entity.yHeadRotO = _entity.getYRot();
						}
						// Max health is raised before setHealth because setHealth clamps to the
						// current maximum, so health above the old maximum would be lost.
						if (tornado instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
							_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(hp);
						if (tornado instanceof LivingEntity _entity)
							_entity.setHealth((float) hp);
						// Size grows by 0.2 per unit of charge, giving 2.0 at full charge 5.
						if (tornado instanceof LivingEntity _entity) {
							if (_entity.getAttributes().hasAttribute(MinepieceModAttributes.SIZE.get()))
								_entity.getAttribute(MinepieceModAttributes.SIZE.get()).setBaseValue(1 + 0.2 * charge);
						}
						tornado.getPersistentData().putDouble("cnt6", charge);
						// The stored power is the same unit direction used for the spawn offset,
						// with no vertical part.
						tornado.getPersistentData().putDouble("x_power", dirX);
						tornado.getPersistentData().putDouble("y_power", 0);
						tornado.getPersistentData().putDouble("z_power", dirZ);
						tornado.getPersistentData().putBoolean("SnowStorm", true);
						tornado.getPersistentData().putString("ProtectedBlocks", "minecraft:snow, minecraft:snow_block");
					}
					// i is kept apart from the loop index so that the spread formula can use it as
					// a double.
					i = i + 1;
				}
			}
			// Calls from 13 to 16 only advance the counter, so "skill" is first set to 0 on step
			// 17.
			if (entity.getPersistentData().getDouble("cnt1") > 16) {
				entity.getPersistentData().putDouble("skill", 0);
			}
		}
	}
}
