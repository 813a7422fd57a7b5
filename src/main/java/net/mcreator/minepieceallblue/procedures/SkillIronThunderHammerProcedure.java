/*
 * Runs one tick of a four-stage hammer skill and must be called once per tick while the skill is
 * active, because all progress between calls lives in the entity's persistent data. cnt3 selects
 * the stage (charge, leap, dive, impact), cnt1 counts ticks inside the current stage, cnt2 counts
 * charging ticks, and cnt6 grows while PRESS_Z is held and scales damage, radius and effects. Each
 * stage resets cnt1 to 0 when it advances cnt3, so every stage sees t == 1 on its first tick. Hits
 * are dealt by writing Damage, Range, effect, knockback and attack into persistent data and then
 * calling RangeAttackProcedure, and blocks are broken the same way through BlockRange,
 * BlockDamage, noParticle and BlockDestroyAllDirectionProcedure. After the impact stage, cnt3 and
 * skill are set back to 0.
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
import net.mcreator.minepiece.procedures.PlayAnimationEntity2Procedure;
import net.mcreator.minepiece.procedures.PlayAnimationProcedure;
import net.mcreator.minepiece.procedures.RangeAttackProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepiece.procedures.SetupAnimationsProcedure;
import net.mcreator.minepieceallblue.entity.LokiEntity;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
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
 * Holds no state of its own; every value that must survive between ticks is kept in the entity's
 * persistent data.
 */
public class SkillIronThunderHammerProcedure {
	/**
	 * Does nothing for a null entity, and apart from the cooldown effect it acts only when the
	 * world is not client-side; x, y and z are not read, since positions come from the entity
	 * itself.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;

		// t is a copy of cnt1 after this call's increment, so it is 1 on the first tick of each
		// stage.
		double t = 0;
		double st = 0;
		// r is the size scale from ReturnEntitySizeProcedure, and nearly every distance, speed and
		// particle count below is multiplied by it.
		double r = 0;
		// b is a power multiplier of 1.0 or 1.3, applied to damage, and any value above 1 also
		// turns on the extra particles.
		double b = 0;
		// ray is the number of radial crack lines drawn during the impact stage.
		double ray = 0;
		// ch and rr are recomputed from cnt6 on every call, so charging more makes later stages
		// stronger.
		double ch = 0;
		double rr = 0;
		double h = 0;
		double cx = 0;
		double cy = 0;
		double cz = 0;
		double d = 0;
		double fx = 0;
		double fz = 0;
		double sx = 0;
		double sy = 0;
		double sz = 0;
		double tx = 0;
		double ty = 0;
		double tz = 0;
		double ix = 0;
		double iy = 0;
		double iz = 0;
		double spd = 0;
		double a = 0;
		double got = 0;
		double ex = 0;
		double ey = 0;
		double ez = 0;
		double bx = 0;
		double by = 0;
		double bz = 0;
		double ox = 0;
		double oy = 0;
		double oz = 0;
		double step = 0;
		double pg = 0;
		double p = 0;
		double px = 0;
		double py = 0;
		double pz = 0;
		double s1x = 0;
		double s1y = 0;
		double s1z = 0;
		double s2x = 0;
		double s2y = 0;
		double s2z = 0;
		double e1x = 0;
		double e1y = 0;
		double e1z = 0;
		double e2x = 0;
		double e2y = 0;
		double e2z = 0;
		// aim stays the zero vector except in the tick where stage 1 raycasts for a target.
		Vec3 aim = Vec3.f_82478_;
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
			// Applied on every call, with the duration taken from COOLDOWN_TICKS and clamped to at
			// least 0.
			_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max((int) (0), (int) entity.getPersistentData().m_128459_("COOLDOWN_TICKS")), Math.max((int) (0), 0), false, true, true));
		}
		if (!world.m_5776_()) {
			if (entity != null) {
				// Computed before any stage runs, so every stage in this tick uses the same size,
				// multiplier and center values.
				r = ReturnEntitySizeProcedure.execute(entity);
				b = 1.0;
				ray = 6.0;
				// A true result raises the damage multiplier to 1.3 and the number of crack lines
				// from 6 to 10.
				if (LogicCanUseHaoshokuHakiWearProcedure.execute(entity)) {
					b = 1.3;
					ray = 10.0;
				}
				// Example: cnt6 capped at 5 gives ch = 1.5, while an uncharged skill gives ch =
				// 1.0.
				ch = 1.0 + entity.getPersistentData().m_128459_("cnt6") * 0.1;
				// rr is the main impact radius; with r = 1 and b = 1 it is 12 uncharged, and with
				// cnt6 = 5 and b = 1.3 it is (12 + 12.5) * 1.3 = 31.85.
				rr = (12.0 + entity.getPersistentData().m_128459_("cnt6") * 2.5) * r * b;
				h = r * 0.15;
				cx = entity.m_20185_();
				cy = entity.m_20186_();
				cz = entity.m_20189_();
				// Takes the horizontal part of the look vector and normalizes it; the 0.01 floor
				// avoids dividing by zero when looking straight up or down.
				d = Math.max(Math.sqrt(entity.m_20154_().f_82479_ * entity.m_20154_().f_82479_ + entity.m_20154_().f_82481_ * entity.m_20154_().f_82481_), 0.01);
				fx = entity.m_20154_().f_82479_ / d;
				fz = entity.m_20154_().f_82481_ / d;
				// Clearing the accumulated fall distance on every tick keeps the leap and the dive
				// from building up fall damage.
				entity.f_19789_ = 0;
				// The increment happens before t is read, so a stage that wrote cnt1 = 0 sees t =
				// 1 on its next call.
				entity.getPersistentData().m_128347_("cnt1", entity.getPersistentData().m_128459_("cnt1") + 1.0);
				// st is read only once, so a cnt3 change written during this call takes effect on
				// the next call, never in the same tick.
				t = entity.getPersistentData().m_128459_("cnt1");
				// cnt3 holds the current stage of the skill
				st = entity.getPersistentData().m_128459_("cnt3");
				// Stage 0: charge the hammer; holding the key extends the charge
				if (st == 0) {
					// The 9-tick effect at amplifier 5 is reapplied on every charging tick, so it
					// does not lapse while this stage lasts.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 9, 5, false, false));
					}
					// On the very first tick the charge counters are cleared, and the starting
					// height is saved in y_power so that stage 1 can keep the impact point from
					// rising above it.
					if (t == 1.0) {
						entity.getPersistentData().m_128347_("cnt2", 0);
						entity.getPersistentData().m_128347_("cnt6", 0);
						entity.getPersistentData().m_128347_("y_power", cy);
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_6263_(null, cx, cy, cz, MinepieceModSounds.ELECTRIC_SHORT.get(), SoundSource.NEUTRAL, 2, 0.7f);
							else
								_level.m_7785_(cx, cy, cz, MinepieceModSounds.ELECTRIC_SHORT.get(), SoundSource.NEUTRAL, 2, 0.7f, false);
						}
					}
					// cnt2 keeps counting while cnt1 is held at 20, so the particle and sound
					// rhythms below continue during a long charge.
					entity.getPersistentData().m_128347_("cnt2", entity.getPersistentData().m_128459_("cnt2") + 1.0);
					// Restarts the raise animation on cnt2 = 1, 5, 9 and so on; players get a
					// packet whose flag is true only the first time, LokiEntity uses its own call,
					// and other mobs play it through the ANIMATION_1 and ANIMATION_2 attributes.
					if (entity.getPersistentData().m_128459_("cnt2") % 4.0 == 1.0) {
						if (entity instanceof Player) {
							if (entity.getPersistentData().m_128459_("cnt2") <= 1) {
								if (entity instanceof ServerPlayer _player)
									MinepieceMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> _player),
											new SetupAnimationsProcedure.MinepieceModAnimationMessage("loki_ragna_raise", _player.m_19879_(), true));
							} else {
								if (entity instanceof ServerPlayer _player)
									MinepieceMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> _player),
											new SetupAnimationsProcedure.MinepieceModAnimationMessage("loki_ragna_raise", _player.m_19879_(), false));
							}
						} else if (entity instanceof LokiEntity) {
							PlayAnimationEntity2Procedure.execute(entity, "loki_ragna_raise");
						} else {
							if (entity instanceof LivingEntity _entity) {
								if (_entity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
									_entity.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-8);
							}
							if (entity instanceof LivingEntity _entity) {
								if (_entity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
									_entity.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(1);
							}
							PlayAnimationProcedure.execute(world, entity);
						}
					}
					// The spark point sits 1.4 heights up and is shifted sideways by 0.6 widths
					// and forward by 0.15 widths; facing +z (fx = 0, fz = 1) with width 0.6 gives
					// sx = cx - 0.36 and sz = cz + 0.09.
					sx = cx - fz * entity.m_20205_() * 0.6 + fx * entity.m_20205_() * 0.15;
					sy = cy + entity.m_20206_() * 1.4;
					sz = cz + fx * entity.m_20205_() * 0.6 + fz * entity.m_20205_() * 0.15;
					// Runs a particle command at the spark point with permission level 4; spread
					// is h * (2 + 0.6 * cnt6) and count is round(3 + 1.5 * cnt6), so with r = 1
					// the values go from 0.3 and 3 uncharged to 0.75 and 11 at cnt6 = 5.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(sx, sy, sz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + h * (2 + entity.getPersistentData().m_128459_("cnt6") * 0.6)) + " " + h * (2 + entity.getPersistentData().m_128459_("cnt6") * 0.6) + " "
										+ h * (2 + entity.getPersistentData().m_128459_("cnt6") * 0.6) + " 0 " + Math.round(3 + entity.getPersistentData().m_128459_("cnt6") * 1.5) + " force");
					// These extra particles appear only when the multiplier was raised to 1.3.
					if (b > 1) {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(sx, sy, sz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("particle minepiece:particle_thunder_black ~ ~ ~ " + h * 3) + " " + h * 3 + " " + h * 3 + " 0 2 force");
						if (entity.getPersistentData().m_128459_("cnt2") % 3.0 == 0) {
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(sx, sy, sz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
										("particle minepiece:particle_flash_red ~ ~ ~ " + h * 2) + " " + h * 2 + " " + h * 2 + " 0 1 force");
						}
					}
					// Three single particles are scattered at random within a cube of side 3r
					// around the spark point.
					for (int index0 = 0; index0 < 3; index0++) {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(sx + (Math.random() - 0.5) * r * 3, sy + (Math.random() - 0.5) * r * 3, sz + (Math.random() - 0.5) * r * 3), Vec2.f_82462_, _level, 4, "",
											Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									"particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ 0 0 0 0 1 force");
					}
					// On cnt2 = 3, 9, 15 and so on, a bolt is drawn from a point above down to the
					// spark point; with r = 1 its start is min(70, 44) = 44 blocks up and up to
					// 7.7 blocks off to each side.
					if (entity.getPersistentData().m_128459_("cnt2") % 6.0 == 3.0) {
						bx = sx;
						by = sy;
						bz = sz;
						ox = bx + (Math.random() - 0.5) * Math.min(70, (30 + r * 14)) * 0.35;
						oy = by + Math.min(70, (30 + r * 14));
						oz = bz + (Math.random() - 0.5) * Math.min(70, (30 + r * 14)) * 0.35;
						LokiParticleBoltProcedure.execute(world, b, 2.4, 36, r, 2.5, ox, oy, oz, bx, by, bz);
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(sx, sy, sz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + h * 5) + " " + h * 5 + " " + h * 5 + " 0.3 " + Math.round(12 * r) + " force");
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_5594_(null, BlockPos.m_274561_(sx, sy, sz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 3, (float) (0.9 + Math.random() * 0.2));
							else
								_level.m_7785_(sx, sy, sz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 3, (float) (0.9 + Math.random() * 0.2), false);
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_6263_(null, sx, sy, sz, MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 3, 0.5f);
							else
								_level.m_7785_(sx, sy, sz, MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 3, 0.5f, false);
						}
					}
					// Every fifth charging tick plays a crackle whose pitch rises by 0.1 for each
					// unit of cnt6.
					if (entity.getPersistentData().m_128459_("cnt2") % 5.0 == 0) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_6263_(null, cx, cy, cz, MinepieceModSounds.ELECTRIC_SHORT.get(), SoundSource.NEUTRAL, 1.5f, (float) (0.8 + entity.getPersistentData().m_128459_("cnt6") * 0.1));
							else
								_level.m_7785_(cx, cy, cz, MinepieceModSounds.ELECTRIC_SHORT.get(), SoundSource.NEUTRAL, 1.5f, (float) (0.8 + entity.getPersistentData().m_128459_("cnt6") * 0.1), false);
						}
					}
					// While PRESS_Z is held, cnt1 is pinned at 20, so after the increment t stays
					// at 21 and never passes 22, and cnt6 rises by 0.1 per tick until it reaches
					// the cap of 5 after about 50 held ticks.
					if (t >= 20 && entity.getPersistentData().m_128471_("PRESS_Z")) {
						entity.getPersistentData().m_128347_("cnt1", Math.min(entity.getPersistentData().m_128459_("cnt1"), 20));
						entity.getPersistentData().m_128347_("cnt6", Math.min(entity.getPersistentData().m_128459_("cnt6") + 0.1, 5));
					}
					// Without holding, the charge ends on tick 23; after a release t climbs from
					// 21 to 23 and the leap starts on the next call.
					if (t > 22) {
						entity.getPersistentData().m_128347_("cnt3", 1);
						entity.getPersistentData().m_128347_("cnt1", 0);
					}
				}
				// Stage 1: leap upward, then pick the impact point
				if (st == 1) {
					// On the first leap tick the vertical speed is set to min(4, max(1.5r, 1)) and
					// horizontal motion is kept; r = 1 gives 1.5 and r = 0.5 gives the floor of 1.
					if (t == 1.0) {
						if (entity instanceof LivingEntity _entity) {
							if (_entity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
								_entity.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-8);
						}
						if (entity instanceof LivingEntity _entity) {
							if (_entity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
								_entity.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(2);
						}
						PlayAnimationProcedure.execute(world, entity);
						entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), Math.min(4, Math.max(r * 1.5, 1)), entity.m_20184_().m_7094_()));
						// Set after every velocity change in this file, alongside the new motion.
						entity.f_19864_ = true;
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_5594_(null, BlockPos.m_274561_(cx, cy, cz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.NEUTRAL, 2, 0.6f);
							else
								_level.m_7785_(cx, cy, cz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.NEUTRAL, 2, 0.6f, false);
						}
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(cx, cy, cz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("particle minecraft:poof ~ ~ ~ " + r * 0.6) + " " + r * 0.6 + " " + r * 0.6 + " 0.3 " + Math.round(16 * r) + " force");
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(cx, cy, cz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + r * 1.2) + " " + r * 1.2 + " " + r * 1.2 + " 0.3 " + Math.round(10 * r) + " force");
					}
					// Trail particles above the head are drawn on every leap tick, and their count
					// grows with cnt6.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(cx, cy + entity.m_20206_() * 1.1, cz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + h * 4) + " " + h * 4 + " " + h * 4 + " 0 " + Math.round(4 + entity.getPersistentData().m_128459_("cnt6")) + " force");
					// Reads as (t > 2 and rising slower than 0.25) or t > 14, so targeting happens
					// near the top of the leap or, failing that, on tick 15.
					if (t > 2.0 && entity.m_20184_().m_7098_() < 0.25 || t > 14.0) {
						// Casts a ray from the eyes along the view for min(90, 45r) blocks, 45
						// when r = 1, against block colliders while ignoring fluids, and takes the
						// hit block's position as the aim point.
						aim = Vec3.m_82528_(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(Math.min(90, 45 * r))), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).m_82425_());
						entity.getPersistentData().m_128347_("x_pos", aim.m_7096_());
						// Keeping y at or below y_power stops the dive from aiming higher than
						// where the skill began.
						entity.getPersistentData().m_128347_("y_pos", Math.min(aim.m_7098_(), entity.getPersistentData().m_128459_("y_power")));
						entity.getPersistentData().m_128347_("z_pos", aim.m_7094_());
						// Mobs with a current target aim at the target's feet instead of the
						// raycast point, but the search below can still replace it.
						if (!(entity instanceof Player)) {
							if ((entity instanceof Mob _mb ? _mb.m_5448_() : null) != null) {
								entity.getPersistentData().m_128347_("x_pos", (entity instanceof Mob _mb ? _mb.m_5448_() : null).m_20185_());
								entity.getPersistentData().m_128347_("y_pos", (entity instanceof Mob _mb ? _mb.m_5448_() : null).m_20186_());
								entity.getPersistentData().m_128347_("z_pos", (entity instanceof Mob _mb ? _mb.m_5448_() : null).m_20189_());
							}
						}
						// Picks the nearest living, alive entity that LogicAttackProcedure accepts
						// inside a cube of side max(10, 9r) around the aim point; because the list
						// is sorted by squared distance, got = 1 stops later candidates, and the
						// point moves to that entity's mid-height.
						got = 0;
						{
							Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"), entity.getPersistentData().m_128459_("z_pos"));
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(Math.max(10, r * 9) / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (got == 0.0) {
									if (entityiterator.m_6084_() && entityiterator instanceof LivingEntity && LogicAttackProcedure.execute(world, entity, entityiterator)) {
										got = 1;
										ex = entityiterator.m_20185_();
										ey = entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5;
										ez = entityiterator.m_20189_();
									}
								}
							}
						}
						if (got == 1.0) {
							entity.getPersistentData().m_128347_("x_pos", ex);
							entity.getPersistentData().m_128347_("y_pos", ey);
							entity.getPersistentData().m_128347_("z_pos", ez);
						}
						// Switches to the dive, which starts on the next call with t = 1.
						entity.getPersistentData().m_128347_("cnt3", 2);
						entity.getPersistentData().m_128347_("cnt1", 0);
					}
				}
				// Stage 2: dash toward the target until landing, colliding or arriving
				if (st == 2) {
					// Restarts the dive animation on t = 1, 5, 9 and so on.
					if (t % 4 == 1.0) {
						if (entity instanceof LivingEntity _entity) {
							if (_entity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
								_entity.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-8);
						}
						if (entity instanceof LivingEntity _entity) {
							if (_entity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
								_entity.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(2);
						}
						PlayAnimationProcedure.execute(world, entity);
					}
					// The target point is refreshed every dive tick: mobs follow their current
					// target, while players lock onto the nearest attackable entity within a cube
					// of side 5r + 3 around the stored point, so the dive follows a moving victim.
					if (!(entity instanceof Player)) {
						if ((entity instanceof Mob _mb ? _mb.m_5448_() : null) != null) {
							entity.getPersistentData().m_128347_("x_pos", (entity instanceof Mob _mb ? _mb.m_5448_() : null).m_20185_());
							entity.getPersistentData().m_128347_("y_pos", (entity instanceof Mob _mb ? _mb.m_5448_() : null).m_20186_());
							entity.getPersistentData().m_128347_("z_pos", (entity instanceof Mob _mb ? _mb.m_5448_() : null).m_20189_());
						}
					} else {
						got = 0;
						{
							Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"), entity.getPersistentData().m_128459_("z_pos"));
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((r * 5 + 3) / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (got == 0.0) {
									if (entityiterator.m_6084_() && entityiterator instanceof LivingEntity && LogicAttackProcedure.execute(world, entity, entityiterator)) {
										got = 1;
										ex = entityiterator.m_20185_();
										ey = entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5;
										ez = entityiterator.m_20189_();
									}
								}
							}
						}
						if (got == 1.0) {
							entity.getPersistentData().m_128347_("x_pos", ex);
							entity.getPersistentData().m_128347_("y_pos", ey);
							entity.getPersistentData().m_128347_("z_pos", ez);
						}
					}
					// Re-reads the point that was just refreshed, because the stage-3 impact point
					// and the end test both depend on it.
					tx = entity.getPersistentData().m_128459_("x_pos");
					ty = entity.getPersistentData().m_128459_("y_pos");
					tz = entity.getPersistentData().m_128459_("z_pos");
					// d is the full 3D distance to the target, floored at 0.01 so the division
					// below cannot blow up when standing on the point.
					d = Math.max(Math.sqrt((tx - cx) * (tx - cx) + (ty - cy) * (ty - cy) + (tz - cz) * (tz - cz)), 0.01);
					// Speed is max(3, 2.6r) but never more than the remaining distance; with r =
					// 1, a target 20 blocks away gives 3 per tick and one 2 blocks away gives 2,
					// so the last step lands on the point instead of overshooting.
					spd = Math.min(d, Math.max(3.0, r * 2.6));
					entity.m_20256_(new Vec3((tx - cx) / d * spd, (ty - cy) / d * spd, (tz - cz) / d * spd));
					entity.f_19864_ = true;
					// Four sparks are scattered around the body each tick, between 0.4 and 1.2
					// heights up.
					for (int index1 = 0; index1 < 4; index1++) {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(cx + (Math.random() - 0.5) * r * 2, cy + entity.m_20206_() * (0.4 + Math.random() * 0.8), cz + (Math.random() - 0.5) * r * 2),
											Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + h * 4) + " " + h * 4 + " " + h * 4 + " 0 2 force");
					}
					if (b > 1) {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(cx, cy + entity.m_20206_() * 0.8, cz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("particle minepiece:particle_thunder_black ~ ~ ~ " + h * 4) + " " + h * 4 + " " + h * 4 + " 0 2 force");
					}
					// The dive hurts anything it passes on every tick; damage is 12 * ch * b, for
					// example 12 * 1.5 * 1.3 = 23.4 at full charge and full power, with a range of
					// 3r around the body's middle.
					entity.getPersistentData().m_128347_("Damage", 12 * ch * b);
					entity.getPersistentData().m_128347_("Range", r * 3);
					entity.getPersistentData().m_128347_("effect", 9);
					entity.getPersistentData().m_128347_("knockback", 0.8);
					entity.getPersistentData().m_128379_("attack", true);
					RangeAttackProcedure.execute(world, cx, cy + entity.m_20206_() * 0.5, cz, entity);
					// The dive ends on landing after its first tick, on the COLLIDED effect, once
					// within 1.5r plus the entity's width of the target (2.1 blocks when r = 1 and
					// width is 0.6), or after 30 ticks.
					if (t > 1.0 && entity.m_20096_() || (entity instanceof LivingEntity _entGetArmor && _entGetArmor.m_21023_(MinepieceModMobEffects.COLLIDED.get())) || (d < r * 1.5 + entity.m_20205_()) || t > 30) {
						entity.getPersistentData().m_128347_("cnt3", 3);
						entity.getPersistentData().m_128347_("cnt1", 0);
						// cnt4 saves the current yaw so that the stage-3 shockwave keeps this
						// direction even if the entity turns.
						entity.getPersistentData().m_128347_("cnt4", entity.m_146908_());
						// The impact point is replaced by a spot 0.8 widths ahead of the entity at
						// its current height, so the blast lands at the hammer, not at the target.
						entity.getPersistentData().m_128347_("x_pos", cx + fx * entity.m_20205_() * 0.8);
						entity.getPersistentData().m_128347_("y_pos", cy);
						entity.getPersistentData().m_128347_("z_pos", cz + fz * entity.m_20205_() * 0.8);
						// Horizontal motion is cancelled and only downward vertical speed is kept,
						// so the entity stops rising but can still fall.
						entity.m_20256_(new Vec3(0, Math.min(0, entity.m_20184_().m_7098_()), 0));
						entity.f_19864_ = true;
						if (entity instanceof LivingEntity _entity) {
							if (_entity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
								_entity.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-8);
						}
						if (entity instanceof LivingEntity _entity) {
							if (_entity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
								_entity.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(3);
						}
						PlayAnimationProcedure.execute(world, entity);
						// Swings the main hand to match the strike animation.
						if (entity instanceof LivingEntity _entity)
							_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					}
				}
				// Stage 3: hammer impact with lightning strikes and a shockwave
				if (st == 3) {
					// The same 9-tick effect is reapplied on every impact tick, as during
					// charging.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 9, 5, false, false));
					}
					// ix, iy and iz come from the point saved when the dive ended and stay fixed
					// for the whole stage.
					ix = entity.getPersistentData().m_128459_("x_pos");
					iy = entity.getPersistentData().m_128459_("y_pos");
					iz = entity.getPersistentData().m_128459_("z_pos");
					// The main blast runs once; with r = 1 and no charge it deals 40 damage over
					// radius 12, and at full charge with b = 1.3 it deals 40 * 1.5 * 1.3 = 78 over
					// 31.85.
					if (t == 1.0) {
						entity.getPersistentData().m_128347_("Damage", 40 * ch * b);
						entity.getPersistentData().m_128347_("Range", rr);
						entity.getPersistentData().m_128347_("effect", 9);
						entity.getPersistentData().m_128347_("knockback", 2.5);
						entity.getPersistentData().m_128379_("attack", true);
						RangeAttackProcedure.execute(world, ix, iy, iz, entity);
						// Block breaking reaches 1.1 * rr but is capped at 36, for example 13.2
						// when rr = 12; the cap applies only once rr passes about 32.7.
						entity.getPersistentData().m_128347_("BlockRange", Math.min(rr * 1.1, 36));
						entity.getPersistentData().m_128347_("BlockDamage", 7);
						entity.getPersistentData().m_128379_("noParticle", true);
						BlockDestroyAllDirectionProcedure.execute(world, ix, iy, iz, entity);
						// The burst count is round(5 * rr), which is 60 when rr = 12.
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(ix, iy + r, iz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + rr * 0.3) + " " + rr * 0.3 + " " + rr * 0.3 + " 0.8 " + Math.round(rr * 5) + " force");
						if (b > 1) {
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(ix, iy + r, iz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
										("particle minepiece:particle_thunder_black ~ ~ ~ " + rr * 0.25) + " " + rr * 0.25 + " " + rr * 0.25 + " 0.5 " + Math.round(rr * 3) + " force");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_5594_(null, BlockPos.m_274561_(ix, iy, iz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 4, 0.8f);
							else
								_level.m_7785_(ix, iy, iz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 4, 0.8f, false);
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_6263_(null, ix, iy, iz, MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 4, 0.5f);
							else
								_level.m_7785_(ix, iy, iz, MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 4, 0.5f, false);
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_5594_(null, BlockPos.m_274561_(ix, iy, iz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 4, 0.6f);
							else
								_level.m_7785_(ix, iy, iz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 4, 0.6f, false);
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_6263_(null, ix, iy, iz, MinepieceModSounds.ELECTRIC_SHOCK.get(), SoundSource.NEUTRAL, 4, 0.75f);
							else
								_level.m_7785_(ix, iy, iz, MinepieceModSounds.ELECTRIC_SHOCK.get(), SoundSource.NEUTRAL, 4, 0.75f, false);
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_5594_(null, BlockPos.m_274561_(ix, iy, iz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.break_wooden_door")), SoundSource.NEUTRAL, 3, 0.5f);
							else
								_level.m_7785_(ix, iy, iz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.break_wooden_door")), SoundSource.NEUTRAL, 3, 0.5f, false);
						}
						{
							// Every alive living entity in a cube of side 3rr (36 blocks each way
							// when rr = 24) gets a 16-tick EARTHQUAKE; unlike the target searches,
							// there is no LogicAttackProcedure check here.
							Vec3 _center = new Vec3(ix, iy, iz);
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((3 * rr) / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator.m_6084_()) {
									if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
										_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.EARTHQUAKE.get(), Math.max(16, 0), Math.max((int) (0), 0), false, false, false));
									}
								}
							}
						}
					}
					// On ticks 1, 3, 5 and 7 two bolts strike the impact point from min(80, 35 +
					// 15r) blocks up, 50 when r = 1; the thunder sound starts on tick 3 because
					// tick 1 already played its own sounds.
					if (t <= 8) {
						if (t % 2.0 == 1.0) {
							bx = ix;
							by = iy;
							bz = iz;
							ox = bx + (Math.random() - 0.5) * Math.min(80, (35 + r * 15)) * 0.35;
							oy = by + Math.min(80, (35 + r * 15));
							oz = bz + (Math.random() - 0.5) * Math.min(80, (35 + r * 15)) * 0.35;
							LokiParticleBoltProcedure.execute(world, b, 2.4, 36, r, 4, ox, oy, oz, bx, by, bz);
							ox = bx + (Math.random() - 0.5) * Math.min(80, (35 + r * 15)) * 0.35;
							oy = by + Math.min(80, (35 + r * 15));
							oz = bz + (Math.random() - 0.5) * Math.min(80, (35 + r * 15)) * 0.35;
							LokiParticleBoltProcedure.execute(world, b, 2.4, 36, r, 3, ox, oy, oz, bx, by, bz);
							if (t > 1.0) {
								if (world instanceof Level _level) {
									if (!_level.m_5776_())
										_level.m_5594_(null, BlockPos.m_274561_(ix, iy, iz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 4, 1);
									else
										_level.m_7785_(ix, iy, iz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 4, 1, false);
								}
							}
						}
						// Eighteen sparks fill a column over the impact point up to the same bolt
						// height.
						for (int index3 = 0; index3 < 18; index3++) {
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
										new Vec3(ix + (Math.random() - 0.5) * r * 3, iy + Math.random() * Math.min(80, (35 + r * 15)), iz + (Math.random() - 0.5) * r * 3), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
										_level.m_7654_(), null).m_81324_(),
										("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + h * 6) + " " + h * 6 + " " + h * 6 + " 0 2 force");
						}
					}
					// Shockwave line running forward along the stored yaw (cnt4)
					if (t <= 8) {
						// The shockwave line is 1.6rr long and each of the first 8 ticks draws its
						// next eighth as 8 points; with rr = 12 the line is 19.2 blocks with a
						// step of 0.3, so tick 1 draws 0.3 to 2.4 and tick 8 draws 17.1 to 19.2.
						p = Math.toRadians(entity.getPersistentData().m_128459_("cnt4"));
						pg = rr * 1.6 * ((t - 1) / 8);
						for (int index4 = 0; index4 < 8; index4++) {
							pg = pg + rr * 1.6 / 64;
							step = (Math.random() - 0.5) * r * 1.5;
							// A yaw of 0 runs the line toward +z and a yaw of 90 runs it toward
							// -x, while step adds up to 0.75r of sideways jitter at each point.
							px = ix - Math.sin(p) * pg + Math.cos(p) * step;
							pz = iz + Math.cos(p) * pg + Math.sin(p) * step;
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(px, iy + r * 0.8, pz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
										("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + h * 2) + " " + r * 1.2 + " " + h * 2 + " 0 4 force");
							if (b > 1) {
								if (world instanceof ServerLevel _level)
									_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(px, iy + r, pz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
											("particle minepiece:particle_thunder_black ~ ~ ~ " + h * 3) + " " + r + " " + h * 3 + " 0 3 force");
							}
						}
						// Damage and block breaking use px and pz from the last loop pass, so each
						// tick hits the front end of the line; with rr = 12 the hit range is 4.2
						// and the block range is min(4.8, 14) = 4.8.
						entity.getPersistentData().m_128347_("Damage", 16 * ch * b);
						entity.getPersistentData().m_128347_("Range", rr * 0.35);
						entity.getPersistentData().m_128347_("effect", 9);
						entity.getPersistentData().m_128347_("knockback", 1.5);
						entity.getPersistentData().m_128379_("attack", true);
						RangeAttackProcedure.execute(world, px, iy, pz, entity);
						entity.getPersistentData().m_128347_("BlockRange", Math.min(rr * 0.4, 14));
						entity.getPersistentData().m_128347_("BlockDamage", 4);
						entity.getPersistentData().m_128379_("noParticle", true);
						BlockDestroyAllDirectionProcedure.execute(world, px, iy, pz, entity);
						// Even ticks play an impact sound at the line's front end, its pitch
						// rising from 0.66 at tick 2 to 0.84 at tick 8.
						if (t % 2.0 == 0) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_())
									_level.m_6263_(null, px, iy, pz, MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 3, (float) (0.6 + t * 0.03));
								else
									_level.m_7785_(px, iy, pz, MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 3, (float) (0.6 + t * 0.03), false);
							}
						}
					}
					// On odd ticks up to 17, ray cracks start 1.5r out and take 10 steps of rr *
					// 0.07 to 0.13 each while their angle drifts at random, so with r = 1 and rr =
					// 12 a crack usually reaches about 13.5 blocks.
					if (t % 2.0 == 1.0 && t <= 17) {
						for (int index5 = 0; index5 < (int) ray; index5++) {
							a = Math.random() * 2 * Math.PI;
							d = r * 1.5;
							step = 0;
							for (int index6 = 0; index6 < 10; index6++) {
								d = d + rr * (0.07 + Math.random() * 0.06);
								step = step + (Math.random() - 0.5) * 0.35;
								if (world instanceof ServerLevel _level)
									_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(ix + Math.cos(a + step) * d, iy + r * 0.4, iz + Math.sin(a + step) * d), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
											_level.m_7654_(), null).m_81324_(), "particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ 0 0 0 0 1 force");
							}
						}
					}
					// For the first 6 ticks a ring of 48 points grows with radius 0.16 * rr * t,
					// from 1.92 to 11.52 when rr = 12; 48 * 0.1309 is about 2π, so the points
					// close the circle, with up to 0.1 of random jitter each.
					if (t <= 6) {
						d = rr * t * 0.16;
						step = 0;
						for (int index7 = 0; index7 < 48; index7++) {
							a = step * 0.1309 + Math.random() * 0.1;
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(ix + Math.cos(a) * d, iy + r * 0.5, iz + Math.sin(a) * d), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
										_level.m_7654_(), null).m_81324_(), "particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + h + " " + r * 0.5 + " " + h + " 0 2 force");
							step = step + 1;
						}
					}
					// For the first 4 ticks particles cover an upper hemisphere of radius rr *
					// (0.15 + 0.12t); p = asin(random) makes the height sin(p) uniform, which
					// spreads the points evenly over the dome's surface.
					if (t <= 4) {
						d = rr * (0.15 + t * 0.12);
						for (int index8 = 0; index8 < 30; index8++) {
							a = Math.random() * 2 * Math.PI;
							p = Math.asin(Math.random());
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(ix + Math.cos(a) * Math.cos(p) * d, iy + Math.sin(p) * d, iz + Math.sin(a) * Math.cos(p) * d), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
												_level.m_7654_(), null).m_81324_(),
										"particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ 0 0 0 0 2 force");
						}
					}
					// Follow-up lightning strikes on every valid target near the impact
					if (t == 12.0) {
						{
							// On tick 12, every alive living entity that LogicAttackProcedure
							// accepts within 0.7rr of the impact point gets its own bolt and a hit
							// of 18 * ch * b with range 3r centered on its middle.
							Vec3 _center = new Vec3(ix, iy, iz);
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((rr * 1.4) / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator.m_6084_()) {
									if (entityiterator instanceof LivingEntity) {
										if (LogicAttackProcedure.execute(world, entity, entityiterator)) {
											bx = entityiterator.m_20185_();
											by = entityiterator.m_20186_();
											bz = entityiterator.m_20189_();
											ox = bx + (Math.random() - 0.5) * Math.min(60, (28 + r * 10)) * 0.35;
											oy = by + Math.min(60, (28 + r * 10));
											oz = bz + (Math.random() - 0.5) * Math.min(60, (28 + r * 10)) * 0.35;
											LokiParticleBoltProcedure.execute(world, b, 2.4, 36, r, 3, ox, oy, oz, bx, by, bz);
											// The attack keys are rewritten for each target
											// because RangeAttackProcedure reads them from
											// persistent data at the moment of the call.
											entity.getPersistentData().m_128347_("Damage", 18 * ch * b);
											entity.getPersistentData().m_128347_("Range", r * 3);
											entity.getPersistentData().m_128347_("effect", 9);
											entity.getPersistentData().m_128347_("knockback", 1);
											entity.getPersistentData().m_128379_("attack", true);
											RangeAttackProcedure.execute(world, bx, by + entityiterator.m_20206_() * 0.5, bz, entity);
											if (world instanceof ServerLevel _level)
												_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(bx, by + r, bz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
														("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + r * 1.2) + " " + r * 1.2 + " " + r * 1.2 + " 0.4 " + Math.round(8 * r) + " force");
											if (b > 1) {
												if (world instanceof ServerLevel _level)
													_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(bx, by + r, bz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
															("particle minepiece:particle_flash_red ~ ~ ~ " + r * 0.8) + " " + r * 0.8 + " " + r * 0.8 + " 0 2 force");
											}
										}
									}
								}
							}
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_5594_(null, BlockPos.m_274561_(ix, iy, iz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 4, 0.6f);
							else
								_level.m_7785_(ix, iy, iz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 4, 0.6f, false);
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_6263_(null, ix, iy, iz, MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 3, 0.5f);
							else
								_level.m_7785_(ix, iy, iz, MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 3, 0.5f, false);
						}
					}
					// The stage ends after tick 24, and with cnt3 at 0 and skill at 0 a new cast
					// starts again from charging.
					if (t > 24) {
						entity.getPersistentData().m_128347_("cnt3", 0);
						entity.getPersistentData().m_128347_("skill", 0);
					}
				}
			}
		}
	}
}
