/*
 * Runs one step of a two-part lightning skill, and the entity's type picks the part. A caster
 * wearing the "minepiece_all_blue:nidhoggr" attachment charges a breath at a point ahead of its
 * head. It then fires a beam whose head moves forward on every call, and it spawns a
 * ThunderWorldEntity where the beam ends. That spawned field goes through this same method on each
 * of its own calls: it gathers, detonates, spreads lightning and then removes itself. All progress
 * between calls lives in persistent-data counters (cnt1 to cnt6, x_pos/y_pos/z_pos, "skill").
 * Damage and block breaking are handed to other procedures by first writing their input keys onto
 * the entity.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;
import java.util.UUID;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.init.MinepieceModSounds;
import net.mcreator.minepiece.procedures.BlockDestroyAllDirectionProcedure;
import net.mcreator.minepiece.procedures.LogicAttackProcedure;
import net.mcreator.minepiece.procedures.LogicCanUseHaoshokuHakiWearProcedure;
import net.mcreator.minepiece.procedures.RangeAttackProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepiece.procedures.SetRangedAmmoProcedure;
import net.mcreator.minepieceallblue.entity.ThunderWorldEntity;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;

import virtuoel.pehkui.api.ScaleTypes;

/**
 * Holds no fields, so every call rebuilds its working values from the entity's persistent data and
 * position.
 */
public class SkillThunderWorldProcedure {
	/**
	 * Each call counts as one tick of whichever part the entity runs. A null entity does nothing.
	 * Effects, sounds, despawns and particle commands are limited to the server, but the counters
	 * advance on whichever side calls.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// All working values start at zero. Names such as angle, pitch, r, px/py/pz and i are
		// reused by several unrelated loops, so none of them carries meaning from one loop to the
		// next.
		double cnt1Time = 0;
		double buildupTick = 0;
		double battleTick = 0;
		double range = 0;
		double level = 0;
		double maxRadius = 0;
		double radius = 0;
		double buffAttack = 0;
		double rayCount = 0;
		double originR = 0;
		double originX = 0;
		double originY = 0;
		double originZ = 0;
		double mouthX = 0;
		double mouthY = 0;
		double mouthZ = 0;
		double endX = 0;
		double endY = 0;
		double endZ = 0;
		double hitX = 0;
		double hitY = 0;
		double hitZ = 0;
		double startX = 0;
		double startY = 0;
		double startZ = 0;
		double speed = 0;
		double progress = 0;
		double beamLen = 0;
		double t = 0;
		double prevT = 0;
		double bulge = 0;
		double angle = 0;
		double pitch = 0;
		double r = 0;
		double drift1 = 0;
		double drift2 = 0;
		double driftY = 0;
		double px = 0;
		double py = 0;
		double pz = 0;
		double ox = 0;
		double oy = 0;
		double oz = 0;
		double i = 0;
		Entity owner = null;
		Entity area = null;
		{
			Entity _ent = entity;
			// Reapplies the cooldown effect on every call, with its length taken from
			// COOLDOWN_TICKS and clamped to at least 0. The effect therefore keeps being renewed
			// for as long as the skill is running.
			if (_ent instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
				_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max((int) entity.getPersistentData().m_128459_("COOLDOWN_TICKS"), 0), Math.max(0, 0), (false), (true), (true)));
			}
		}
		// By default the entity judges its own haki; only a field replaces this with the entity it
		// looks up.
		owner = entity;
		// a spawned field draws its haki bonus from the entity that summoned it
		if (entity instanceof ThunderWorldEntity) {
			// On the client, or when OWNER_UUID is malformed or matches no loaded entity, the
			// lookup gives null, and the field falls back to checking itself.
			owner = ((world instanceof ServerLevel _servLevel) ? getEntityFromUUID(_servLevel, (entity.getPersistentData().m_128461_("OWNER_UUID"))) : null);
			if (owner == null) {
				owner = entity;
			}
		}
		// The haki bonus raises damage and radius by 1.3× and the number of ground rays in the
		// field from 6 to 10.
		buffAttack = 1;
		rayCount = 6;
		if (LogicCanUseHaoshokuHakiWearProcedure.execute(owner)) {
			buffAttack = 1.3;
			rayCount = 10;
		}
		// A field uses the size its caster stored in cnt5 when it was spawned, so its scale
		// follows the caster's size at the moment of firing rather than its own.
		if (entity instanceof ThunderWorldEntity) {
			range = entity.getPersistentData().m_128459_("cnt5");
		} else {
			range = ReturnEntitySizeProcedure.execute(entity);
		}
		// For the caster, cnt6 is the charge level, which grows by 0.1 per held tick up to 5; the
		// caster copies it into the field.
		level = entity.getPersistentData().m_128459_("cnt6");
		// Worked example: level 0, range 1, no haki gives (16 + 0) × 1 × 1 = 16. Level 5, range 1,
		// with haki gives (16 + 12.5) × 1 × 1.3 = 37.05.
		maxRadius = (16 + level * 2.5) * range * buffAttack;
		// Particle spread around the mouth and the beam scales from this value; for range 1 it is
		// 0.15.
		originR = range * 0.15;
		originX = entity.m_20185_();
		originY = entity.m_20186_();
		originZ = entity.m_20189_();
		if (entity instanceof ThunderWorldEntity) {
			// thunder field: gathers for 10 ticks, detonates, then spreads lightning until it despawns
			{
				// cnt2 is incremented before it is read. A newly spawned field, which the caster
				// sets to 0, therefore sees 1 on its first call and detonates on its tenth.
				double _setval = entity.getPersistentData().m_128459_("cnt2") + 1;
				entity.getPersistentData().m_128347_("cnt2", _setval);
			}
			buildupTick = entity.getPersistentData().m_128459_("cnt2");
			if (buildupTick < 10) {
				// The visual scale is set only once, on the first call, to maxRadius / 5.5; for
				// maxRadius 16 that is about 2.91.
				if (buildupTick == 1) {
					ScaleTypes.BASE.getScaleData(entity).setScale((float) (maxRadius / 5.5));
					ScaleTypes.BASE.getScaleData(entity).setTargetScale((float) (maxRadius / 5.5));
				}
				// The gathering shell grows linearly with the tick. For maxRadius 16 at tick 5 the
				// radius is 16 × 0.3 × 0.5 = 2.4, reaching 4.32 at tick 9.
				radius = maxRadius * 0.3 * (buildupTick / 10);
				for (int index0 = 0; index0 < 6; index0++) {
					angle = Math.random() * Math.PI * 2;
					// Taking asin of a uniform value in [-1, 1] makes the height uniform, which
					// spreads the 6 points evenly over the sphere instead of bunching them at the
					// poles.
					pitch = Math.asin(Math.random() * 2 - 1);
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_,
										new Vec3(originX + Math.cos(angle) * Math.cos(pitch) * radius, originY + Math.sin(pitch) * radius, originZ + Math.sin(angle) * Math.cos(pitch) * radius),
										Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ 0 0 0 0 1 force"));
				}
			}
			// The detonation happens on exactly one call. Each Damage/Range/effect/knockback or
			// BlockRange/BlockDamage key must be written before the procedure that reads it is
			// called.
			if (buildupTick == 10) {
				// Example: level 0 without haki deals 20 damage in a range of 0.6 × 16 = 9.6.
				entity.getPersistentData().m_128347_("Damage", (20 + level * 2) * buffAttack);
				entity.getPersistentData().m_128347_("Range", maxRadius * 0.6);
				entity.getPersistentData().m_128347_("effect", 9);
				entity.getPersistentData().m_128347_("knockback", 3);
				RangeAttackProcedure.execute(world, originX, originY, originZ, entity);
				// The block radius is capped at 40: maxRadius 16 gives 19.2, and 37.05 gives 40.
				entity.getPersistentData().m_128347_("BlockRange", Math.min(maxRadius * 1.2, 40));
				entity.getPersistentData().m_128347_("BlockDamage", 6 + level);
				BlockDestroyAllDirectionProcedure.execute(world, originX, originY, originZ, entity);
				if (world instanceof Level _lvl && !_lvl.m_5776_()) {
					_lvl.m_5594_(null, BlockPos.m_274561_(originX, originY, originZ), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft:entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 4, 0.8f);
				}
				if (!world.m_5776_() && world instanceof Level _lvlThThunderImpact) {
					if (!_lvlThThunderImpact.m_5776_()) {
						_lvlThThunderImpact.m_6263_(null, originX, originY, originZ, MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 4, 0.5f);
					} else {
						_lvlThThunderImpact.m_7785_(originX, originY, originZ, MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 4, 0.5f, false);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(originX, originY, originZ),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 4, 0.6f);
					} else {
						_level.m_7785_(originX, originY, originZ, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 4, 0.6f,
								false);
					}
				}
				if (!world.m_5776_() && world instanceof Level _lvlThThunderImpact) {
					if (!_lvlThThunderImpact.m_5776_()) {
						_lvlThThunderImpact.m_6263_(null, originX, originY, originZ, MinepieceModSounds.ELECTRIC_SHOCK.get(), SoundSource.NEUTRAL, 4, 0.75f);
					} else {
						_lvlThThunderImpact.m_7785_(originX, originY, originZ, MinepieceModSounds.ELECTRIC_SHOCK.get(), SoundSource.NEUTRAL, 4, 0.75f, false);
					}
				}
				// The burst count scales with the field, for example round(16 × 5) = 80 particles.
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(originX, originY + range, originZ), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
							_level.m_7654_(), null).m_81324_(),
							("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + maxRadius * 0.35 + " " + maxRadius * 0.35 + " " + maxRadius * 0.35 + " 0.8 " + Math.round(maxRadius * 5) + " force"));
				{
					Vec3 _center = new Vec3(originX, originY, originZ);
					// Inflates a point box by 1.5 × maxRadius on every side, giving a cube rather
					// than a sphere. Every living entity inside it, with no filter, gets a 14-tick
					// earthquake effect; this includes the field and the caster.
					for (Entity entityiterator : world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(3 * maxRadius / 2), e -> true).stream().sorted(Comparator
							.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList()) {
						if (entityiterator.m_6084_()) {
							if ((entityiterator) instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
								_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.EARTHQUAKE.get(), Math.max(0, 14), Math.max(0, 0), (false), (false), (false)));
							}
						}
					}
				}
			}
			if (buildupTick >= 10) {
				// battleTick counts from 0 on the detonation call, so it equals cnt2 − 10.
				battleTick = buildupTick - 10;
				// The square root makes the spread fast at first. At maxRadius 16: battleTick 0
				// gives 0, battleTick 3 gives about 11.3, and battleTick 6 or later gives the full
				// 16.
				radius = maxRadius * Math.sqrt(Math.min(1, battleTick / 6));
				if (battleTick <= 44) {
					for (int index1 = 0; index1 < 14; index1++) {
						angle = Math.random() * Math.PI * 2;
						// asin of a value in [0, 1) keeps the pitch between 0 and 90°, so the 14
						// sparks per call fill only the upper hemisphere. The sqrt on r pushes
						// points toward the outer edge.
						pitch = Math.asin(Math.random());
						r = radius * Math.sqrt(Math.random());
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_,
											new Vec3(originX + Math.cos(angle) * Math.cos(pitch) * r, originY + Math.sin(pitch) * r, originZ + Math.sin(angle) * Math.cos(pitch) * r), Vec2.f_82462_, _level, 4, "",
											Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ 0 0 0 0 1 force"));
					}
				}
				// Fires on battleTick 0, 3, …, 36, which is 13 volleys, each with rayCount jagged
				// ground rays at height range × 0.4.
				if (battleTick % 3 == 0 && battleTick <= 36) {
					for (int index2 = 0; index2 < (int) rayCount; index2++) {
						angle = Math.random() * Math.PI * 2;
						r = radius * 0.2;
						drift1 = 0;
						for (int index3 = 0; index3 < 10; index3++) {
							// Each ray starts at 0.2 × radius and takes 10 steps of 0.08 to 0.15 ×
							// maxRadius, so its tip lands 0.8 to 1.5 × maxRadius beyond that
							// start. drift1 accumulates up to ±0.175 rad per step, which bends the
							// ray.
							r += maxRadius * (0.08 + Math.random() * 0.07);
							drift1 += (Math.random() - 0.5) * 0.35;
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
										new Vec3(originX + Math.cos(angle + drift1) * r, originY + range * 0.4, originZ + Math.sin(angle + drift1) * r), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
										_level.m_7654_(), null).m_81324_(), ("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ 0 0 0 0 1 force"));
						}
					}
				}
				// A second, smaller pulse on battleTick 18 (cnt2 28) uses quieter sounds, round(3
				// × maxRadius) particles and an 8-tick earthquake effect, but deals no damage.
				if (battleTick == 18) {
					if (world instanceof Level _lvl && !_lvl.m_5776_()) {
						_lvl.m_5594_(null, BlockPos.m_274561_(originX, originY, originZ), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft:entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 4, 0.9f);
					}
					if (!world.m_5776_() && world instanceof Level _lvlThThunderImpact) {
						if (!_lvlThThunderImpact.m_5776_()) {
							_lvlThThunderImpact.m_6263_(null, originX, originY, originZ, MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 3, 0.6f);
						} else {
							_lvlThThunderImpact.m_7785_(originX, originY, originZ, MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 3, 0.6f, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(originX, originY + range, originZ), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
								_level.m_7654_(), null).m_81324_(),
								("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + maxRadius * 0.3 + " " + maxRadius * 0.3 + " " + maxRadius * 0.3 + " 0.6 " + Math.round(maxRadius * 3) + " force"));
					{
						Vec3 _center = new Vec3(originX, originY, originZ);
						for (Entity entityiterator : world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(3 * maxRadius / 2), e -> true).stream().sorted(Comparator
								.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList()) {
							if (entityiterator.m_6084_()) {
								if ((entityiterator) instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
									_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.EARTHQUAKE.get(), Math.max(0, 8), Math.max(0, 0), (false), (false), (false)));
								}
							}
						}
					}
				}
				if (battleTick <= 3) {
					i = 0;
					for (int index4 = 0; index4 < 36; index4++) {
						// 0.1745 rad is about 10°, so the 36 steps of i go once around a full
						// circle, with a little random jitter.
						angle = i * 0.1745 + Math.random() * 0.1;
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
									new Vec3(originX + Math.cos(angle) * radius * 0.6, originY + 0.3 + battleTick * range * 0.4, originZ + Math.sin(angle) * radius * 0.6), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
									_level.m_7654_(), null).m_81324_(),
									("particle minecraft:poof ~ ~ ~ " + Math.round(Math.cos(angle) * 100) / 100.0 + " 0.04 " + Math.round(Math.sin(angle) * 100) / 100.0 + " " + 0.5 * (1 + range * 0.5) + " 0 force"));
						i = i + 1;
					}
				}
				// The field removes itself from battleTick 51 onward, that is cnt2 61, and only on
				// the server.
				if (battleTick > 50) {
					if (!entity.m_9236_().m_5776_())
						entity.m_146870_();
				}
			}
			if (buildupTick > 200) {
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
			}
		} else {
			// A caster without the attachment only clears "skill"; the cooldown at the top of the
			// call has already been applied.
			if (!CAAMApi.hasAttachment(entity, "minepiece_all_blue:nidhoggr")) {
				entity.getPersistentData().m_128347_("skill", 0);
			} else {
				// caster: charge the breath at the mouth, then fire a beam that spawns a thunder field where it lands
				mouthX = originX - Math.sin(Math.toRadians(entity.m_146908_())) * 2.4 * ScaleTypes.WIDTH.getScaleData(entity).getScale();
				mouthY = originY + 2.5 * ScaleTypes.HEIGHT.getScaleData(entity).getScale();
				mouthZ = originZ + Math.cos(Math.toRadians(entity.m_146908_())) * 2.4 * ScaleTypes.WIDTH.getScaleData(entity).getScale();
				{
					double _setval = entity.getPersistentData().m_128459_("cnt1") + 1;
					entity.getPersistentData().m_128347_("cnt1", _setval);
				}
				// cnt1 counts caster calls: charging lasts while it is at most 20, and the beam
				// runs after that.
				cnt1Time = entity.getPersistentData().m_128459_("cnt1");
				{
					Entity _ent = entity;
					if (_ent instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
						_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max((int) entity.getPersistentData().m_128459_("COOLDOWN_TICKS"), 0), Math.max(0, 0), (false), (true), (true)));
					}
				}
				if (cnt1Time <= 20) {
					if ((entity) instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
						// A 4-tick Slowness at amplifier 5, renewed on every call, holds the
						// caster nearly still while it charges, and the same is done while the
						// beam runs.
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 4, 5, (false), (false)));
					}
					if (cnt1Time == 1) {
						// The first charge tick clears the beam tick (cnt2), the landed flag
						// (cnt3) and the landing tick (cnt4) left by an earlier use. Without this,
						// the beam branch would start from stale values.
						entity.getPersistentData().m_128347_("cnt2", 0);
						entity.getPersistentData().m_128347_("cnt3", 0);
						entity.getPersistentData().m_128347_("cnt4", 0);
						if (!world.m_5776_() && world instanceof Level _lvlThThunderImpact) {
							if (!_lvlThThunderImpact.m_5776_()) {
								_lvlThThunderImpact.m_6263_(null, originX, originY, originZ, MinepieceModSounds.ELECTRIC_SHORT.get(), SoundSource.NEUTRAL, 2, 0.8f);
							} else {
								_lvlThThunderImpact.m_7785_(originX, originY, originZ, MinepieceModSounds.ELECTRIC_SHORT.get(), SoundSource.NEUTRAL, 2, 0.8f, false);
							}
						}
					}
					// A short crackle every 6 ticks whose pitch rises with level, for example 0.9
					// at level 0 and 1.3 at level 5.
					if (cnt1Time % 6 == 0) {
						if (!world.m_5776_() && world instanceof Level _lvlThThunderImpact) {
							if (!_lvlThThunderImpact.m_5776_()) {
								_lvlThThunderImpact.m_6263_(null, originX, originY, originZ, MinepieceModSounds.ELECTRIC_SHORT.get(), SoundSource.NEUTRAL, 1.5f,
										(float) (0.9 + level * 0.08));
							} else {
								_lvlThThunderImpact.m_7785_(originX, originY, originZ, MinepieceModSounds.ELECTRIC_SHORT.get(), SoundSource.NEUTRAL, 1.5f, (float) (0.9 + level * 0.08), false);
							}
						}
					}
					for (int index5 = 0; index5 < 4; index5++) {
						angle = Math.random() * Math.PI * 2;
						pitch = (Math.random() - 0.5) * Math.PI;
						// Points are picked on a sphere of radius 4 × range around the mouth. The
						// command deltas (mouth − point) / (4 × range) form a unit vector, so each
						// spark with count 0 flies inward toward the mouth.
						px = mouthX + Math.cos(angle) * Math.cos(pitch) * 4 * range;
						py = mouthY + Math.sin(pitch) * 4 * range;
						pz = mouthZ + Math.sin(angle) * Math.cos(pitch) * 4 * range;
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(px, py, pz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
									.m_81324_(), ("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + Math.round((mouthX - px) / (4 * range) * 100) / 100.0 + " "
											+ Math.round((mouthY - py) / (4 * range) * 100) / 100.0 + " " + Math.round((mouthZ - pz) / (4 * range) * 100) / 100.0 + " 0.5 0 force"));
					}
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(mouthX, mouthY, mouthZ), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(),
								null).m_81324_(), ("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + originR * (1 + level * 0.4) + " " + originR * (1 + level * 0.4) + " "
										+ originR * (1 + level * 0.4) + " 0 " + Math.round(3 + level) + " force"));
					// While PRESS_Z stays set, cnt1 is held at 19. The next call raises it to 20,
					// which still counts as charging, so it alternates 19/20 and charging never
					// ends. Each held call adds 0.1 to the level, so going from 0 to 5 takes 50
					// calls. Once the key is released, cnt1 reaches 21 and the beam starts.
					if (cnt1Time >= 19 && (entity.getPersistentData().m_128471_("PRESS_Z"))) {
						{
							double _setval = Math.min(entity.getPersistentData().m_128459_("cnt1"), 19);
							entity.getPersistentData().m_128347_("cnt1", _setval);
						}
						{
							double _setval = Math.min(level + 0.1, 5);
							entity.getPersistentData().m_128347_("cnt6", _setval);
						}
					}
				} else {
					{
						// cnt2 counts beam calls from 1, because the charge start reset it to 0.
						double _setval = entity.getPersistentData().m_128459_("cnt2") + 1;
						entity.getPersistentData().m_128347_("cnt2", _setval);
					}
					if ((entity) instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 4, 5, (false), (false)));
					}
					if (entity.getPersistentData().m_128459_("cnt2") == 1) {
						{
							Vec3 _startVec = entity.m_146892_();
							// The aim reaches at most 120 blocks: range 1 gives 60 and range 2 or
							// more gives 120. The end point is first cut short by the first block
							// collider, then replaced by the centre of the first entity whose box
							// the ray meets.
							double _maxRange = Math.min(120, 60 * range);
							Vec3 _endVec = _startVec.m_82549_(entity.m_20154_().m_82490_(_maxRange));
							_endVec = entity.m_9236_().m_45547_(new ClipContext(_startVec, _endVec, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).m_82450_();
							// The sweep box is the caster's box stretched along the ray and
							// inflated by 1. It leaves out the caster, spectators, entities that
							// can't be picked and other thunder fields.
							EntityHitResult _ehr = ProjectileUtil.m_37287_(entity, _startVec, _endVec, entity.m_20191_().m_82369_(_endVec.m_82546_(_startVec)).m_82400_(1), e -> e != entity && !e.m_5833_() && e.m_6087_() && !(e instanceof ThunderWorldEntity) && !e.m_20365_(entity), _startVec.m_82557_(_endVec));
							if (_ehr != null)
								_endVec = _ehr.m_82443_().m_20191_().m_82399_();
							entity.getPersistentData().m_128347_("x_pos", _endVec.f_82479_);
							entity.getPersistentData().m_128347_("y_pos", _endVec.f_82480_);
							entity.getPersistentData().m_128347_("z_pos", _endVec.f_82481_);
						}
						// A non-player mob with an attack target aims at the target's position at
						// half its height instead, replacing the look ray. The aim is taken only
						// on the first beam call, so the beam keeps the same end point even if the
						// target moves.
						if (!(entity instanceof Player) && (((entity instanceof Mob _mobTarget) ? _mobTarget.m_5448_() : null)) != null) {
							entity.getPersistentData().m_128347_("x_pos", (((entity instanceof Mob _mobTarget1) ? _mobTarget1.m_5448_() : null).m_20185_()));
							entity.getPersistentData()
									.m_128347_("y_pos", (((entity instanceof Mob _mobTarget2) ? _mobTarget2.m_5448_() : null).m_20186_() + ((entity instanceof Mob _mobTarget3) ? _mobTarget3.m_5448_() : null).m_20206_() * 0.5));
							entity.getPersistentData().m_128347_("z_pos", (((entity instanceof Mob _mobTarget4) ? _mobTarget4.m_5448_() : null).m_20189_()));
						}
						{
							Entity _caamTarget = entity;
							if (_caamTarget != null && !_caamTarget.m_9236_().m_5776_()) {
								// The breath animation starts once here, with the last flag true;
								// calls 2 to 18 replay it with that flag false.
								CAAMApi.playAttachmentAnimServer(_caamTarget, "minepiece_all_blue:nidhoggr", "thunder_breath", 1, (true), true);
							}
						}
						if (world instanceof Level _lvl && !_lvl.m_5776_()) {
							_lvl.m_5594_(null, BlockPos.m_274561_(originX, originY, originZ), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft:entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 4, 1f);
						}
						if (!world.m_5776_() && world instanceof Level _lvlThThunderImpact) {
							if (!_lvlThThunderImpact.m_5776_()) {
								_lvlThThunderImpact.m_6263_(null, originX, originY, originZ, MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 4, 0.5f);
							} else {
								_lvlThThunderImpact.m_7785_(originX, originY, originZ, MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 4, 0.5f, false);
							}
						}
					}
					if (entity.getPersistentData().m_128459_("cnt2") > 1 && entity.getPersistentData().m_128459_("cnt2") <= 18) {
						{
							Entity _caamTarget = entity;
							if (_caamTarget != null && !_caamTarget.m_9236_().m_5776_()) {
								CAAMApi.playAttachmentAnimServer(_caamTarget, "minepiece_all_blue:nidhoggr", "thunder_breath", 1, (true), (false));
							}
						}
					}
					endX = entity.getPersistentData().m_128459_("x_pos");
					endY = entity.getPersistentData().m_128459_("y_pos");
					endZ = entity.getPersistentData().m_128459_("z_pos");
					// The 0.01 floor prevents a division by zero below when the aimed end point
					// sits on the mouth.
					beamLen = Math.max(0.01, Math.sqrt((endX - mouthX) * (endX - mouthX) + (endY - mouthY) * (endY - mouthY) + (endZ - mouthZ) * (endZ - mouthZ)));
					speed = Math.max(5, 8 * range);
					// The beam head moves max(5, 8 × range) blocks per call. Example: range 1 with
					// beamLen 60 gives progress 8/60 ≈ 0.13 on call 1 and reaches the clamp of 1
					// on call 8. prevT is the same fraction one call earlier, so start…hit is the
					// piece covered this call.
					progress = Math.min(1, Math.max(5, 8 * range) * entity.getPersistentData().m_128459_("cnt2") / beamLen);
					prevT = Math.min(1, Math.max(5, 8 * range) * (entity.getPersistentData().m_128459_("cnt2") - 1) / beamLen);
					hitX = mouthX + (endX - mouthX) * progress;
					hitY = mouthY + (endY - mouthY) * progress;
					hitZ = mouthZ + (endZ - mouthZ) * progress;
					startX = mouthX + (endX - mouthX) * prevT;
					startY = mouthY + (endY - mouthY) * prevT;
					startZ = mouthZ + (endZ - mouthZ) * prevT;
					drift1 = 0;
					drift2 = 0;
					driftY = 0;
					i = 0;
					// Draws 70 points from the mouth to the current head, with t running from 0 to
					// 1 as i/69.
					for (int index6 = 0; index6 < 70; index6++) {
						t = i / 69;
						// Each axis offset is a damped random walk: 0.8 of the previous value plus
						// noise up to ±0.9 × range. Neighbouring points therefore stay close,
						// giving a jagged but connected bolt.
						drift1 = drift1 * 0.8 + (Math.random() - 0.5) * range * 1.8;
						drift2 = drift2 * 0.8 + (Math.random() - 0.5) * range * 1.8;
						driftY = driftY * 0.8 + (Math.random() - 0.5) * range * 1.8;
						// Because sin(πt) is 0 at both ends, the bolt stays pinned to the mouth
						// and the head and wobbles most at its middle.
						bulge = Math.sin(t * Math.PI);
						px = mouthX + (hitX - mouthX) * t + drift1 * bulge;
						py = mouthY + (hitY - mouthY) * t + drift2 * bulge;
						pz = mouthZ + (hitZ - mouthZ) * t + driftY * bulge;
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(px, py, pz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
									.m_81324_(), ("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + originR * 2.5 + " " + originR * 2.5 + " " + originR * 2.5 + " 0 3 force"));
						// About 8% of points grow a 5-step side branch. Each step moves in one
						// fixed random direction per branch, scaled by range, plus jitter. The
						// branch moves px/py/pz, but the next main point is computed fresh.
						if (Math.random() < 0.08) {
							ox = (Math.random() - 0.5) * 2;
							oy = (Math.random() - 0.5) * 2;
							oz = (Math.random() - 0.5) * 2;
							for (int index7 = 0; index7 < 5; index7++) {
								px = px + ox * range + (Math.random() - 0.5) * range;
								py = py + oy * range + (Math.random() - 0.5) * range;
								pz = pz + oz * range + (Math.random() - 0.5) * range;
								if (world instanceof ServerLevel _level)
									_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(px, py, pz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
											_level.m_7654_(), null).m_81324_(),
											("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ 0 0 0 0 1 force"));
							}
						}
						i = i + 1;
					}
					// Damage and the head flash happen only while the beam has not yet landed
					// (cnt3 still 0).
					if (entity.getPersistentData().m_128459_("cnt3") == 0) {
						if (entity.getPersistentData().m_128459_("cnt2") % 2 == 0) {
							if (!world.m_5776_() && world instanceof Level _lvlThThunderImpact) {
								if (!_lvlThThunderImpact.m_5776_()) {
									_lvlThThunderImpact.m_6263_(null, originX, originY, originZ, MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 2.5f, 0.7f);
								} else {
									_lvlThThunderImpact.m_7785_(originX, originY, originZ, MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 2.5f, 0.7f, false);
								}
							}
						}
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(hitX, hitY, hitZ), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
									.m_81324_(), ("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + originR * 5 + " " + originR * 5 + " " + originR * 5 + " 0 8 force"));
						{
							Vec3 _center = new Vec3((startX + hitX) / 2, (startY + hitY) / 2, (startZ + hitZ) / 2);
							// The cube around the midpoint of this call's piece has a half-width
							// of speed/2 + 3 × range; for range 1 that is 4 + 3 = 7. It covers the
							// piece, at most speed long, plus the 3 × range hit distance used
							// below.
							for (Entity entityiterator : world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((speed + 6 * range) / 2), e -> true).stream().sorted(Comparator
									.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList()) {
								if (!(entityiterator == entity)) {
									if (entityiterator.m_6084_()) {
										// The test projects the entity's half-height centre onto
										// the start–hit piece, clamps the projection to its ends
										// and measures the distance. A hit counts when that
										// distance is under 3 × range plus the entity's width. The
										// squared-length floor of 0.01 guards against a
										// zero-length piece.
										if (LogicAttackProcedure.execute(world, entity, entityiterator)) {
											// distance from the entity's centre to the beam segment covered this tick
											if ((new Vec3(startX, startY, startZ).m_82549_(new Vec3(hitX - startX, hitY - startY, hitZ - startZ).m_82490_(
													Math.max(0, Math.min(1, new Vec3(entityiterator.m_20185_() - startX, entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5 - startY, entityiterator.m_20189_() - startZ)
															.m_82526_(new Vec3(hitX - startX, hitY - startY, hitZ - startZ)) / Math.max(0.01, new Vec3(hitX - startX, hitY - startY, hitZ - startZ).m_82556_()))))))
															.m_82554_(new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5, entityiterator.m_20189_())) < 3 * range + entityiterator
																	.m_20205_()) {
												// Each beam hit deals (6 + 0.6 × level) ×
												// buffAttack: 6 at level 0, and 11.7 at level 5 with
												// haki. The tiny 0.5 range is centred on the struck
												// entity. An entity can take hits on several calls
												// as the head passes it.
												entity.getPersistentData().m_128347_("Damage", (6 + level * 0.6) * buffAttack);
												entity.getPersistentData().m_128347_("Range", 0.5);
												entity.getPersistentData().m_128347_("effect", 9);
												entity.getPersistentData().m_128347_("knockback", 0.8);
												RangeAttackProcedure.execute(world, entityiterator.m_20185_(), entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5, entityiterator.m_20189_(), entity);
											}
										}
									}
								}
							}
						}
					}
					// Runs once: the moment the head reaches the end, cnt3 becomes 1, which also
					// stops the damage above, and cnt4 records the landing call.
					if (progress >= 1 && entity.getPersistentData().m_128459_("cnt3") == 0) {
						{
							double _setval = 1;
							entity.getPersistentData().m_128347_("cnt3", _setval);
						}
						{
							double _setval = entity.getPersistentData().m_128459_("cnt2");
							entity.getPersistentData().m_128347_("cnt4", _setval);
						}
						// Spawning happens only on the server and gives null elsewhere, but the
						// landing is marked either way, so the beam still finishes.
						area = world instanceof ServerLevel _spawnLevel
								? MinepieceAllBlueModEntities.THUNDER_WORLD.get().m_262496_(
										_spawnLevel,
										BlockPos.m_274561_(endX, endY, endZ),
										MobSpawnType.MOB_SUMMONED)
								: null;
						if (area != null) {
							// The block-aligned spawn position is replaced by the exact end point,
							// facing the caster's yaw.
							SetRangedAmmoProcedure.execute(entity, area);
							area.m_7678_(endX, endY, endZ, entity.m_146908_(), 0);
							// Passing cnt2 = 0, the caster's range (cnt5) and its level including
							// the charge bonus (cnt6) lets the field's own calls size and time
							// themselves from the caster's values.
							area.getPersistentData().m_128347_("cnt2", 0);
							area.getPersistentData().m_128347_("cnt5", range);
							area.getPersistentData().m_128347_("cnt6", level);
						}
					}
					// && binds tighter than ||. The skill ends once it has landed and cnt2 is at
					// least max(landing tick + 6, 18), or unconditionally at cnt2 60. Example:
					// landing on call 8 ends at 18, and landing on call 15 ends at 21.
					if (entity.getPersistentData().m_128459_("cnt3") == 1
							&& entity.getPersistentData().m_128459_("cnt2") >= Math.max(entity.getPersistentData().m_128459_("cnt4") + 6, 18)
							|| entity.getPersistentData().m_128459_("cnt2") >= 60) {
						{
							Entity _caamTarget = entity;
							if (_caamTarget != null && !_caamTarget.m_9236_().m_5776_()) {
								CAAMApi.playAttachmentAnimServer(_caamTarget, "minepiece_all_blue:nidhoggr", "idle", 1, (true), true);
							}
						}
						// Clearing "skill" is the only way this branch ends the caster's use; the
						// counters are left as they are and get reset at the next charge start.
						entity.getPersistentData().m_128347_("skill", 0);
					}
				}
			}
		}
	}

	/**
	 * Returns null rather than throwing when the text is not a valid UUID. The lookup itself may
	 * also give null when no loaded entity has that id.
	 */
	private static Entity getEntityFromUUID(ServerLevel level, String uuid) {
		try {
			return level.m_8791_(UUID.fromString(uuid));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
