/*
 * Runs one tick of a skill in which a caster summons a hound. Each call applies a cooldown effect
 * and a short slowness, and raises the cnt1 counter in persistent data. On tick 1 it starts the
 * raise animation, through the cosmetics API for players or through animation attributes for other
 * mobs, and plays sounds and particles. Ticks 1 to 5 emit small particles above the caster. Tick 6
 * spawns the hound in front, links it to the caster, stores SIZE, raises the hound's health and
 * grants the caster an effect. From tick 14 the player animation is ended and the skill flag is
 * cleared.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.init.MinepieceModSounds;
import net.mcreator.minepiece.procedures.LogicCanUseHaoshokuHakiWearProcedure;
import net.mcreator.minepiece.procedures.PlayAnimationProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepiece.procedures.SetSummonedEntityProcedure;
import net.mcreator.minepieceallblue.entity.CerberusHoundEntity;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMCoreAPI;

public class SkillCerberusHoundProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double t = 0;
		double stage = 0;
		double range = 0;
		double hs = 0;
		double buff = 0;
		double charge = 0;
		double cx = 0;
		double cy = 0;
		double cz = 0;
		double cyc = 0;
		double d = 0;
		double fx = 0;
		double fz = 0;
		double gx = 0;
		double gz = 0;
		Entity dog = null;
		// The duration comes from COOLDOWN_TICKS, with negatives clamped to 0 and the amplifier
		// fixed at 0.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max((int) entity.getPersistentData().getDouble("COOLDOWN_TICKS"), 0), Math.max(0, 0), false, true, true));
		if (!world.isClientSide()) {
			range = ReturnEntitySizeProcedure.execute(entity);
			// Scales everything by height against a standard 1.8-block body, with a floor of 0.3;
			// a 1.8-tall player gives 1.0 and a 3.6-tall mob gives 2.0.
			hs = Math.max(entity.getBbHeight() / 1.8, 0.3);
			buff = 1;
			if (LogicCanUseHaoshokuHakiWearProcedure.execute(entity)) {
				buff = 1.3;
			}
			charge = 1 + entity.getPersistentData().getDouble("cnt6") * 0.1;
			cx = entity.getX();
			cy = entity.getY();
			cz = entity.getZ();
			cyc = cy + entity.getBbHeight() * 0.5;
			// The 0.01 floor keeps the divisions below finite when the look vector points almost
			// straight up or down and its horizontal length is near 0.
			d = Math.max(Math.sqrt(entity.getLookAngle().x * entity.getLookAngle().x + entity.getLookAngle().z * entity.getLookAngle().z), 0.01);
			fx = entity.getLookAngle().x / d;
			fz = entity.getLookAngle().z / d;
			// Cleared on every call, so no fall distance builds up while the caster is held in
			// place.
			entity.fallDistance = 0;
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max((int) entity.getPersistentData().getDouble("COOLDOWN_TICKS"), 0), Math.max(0, 0), false, true, true));
			// A missing cnt1 reads as 0, so the first call gets t = 1 and each equality check
			// below fires once per cast.
			entity.getPersistentData().putDouble("cnt1", (entity.getPersistentData().getDouble("cnt1") + 1));
			t = entity.getPersistentData().getDouble("cnt1");
			stage = entity.getPersistentData().getDouble("cnt3");
			// The five-tick slowness at amplifier 4 is applied again on every call, so the caster
			// stays slowed only while ticks keep coming.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 5, 4, false, false));
			if ((t == 1)) {
				// Players are animated through the cosmetics API. Other entities get the animation
				// through their ANIMATION_1 and ANIMATION_2 base values, set before
				// PlayAnimationProcedure runs, and only if they have those attributes.
				if (entity instanceof Player) {
					if (entity != null)
						CAAMCoreAPI.startPlayerAnimation(entity, "minepiece_all_blue:shamrock_hold_raise");
				} else {
					if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_1.get()))
						(_livEnt.getAttribute(MinepieceModAttributes.ANIMATION_1.get())).setBaseValue(-3);
					if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(MinepieceModAttributes.ANIMATION_2.get()))
						(_livEnt.getAttribute(MinepieceModAttributes.ANIMATION_2.get())).setBaseValue(0);
					PlayAnimationProcedure.execute(world, entity);
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, cx, cy, cz, MinepieceModSounds.HAKI_HAOSHOKU.get(), SoundSource.NEUTRAL, 2, 0.5f);
					} else {
						_level.playLocalSound(cx, cy, cz, MinepieceModSounds.HAKI_HAOSHOKU.get(), SoundSource.NEUTRAL, 2, 0.5f, false);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(cx, cy, cz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("intentionally_empty")), SoundSource.NEUTRAL, 2, 0.6f);
					} else {
						_level.playLocalSound(cx, cy, cz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("intentionally_empty")), SoundSource.NEUTRAL, 2, 0.6f, false);
					}
				}
				// Burst at mid-height of the caster; hs 1 gives a spread of 1 and 24 particles.
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(cx, cyc, cz), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
									.withSuppressedOutput(),
							("particle minepiece_all_blue:particle_corrupted_flame ~ ~ ~ " + hs + " " + hs + " " + hs + " 0.15 " + Math.round(24 * hs) + " force"));
			}
			// Runs on ticks 1 to 5 and puts a small plume just above the caster's head (1.05 times
			// its height) during the wind-up.
			if ((t < 6)) {
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(cx, (cy + entity.getBbHeight() * 1.05), cz), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							("particle minepiece_all_blue:particle_corrupted_flame ~ ~ ~ " + (0.25 * hs) + " " + (0.25 * hs) + " " + (0.25 * hs) + " 0.04 "
									+ Math.round(4 * hs) + " force"));
			}
			if ((t == 6)) {
				// Summon the hound a little in front of the caster
				gx = cx + Math.sin(Math.toRadians(entity.getYRot())) * -1 * 2.5 * hs;
				// Worked example with yaw 90 and hs 1: sin gives gx = cx - 2.5 and cos gives gz of
				// about cz, so the hound lands 2.5 blocks along -X.
				gz = cz + Math.cos(Math.toRadians(entity.getYRot())) * 2.5 * hs;
				// The spawn uses the block position, and the teleport right below restores the
				// exact gx, cy, gz.
				dog = world instanceof ServerLevel _serverLevel
						? (MinepieceAllBlueModEntities.CERBERUS_HOUND.get()).spawn(_serverLevel, BlockPos.containing(gx, cy, gz), MobSpawnType.MOB_SUMMONED)
						: null;
				if (dog != null) {
					SetSummonedEntityProcedure.execute(entity, dog);
					{
						Entity _ent = dog;
						_ent.teleportTo(gx, cy, gz);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport(gx, cy, gz, _ent.getYRot(), _ent.getXRot());
					}
					{
						Entity _ent = dog;
						// Current and previous-tick yaw are both copied from the caster, so the
						// hound faces the same way from its first frame without rotating in.
						_ent.setYRot(entity.getYRot());
						_ent.setXRot(0);
						_ent.setYBodyRot(_ent.getYRot());
						_ent.setYHeadRot(_ent.getYRot());
						_ent.yRotO = _ent.getYRot();
						_ent.xRotO = _ent.getXRot();
						if (_ent instanceof LivingEntity _entity) {
							_entity.yBodyRotO = _entity.getYRot();
							_entity.yHeadRotO = _entity.getYRot();
						}
					}
					// The head-launch routine reads this value back, floors it at 0.4 and uses it
					// to place, scale and size the launched head.
					dog.getPersistentData().putDouble("SIZE", hs);
					// Max health is the larger of 300 and 2.2 times the caster's max health. A
					// 20-health caster gives 44, so 300 is used, while 200 gives 440. A caster
					// that is not a living entity yields -2.2, so 300 is used.
					if (dog instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
						(_livEnt.getAttribute(Attributes.MAX_HEALTH))
								.setBaseValue(Math.max(300, (entity instanceof LivingEntity _livEntOfTypeLiving ? _livEntOfTypeLiving.getMaxHealth() : -1) * 2.2));
					// Setting health after raising max health makes the hound start at full health
					// instead of its spawn default.
					if (dog instanceof LivingEntity _entity)
						_entity.setHealth((float) (dog instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1));
					if (dog instanceof CerberusHoundEntity) {
						((CerberusHoundEntity) dog).setAnimation("summon");
					}
				}
				// Granted for 900 ticks whether or not the hound actually spawned.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MinepieceAllBlueModMobEffects.CERBERUS_UNLEASHED.get(), 900, 0, false, false));
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(cx, cy, cz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ravager.roar")), SoundSource.NEUTRAL, 2, 0.7f);
					} else {
						_level.playLocalSound(cx, cy, cz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ravager.roar")), SoundSource.NEUTRAL, 2, 0.7f, false);
					}
				}
				// The large burst is centred 1.6 times hs above the hound's ground point; hs 1
				// gives a spread of 1.8 and 50 particles.
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(gx, (cy + 1.6 * hs), gz), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
									.withSuppressedOutput(),
							("particle minepiece_all_blue:particle_corrupted_flame ~ ~ ~ " + (1.8 * hs) + " " + (1.8 * hs) + " " + (1.8 * hs) + " 0.15 "
									+ Math.round(50 * hs) + " force"));
				// The smoke layer uses a tighter spread and far fewer particles (6 at hs 1) than
				// the flame burst.
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(gx, (cy + 1.6 * hs), gz), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
									.withSuppressedOutput(),
							("particle minepiece:particle_big_smoke ~ ~ ~ " + (1.2 * hs) + " " + (1.2 * hs) + " " + (1.2 * hs) + " 0.02 " + Math.round(6 * hs) + " force"));
			}
			// From tick 14 on, every call ends the player animation and sets skill to 0; cnt1 is
			// not reset here.
			if ((t >= 14)) {
				if (entity instanceof Player) {
					if (entity != null)
						CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:shamrock_hold_raise");
				}
				entity.getPersistentData().putDouble("skill", 0);
			}
		}
	}
}
