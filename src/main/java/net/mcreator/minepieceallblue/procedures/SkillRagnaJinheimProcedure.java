/*
 * Runs one tick of a three-phase lightning-storm skill for an entity that wears the
 * "minepiece_all_blue:nidhoggr" attachment. It must be called once per tick, because all progress
 * is kept in the entity's persistent data and the locals are rebuilt on every call. Key "cnt1"
 * counts calls within a phase, "cnt3" selects the phase and "cnt6" holds the charge.
 * "x_pos"/"y_pos"/"z_pos" and "y_power" hold the target point and the cloud height, both fixed on
 * the first call. Phase 0 aims and grows a storm cloud while charge builds, phase 1 strikes nearby
 * entities and random ground points, and phase 2 brings down a final beam, a large area hit and
 * spreading ground lightning. RangeAttackProcedure and BlockDestroyAllDirectionProcedure handle
 * damage and block breaking, reading their settings from persistent-data keys written just before
 * each call.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.init.MinepieceModSounds;
import net.mcreator.minepiece.procedures.BlockDestroyAllDirectionProcedure;
import net.mcreator.minepiece.procedures.LogicAttackProcedure;
import net.mcreator.minepiece.procedures.LogicCanUseHaoshokuHakiWearProcedure;
import net.mcreator.minepiece.procedures.RangeAttackProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMCoreAPI;

import virtuoel.pehkui.api.ScaleTypes;

/**
 * Holds only the static entry point and no instance state, so casts by different entities stay
 * apart through each entity's own persistent data.
 */
public class SkillRagnaJinheimProcedure {
	/**
	 * The x, y and z parameters are never read; every position comes from the entity or its stored
	 * target. Returns at once for a null entity, and the whole body is skipped when the world is
	 * client-side.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// time and skill are snapshots of "cnt1" and "cnt3" taken once near the top of the call. A
		// phase switch written later in the same call therefore takes effect only on the next
		// call, never on the current one.
		double time = 0;
		double skill = 0;
		double tamanhos = 0;
		double multp = 0;
		double raios = 0;
		double carga = 0;
		double cx = 0;
		double cy = 0;
		double cz = 0;
		double dim = 0;
		double rot = 0;
		double xd = 0;
		double yd = 0;
		double zd = 0;
		double difberserk = 0;
		double cloudRadius = 0;
		double theta = 0;
		double offset = 0;
		double dx = 0;
		double dy = 0;
		double dz = 0;
		double step = 0;
		double tangle = 0;
		double td = 0;
		double ipos = 0;
		double jpos = 0;
		double cpos = 0;
		double sx = 0;
		double sy = 0;
		double sz = 0;
		double tx = 0;
		double ty = 0;
		double tz = 0;
		double ux = 0;
		double uy = 0;
		double uz = 0;
		double Dx = 0;
		double Dy = 0;
		double Dz = 0;
		Vec3 vetor = Vec3.f_82478_;
		if (!world.m_5776_() && entity != null) {
			// tamanhos scales almost every distance, particle spread and particle count below.
			// When LogicCanUseHaoshokuHakiWearProcedure approves, multp rises to 1.3, which scales
			// damage and storm radius and adds extra beams and particles, and raios rises from 6
			// to 10 ground lightning chains in phase 2.
			tamanhos = ReturnEntitySizeProcedure.execute(entity);
			multp = 1;
			raios = 6;
			if (LogicCanUseHaoshokuHakiWearProcedure.execute(entity)) {
				multp = 1.3;
				raios = 10;
			}
			// Charge multiplier read from "cnt6" at the start of the call. Because "cnt6" is
			// capped at 5, carga stays between 1 and 1.5; for example "cnt6" 2.5 gives 1.25. On
			// the first call it still holds the previous value, because the reset to 0 happens
			// later in the call.
			carga = 1 + entity.getPersistentData().m_128459_("cnt6") * 0.1;
			cx = entity.m_20185_();
			cy = entity.m_20186_();
			cz = entity.m_20189_();
			dim = tamanhos * 0.15;
			// Yaw in radians. It places the mouth point here and, in phase 2, sets the axis along
			// which the two converging bolts start.
			rot = Math.toRadians(entity.m_146908_());
			// Mouth position in front of and above the entity, scaled with its size
			xd = cx - Math.sin(rot) * 2.4 * ScaleTypes.WIDTH.getScaleData(entity).getTargetScale();
			yd = cy + 2.5 * ScaleTypes.HEIGHT.getScaleData(entity).getTargetScale();
			zd = cz + Math.cos(rot) * 2.4 * ScaleTypes.WIDTH.getScaleData(entity).getTargetScale();
			entity.f_19789_ = 0;
			// A cooldown effect is refreshed on every call, with its duration taken from
			// "COOLDOWN_TICKS" after truncation to int. Negative stored values are clamped to a
			// zero-length effect.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(),
						Math.max(0, (int) entity.getPersistentData().m_128459_("COOLDOWN_TICKS")), (int) Math.max(0, 0), false, true, true));
			// "cnt1" is incremented before it is read, so the first call after a phase writes 0
			// sees time 1. Every phase's timings count from 1 because of this.
			entity.getPersistentData().m_128347_("cnt1", (entity.getPersistentData().m_128459_("cnt1") + 1));
			time = entity.getPersistentData().m_128459_("cnt1");
			skill = entity.getPersistentData().m_128459_("cnt3");
			// Base storm radius, used for cloud size, search boxes, hit ranges and block ranges.
			// Example: tamanhos 1, full charge 5 and multp 1.3 give (15 + 10) * 1 * 1.3 = 32.5.
			// With no charge and no haki it is 15 per unit of size.
			difberserk = (15 + entity.getPersistentData().m_128459_("cnt6") * 2) * tamanhos * multp;
			// Without the attachment both state keys are cleared and no phase runs.
			if (!CAAMApi.hasAttachment(entity, "minepiece_all_blue:nidhoggr")) {
				entity.getPersistentData().m_128347_("cnt3", 0);
				entity.getPersistentData().m_128347_("skill", 0);
			} else {
				// Phase 0 aims and charges. Every phase reapplies the same mob effect, 4 ticks
				// long at amplifier 5, on each call, so it lasts only as long as the calls
				// continue.
				if (skill == 0) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 4, 5, false, false));
					// On the first call the target is fixed. A ray runs from the eye along the
					// view direction for at most min(140, 70 * tamanhos) blocks, stopping at block
					// colliders and ignoring fluids. The block position of the clip result is
					// stored as the target. The charge is also reset here, but carga and
					// difberserk for this call were already computed from the old value.
					if (time == 1) {
						entity.getPersistentData().m_128347_("cnt6", 0);
						vetor = Vec3.m_82528_(entity.m_9236_()
								.m_45547_(new ClipContext(entity.m_20299_(1F),
										entity.m_20299_(1F).m_82549_(entity.m_20252_(1F).m_82490_(Math.min(140, 70 * tamanhos))),
										ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
								.m_82425_());
						entity.getPersistentData().m_128347_("x_pos", vetor.m_7096_());
						entity.getPersistentData().m_128347_("y_pos", vetor.m_7098_());
						entity.getPersistentData().m_128347_("z_pos", vetor.m_7094_());
						// Non-player casters that have a current target aim at that target's
						// position instead, so a mob's aim does not depend on where it is looking.
						// Players keep the ray hit.
						if (!(entity instanceof Player)) {
							if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
								entity.getPersistentData().m_128347_("x_pos", ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_()));
								entity.getPersistentData().m_128347_("y_pos", ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_()));
								entity.getPersistentData().m_128347_("z_pos", ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
							}
						}
						// The cloud height sits above the target's y. With tamanhos 1 it is 38
						// blocks higher, and from tamanhos 4.2 upward the offset is capped at 70.
						entity.getPersistentData().m_128347_("y_power", (entity.getPersistentData().m_128459_("y_pos") + Math.min(70, 28 + tamanhos * 10)));
						// The attachment animation starts here with its last argument true. During
						// the first 8 calls it is issued again below with that argument false.
						if ((entity) != null && !(entity).m_9236_().m_5776_())
							CAAMApi.playAttachmentAnimServer((Entity) (entity), "minepiece_all_blue:nidhoggr",
									"thunder_breath", 1, true, true);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(xd, yd, zd), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")),
										SoundSource.NEUTRAL, 4, 0.7f);
							} else {
								_level.m_7785_(xd, yd, zd, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 4,
										0.7f, false);
							}
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(xd, yd, zd), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ravager.roar")),
										SoundSource.NEUTRAL, 3, 0.5f);
							} else {
								_level.m_7785_(xd, yd, zd, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ravager.roar")), SoundSource.NEUTRAL, 3,
										0.5f, false);
							}
						}
					}
					// During the first 8 calls a bolt is drawn from the mouth point up to the
					// cloud centre. xd, yd and zd are recomputed on every call, so the bolt's base
					// follows the caster as it moves or turns.
					if (time <= 8) {
						{
							Entity _ent = entity;
							if ((_ent) != null && !(_ent).m_9236_().m_5776_())
								CAAMApi.playAttachmentAnimServer((Entity) (_ent), "minepiece_all_blue:nidhoggr",
										"thunder_breath", 1, true, false);
						}
						LokiParticleBoltProcedure.execute(world, multp, 1.8, 50, tamanhos, 2.5, xd, yd, zd, entity.getPersistentData().m_128459_("x_pos"),
								entity.getPersistentData().m_128459_("y_power"), entity.getPersistentData().m_128459_("z_pos"));
					}
					// The cloud radius grows linearly over the first 20 calls and then stays at
					// difberserk. With difberserk 20 it is 5 at time 5 and 10 at time 10. Phases 1
					// and 2 use the full radius at once.
					cloudRadius = difberserk * Math.min(1, time / 20.0);
					for (int index0 = 0; index0 < (int) (12); index0++) {
						theta = Math.random() * 2 * 3.141592653589793;
						// Taking the square root of the random value spreads points evenly over
						// the disk's area instead of bunching them at the centre. The vertical
						// jitter below is up to 1.5 * tamanhos above or below y_power.
						offset = cloudRadius * Math.sqrt(Math.random());
						ipos = entity.getPersistentData().m_128459_("x_pos") + Math.cos(theta) * offset;
						jpos = entity.getPersistentData().m_128459_("y_power") + (Math.random() - 0.5) * tamanhos * 3;
						cpos = entity.getPersistentData().m_128459_("z_pos") + Math.sin(theta) * offset;
						// Particles are spawned by running a particle command from a command
						// source placed at the point with permission level 4. "~ ~ ~" resolves to
						// that point, and the remaining arguments give spread, speed, count and
						// "force", which shows the particles at long range.
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(ipos, jpos, cpos), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
											.m_81324_(),
									"particle minecraft:large_smoke ~ ~ ~ " + tamanhos * 1.2 + " " + tamanhos * 1.2 + " " + tamanhos * 1.2 + " 0.01 3 force");
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(ipos, jpos, cpos), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
											.m_81324_(),
									"particle minecraft:squid_ink ~ ~ ~ " + tamanhos * 0.8 + " " + tamanhos * 0.8 + " " + tamanhos * 0.8 + " 0.01 1 force");
					}
					// On about half of the calls one large lightning burst appears at a random
					// point in the cloud disk, with round(6 * tamanhos) particles.
					if (Math.random() < 0.5) {
						theta = Math.random() * 2 * 3.141592653589793;
						offset = cloudRadius * Math.sqrt(Math.random());
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
									new Vec3(entity.getPersistentData().m_128459_("x_pos") + Math.cos(theta) * offset, entity.getPersistentData().m_128459_("y_power"),
											entity.getPersistentData().m_128459_("z_pos") + Math.sin(theta) * offset),
									Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									"particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + tamanhos * 2 + " " + tamanhos * 2 + " " + tamanhos * 2 + " 0.2 "
											+ Math.round(tamanhos * 6) + " force");
					}
					// Every sixth call plays thunder at the cloud centre, which keeps the storm
					// audible while it grows.
					if (time % 6 == 0) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null,
										BlockPos.m_274561_(entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_power"),
												entity.getPersistentData().m_128459_("z_pos")),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 3, 0.5f);
							} else {
								_level.m_7785_(entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_power"),
										entity.getPersistentData().m_128459_("z_pos"),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 3, 0.5f, false);
							}
						}
					}
					// Iniciando preparação para carregar
					if (entity.getPersistentData().m_128471_("PRESS_Z") && entity.getPersistentData().m_128459_("cnt6") < 5) {
						// While the "PRESS_Z" flag is set, the charge rises by 0.1 per call and is
						// clamped at 5, so a full charge takes about 50 calls. The strong-hit
						// sound plays at the caster on the call that reaches 5; later calls skip
						// this block because of the cap check.
						entity.getPersistentData().m_128347_("cnt6", Math.min(entity.getPersistentData().m_128459_("cnt6") + 0.1, 5));
						if (entity.getPersistentData().m_128459_("cnt6") >= 5) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_6263_(null, cx, cy, cz, MinepieceModSounds.STRONG_HIT.get(), SoundSource.NEUTRAL, 2, 1.4f);
								} else {
									_level.m_7785_(cx, cy, cz, MinepieceModSounds.STRONG_HIT.get(), SoundSource.NEUTRAL, 2, 1.4f, false);
								}
							}
						}
					}
					// Holding "PRESS_Z" once time reaches 23 winds "cnt1" back to 22, and the next
					// call increments it to 23 again. Phase 0 therefore holds at time 23 for as
					// long as the flag stays set, with the cloud at full radius, so the charge can
					// keep building.
					if (entity.getPersistentData().m_128471_("PRESS_Z") && time >= 23) {
						entity.getPersistentData().m_128347_("cnt1", 22);
					}
					// After release, time reaches 24 and phase 1 begins with "cnt1" zeroed, so its
					// first call sees time 1. Without any holding, phase 0 lasts exactly 24 calls.
					if (time >= 24) {
						entity.getPersistentData().m_128347_("cnt3", 1);
						entity.getPersistentData().m_128347_("cnt1", 0);
					}
				}
				// Phase 1 reuses the cloud pattern of phase 0 at full radius and adds strikes on
				// living targets and on random ground points.
				if (skill == 1) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 4, 5, false, false));
					cloudRadius = difberserk * 1;
					for (int index1 = 0; index1 < (int) (12); index1++) {
						theta = Math.random() * 2 * 3.141592653589793;
						offset = cloudRadius * Math.sqrt(Math.random());
						ipos = entity.getPersistentData().m_128459_("x_pos") + Math.cos(theta) * offset;
						jpos = entity.getPersistentData().m_128459_("y_power") + (Math.random() - 0.5) * tamanhos * 3;
						cpos = entity.getPersistentData().m_128459_("z_pos") + Math.sin(theta) * offset;
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(ipos, jpos, cpos), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
											.m_81324_(),
									"particle minecraft:large_smoke ~ ~ ~ " + tamanhos * 1.2 + " " + tamanhos * 1.2 + " " + tamanhos * 1.2 + " 0.01 3 force");
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(ipos, jpos, cpos), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
											.m_81324_(),
									"particle minecraft:squid_ink ~ ~ ~ " + tamanhos * 0.8 + " " + tamanhos * 0.8 + " " + tamanhos * 0.8 + " 0.01 1 force");
					}
					if (Math.random() < 0.5) {
						theta = Math.random() * 2 * 3.141592653589793;
						offset = cloudRadius * Math.sqrt(Math.random());
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
									new Vec3(entity.getPersistentData().m_128459_("x_pos") + Math.cos(theta) * offset, entity.getPersistentData().m_128459_("y_power"),
											entity.getPersistentData().m_128459_("z_pos") + Math.sin(theta) * offset),
									Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									"particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + tamanhos * 2 + " " + tamanhos * 2 + " " + tamanhos * 2 + " 0.2 "
											+ Math.round(tamanhos * 6) + " force");
					}
					// Disparando efeito
					if (time % 10 == 1) {
						{
							// A strike pass runs when time mod 10 is 1, that is at times 1, 11,
							// 21, 31 and 41, before phase 1 ends at 44. The search is a cube of
							// half-size difberserk / 2 around the ground target, sorted nearest
							// first, so nearer entities are handled first.
							final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"),
									entity.getPersistentData().m_128459_("z_pos"));
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(difberserk / 2), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// Each entity that is alive, is a LivingEntity and passes
								// LogicAttackProcedure gets its own bolt. The bolt starts at cloud
								// height, offset horizontally by up to 3 * tamanhos each way from
								// the victim, and ends at the victim's feet.
								if (entityiterator.m_6084_() && entityiterator instanceof LivingEntity) {
									if (LogicAttackProcedure.execute(world, entity, entityiterator)) {
										tx = entityiterator.m_20185_();
										ty = entityiterator.m_20186_();
										tz = entityiterator.m_20189_();
										sx = tx + (Math.random() - 0.5) * tamanhos * 6;
										sy = entity.getPersistentData().m_128459_("y_power");
										sz = tz + (Math.random() - 0.5) * tamanhos * 6;
										LokiParticleBoltProcedure.execute(world, multp, 2.2, 36, tamanhos, 3, sx, sy, sz, tx, ty, tz);
										// RangeAttackProcedure reads these values back from the
										// caster's persistent data, so they must be written before
										// every call; they are rewritten for each victim. Example:
										// carga 1.5 and multp 1.3 give 16 * 1.5 * 1.3 = 31.2
										// damage within 3 * tamanhos of the victim's mid-height.
										entity.getPersistentData().m_128347_("Damage", (16 * carga * multp));
										entity.getPersistentData().m_128347_("Range", (tamanhos * 3));
										entity.getPersistentData().m_128347_("effect", 9);
										entity.getPersistentData().m_128347_("knockback", 0.8);
										entity.getPersistentData().m_128379_("attack", false);
										RangeAttackProcedure.execute(world, tx, ty + entityiterator.m_20206_() * 0.5, tz, entity);
										if (world instanceof ServerLevel _level)
											_level.m_7654_().m_129892_()
													.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(tx, ty + tamanhos, tz),
															Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
															"particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + tamanhos * 1.2 + " " + tamanhos * 1.2 + " " + tamanhos * 1.2 + " 0.4 " + Math.round(tamanhos * 8)
																	+ " force");
										if (world instanceof Level _level) {
											if (!_level.m_5776_()) {
												_level.m_6263_(null, tx, ty, tz,
														MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 3, 0.7f);
											} else {
												_level.m_7785_(tx, ty, tz,
														MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 3, 0.7f, false);
											}
										}
									}
								}
							}
						}
						// One thunder sound per strike pass plays at the ground target, whether or
						// not anything was hit, with pitch randomised between 0.7 and 1.0.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null,
										BlockPos.m_274561_(entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"),
												entity.getPersistentData().m_128459_("z_pos")),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 4,
										(float) (0.7 + Math.random() * 0.3));
							} else {
								_level.m_7785_(entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"),
										entity.getPersistentData().m_128459_("z_pos"),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 4,
										(float) (0.7 + Math.random() * 0.3), false);
							}
						}
					}
					// Causando dano em blocos
					if (time % 2 == 0) {
						// On even calls a random point within difberserk of the target, at the
						// target's y, is struck by a bolt. The bolt starts at cloud height, offset
						// by up to 4 * tamanhos each way. The hit uses half the direct strike's
						// damage (8 * carga * multp) and lower knockback.
						theta = Math.random() * 2 * 3.141592653589793;
						offset = difberserk * Math.sqrt(Math.random());
						tx = entity.getPersistentData().m_128459_("x_pos") + Math.cos(theta) * offset;
						ty = entity.getPersistentData().m_128459_("y_pos");
						tz = entity.getPersistentData().m_128459_("z_pos") + Math.sin(theta) * offset;
						sx = tx + (Math.random() - 0.5) * tamanhos * 8;
						sy = entity.getPersistentData().m_128459_("y_power");
						sz = tz + (Math.random() - 0.5) * tamanhos * 8;
						LokiParticleBoltProcedure.execute(world, multp, 2.2, 36, tamanhos, 2.5, sx, sy, sz, tx, ty, tz);
						entity.getPersistentData().m_128347_("Damage", 8 * carga * multp);
						entity.getPersistentData().m_128347_("Range", (tamanhos * 3));
						entity.getPersistentData().m_128347_("effect", 9);
						entity.getPersistentData().m_128347_("knockback", 0.6);
						entity.getPersistentData().m_128379_("attack", false);
						RangeAttackProcedure.execute(world, tx, ty, tz, entity);
						// The block-break radius is min(3 * tamanhos, 8), so tamanhos 4 is capped
						// at 8. "noParticle" is set before the call for
						// BlockDestroyAllDirectionProcedure to read.
						entity.getPersistentData().m_128347_("BlockRange", Math.min((tamanhos * 3), 8));
						entity.getPersistentData().m_128347_("BlockDamage", 3);
						entity.getPersistentData().m_128379_("noParticle", true);
						BlockDestroyAllDirectionProcedure.execute(world, tx, ty, tz, entity);
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(tx, ty + tamanhos * 0.5, tz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
											_level.m_7654_(), null).m_81324_(),
									"particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + tamanhos * 1 + " " + tamanhos * 1 + " " + tamanhos * 1 + " 0.3 " + Math.round(tamanhos * 5)
											+ " force");
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_6263_(null, tx, ty, tz, MinepieceModSounds.ELECTRIC_SHOCK.get(), SoundSource.NEUTRAL, 2,
										(float) (0.8 + Math.random() * 0.4));
							} else {
								_level.m_7785_(tx, ty, tz, MinepieceModSounds.ELECTRIC_SHOCK.get(), SoundSource.NEUTRAL, 2, (float) (0.8 + Math.random() * 0.4),
										false);
							}
						}
					}
					// At time 44 the skill moves to phase 2, plays a deep roar at the mouth point
					// and restarts the attachment animation. The ground-strike block runs first,
					// so phase 1 performs 22 ground strikes, at times 2 through 44.
					if (time >= 44) {
						entity.getPersistentData().m_128347_("cnt3", 2);
						entity.getPersistentData().m_128347_("cnt1", 0);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(xd, yd, zd), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ravager.roar")),
										SoundSource.NEUTRAL, 4, 0.4f);
							} else {
								_level.m_7785_(xd, yd, zd, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ravager.roar")), SoundSource.NEUTRAL, 4,
										0.4f, false);
							}
						}
						{
							Entity _ent = entity;
							if ((_ent) != null && !(_ent).m_9236_().m_5776_())
								CAAMApi.playAttachmentAnimServer((Entity) (_ent), "minepiece_all_blue:nidhoggr",
										"thunder_breath", 1, true, true);
						}
					}
				}
				// Preparando o golpe final
				if (skill == 2) {
					// Phase 2 keeps the full-radius cloud for its first 14 calls and then lets it
					// die out.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 4, 5, false, false));
					if (time <= 14) {
						cloudRadius = difberserk * 1;
						for (int index2 = 0; index2 < (int) (12); index2++) {
							theta = Math.random() * 2 * 3.141592653589793;
							offset = cloudRadius * Math.sqrt(Math.random());
							ipos = entity.getPersistentData().m_128459_("x_pos") + Math.cos(theta) * offset;
							jpos = entity.getPersistentData().m_128459_("y_power") + (Math.random() - 0.5) * tamanhos * 3;
							cpos = entity.getPersistentData().m_128459_("z_pos") + Math.sin(theta) * offset;
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(ipos, jpos, cpos), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
												.m_81324_(),
										"particle minecraft:large_smoke ~ ~ ~ " + tamanhos * 1.2 + " " + tamanhos * 1.2 + " " + tamanhos * 1.2 + " 0.01 3 force");
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(ipos, jpos, cpos), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
												.m_81324_(),
										"particle minecraft:squid_ink ~ ~ ~ " + tamanhos * 0.8 + " " + tamanhos * 0.8 + " " + tamanhos * 0.8 + " 0.01 1 force");
						}
						if (Math.random() < 0.5) {
							theta = Math.random() * 2 * 3.141592653589793;
							offset = cloudRadius * Math.sqrt(Math.random());
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_()
										.m_230957_(
												new CommandSourceStack(CommandSource.f_80164_,
														new Vec3(entity.getPersistentData().m_128459_("x_pos") + Math.cos(theta) * offset, entity.getPersistentData().m_128459_("y_power"),
																entity.getPersistentData().m_128459_("z_pos") + Math.sin(theta) * offset),
														Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
												"particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + tamanhos * 2 + " " + tamanhos * 2 + " " + tamanhos * 2 + " 0.2 "
														+ Math.round(tamanhos * 6) + " force");
						}
					}
					if (time <= 6) {
						// During the first 6 calls two bolts start on opposite sides of the target
						// and converge on it. offset shrinks as difberserk * 0.9 * (1 - time / 7):
						// with difberserk 20 it is about 15.4 at time 1 and 2.6 at time 6.
						offset = difberserk * 0.9 * (1.0 - (time / 7));
						// Adding a quarter turn to the yaw gives (-sin rot, cos rot), the same
						// horizontal direction used for the mouth offset. One bolt therefore
						// starts ahead of the target along the caster's facing and the other
						// behind it.
						theta = rot + (3.141592653589793 / 2);
						tx = entity.getPersistentData().m_128459_("x_pos");
						ty = entity.getPersistentData().m_128459_("y_pos");
						tz = entity.getPersistentData().m_128459_("z_pos");
						sx = entity.getPersistentData().m_128459_("x_pos") + Math.cos(theta) * offset;
						sy = entity.getPersistentData().m_128459_("y_power");
						sz = entity.getPersistentData().m_128459_("z_pos") + Math.sin(theta) * offset;
						LokiParticleBoltProcedure.execute(world, multp, 2.6, 44, tamanhos, 6, sx, sy, sz, tx, ty, tz);
						sx = entity.getPersistentData().m_128459_("x_pos") - Math.cos(theta) * offset;
						sy = entity.getPersistentData().m_128459_("y_power");
						sz = entity.getPersistentData().m_128459_("z_pos") - Math.sin(theta) * offset;
						LokiParticleBoltProcedure.execute(world, multp, 2.6, 44, tamanhos, 6, sx, sy, sz, tx, ty, tz);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_6263_(null, entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"),
										entity.getPersistentData().m_128459_("z_pos"), MinepieceModSounds.ELECTRIC_SHOCK.get(), SoundSource.NEUTRAL, 3, 0.5f);
							} else {
								_level.m_7785_(entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"),
										entity.getPersistentData().m_128459_("z_pos"), MinepieceModSounds.ELECTRIC_SHOCK.get(), SoundSource.NEUTRAL, 3,
										0.5f, false);
							}
						}
					}
					// From time 7 to 16 layered beams run from the cloud centre straight down to
					// the target. Three beams of decreasing radius get random horizontal offsets,
					// and a fourth is added when multp is above 1.
					if (time >= 7 && time <= 16) {
						sx = entity.getPersistentData().m_128459_("x_pos");
						sy = entity.getPersistentData().m_128459_("y_power");
						sz = entity.getPersistentData().m_128459_("z_pos");
						tx = entity.getPersistentData().m_128459_("x_pos");
						ty = entity.getPersistentData().m_128459_("y_pos");
						tz = entity.getPersistentData().m_128459_("z_pos");
						// Before time 16 each beam lives 2 ticks and is redrawn on every call,
						// which forms a continuous column. At time 16 the beams get lifetime 14
						// and fade-out 12, so the column lingers and fades after the redraws stop.
						if (time < 16) {
							{
								Entity _fromEnt = entity;
								Entity _toEnt = entity;
								CAAMCoreAPI.BeamStyle _caamStyle = CAAMCoreAPI.beamStyle().radius(tamanhos * 2.4, tamanhos * 7.5)
										.colors(Math.round(CAAMCoreAPI.rgb(178, 102, 255)),
												Math.round(CAAMCoreAPI.rgb(153, 51, 255)))
										.lifetime(2).fadeOut(1).shape(4).additive(true).pulse(0.35).texture("", 0).id("");
								CAAMCoreAPI.beam(world, sx, sy, sz, tx, ty, tz, _caamStyle);
							}
							{
								Entity _fromEnt = entity;
								Entity _toEnt = entity;
								CAAMCoreAPI.BeamStyle _caamStyle = CAAMCoreAPI.beamStyle().radius(tamanhos * 1.2, tamanhos * 4)
										.colors(Math.round(CAAMCoreAPI.rgb(178, 102, 255)),
												Math.round(CAAMCoreAPI.rgb(153, 51, 255)))
										.lifetime(2).fadeOut(1).shape(4).additive(true).pulse(0.3).texture("", 0).id("");
								CAAMCoreAPI.beam(world, (sx + (Math.random() - 0.5) * tamanhos * 4), sy, (sz + (Math.random() - 0.5) * tamanhos * 4), tx, ty, tz, _caamStyle);
							}
							{
								Entity _fromEnt = entity;
								Entity _toEnt = entity;
								CAAMCoreAPI.BeamStyle _caamStyle = CAAMCoreAPI.beamStyle().radius(tamanhos * 0.7, tamanhos * 2.5)
										.colors(Math.round(CAAMCoreAPI.rgb(178, 102, 255)),
												Math.round(CAAMCoreAPI.rgb(153, 51, 255)))
										.lifetime(2).fadeOut(1).shape(4).additive(true).pulse(0.3).texture("", 0).id("");
								CAAMCoreAPI.beam(world, (sx + (Math.random() - 0.5) * tamanhos * 6), sy, (sz + (Math.random() - 0.5) * tamanhos * 6), tx, ty, tz, _caamStyle);
							}
							if (multp > 1) {
								{
									Entity _fromEnt = entity;
									Entity _toEnt = entity;
									CAAMCoreAPI.BeamStyle _caamStyle = CAAMCoreAPI.beamStyle().radius(tamanhos * 0.9, tamanhos * 2)
											.colors(Math.round(CAAMCoreAPI.rgb(178, 102, 255)),
													Math.round(CAAMCoreAPI.rgb(153, 51, 255)))
											.lifetime(2).fadeOut(1).shape(4).additive(false).pulse(0.15).texture("", 0).id("");
									CAAMCoreAPI.beam(world, (sx + (Math.random() - 0.5) * tamanhos * 3), sy, (sz + (Math.random() - 0.5) * tamanhos * 3), tx, ty, tz, _caamStyle);
								}
							}
						} else {
							{
								Entity _fromEnt = entity;
								Entity _toEnt = entity;
								CAAMCoreAPI.BeamStyle _caamStyle = CAAMCoreAPI.beamStyle().radius(tamanhos * 2.4, tamanhos * 7.5)
										.colors(Math.round(CAAMCoreAPI.rgb(178, 102, 255)),
												Math.round(CAAMCoreAPI.rgb(153, 51, 255)))
										.lifetime(14).fadeOut(12).shape(4).additive(true).pulse(0.35).texture("", 0).id("");
								CAAMCoreAPI.beam(world, sx, sy, sz, tx, ty, tz, _caamStyle);
							}
							{
								Entity _fromEnt = entity;
								Entity _toEnt = entity;
								CAAMCoreAPI.BeamStyle _caamStyle = CAAMCoreAPI.beamStyle().radius(tamanhos * 1.2, tamanhos * 4)
										.colors(Math.round(CAAMCoreAPI.rgb(178, 102, 255)),
												Math.round(CAAMCoreAPI.rgb(153, 51, 255)))
										.lifetime(14).fadeOut(12).shape(4).additive(true).pulse(0.3).texture("", 0).id("");
								CAAMCoreAPI.beam(world, (sx + (Math.random() - 0.5) * tamanhos * 4), sy, (sz + (Math.random() - 0.5) * tamanhos * 4), tx, ty, tz, _caamStyle);
							}
							{
								Entity _fromEnt = entity;
								Entity _toEnt = entity;
								CAAMCoreAPI.BeamStyle _caamStyle = CAAMCoreAPI.beamStyle().radius(tamanhos * 0.7, tamanhos * 2.5)
										.colors(Math.round(CAAMCoreAPI.rgb(178, 102, 255)),
												Math.round(CAAMCoreAPI.rgb(153, 51, 255)))
										.lifetime(14).fadeOut(12).shape(4).additive(true).pulse(0.3).texture("", 0).id("");
								CAAMCoreAPI.beam(world, (sx + (Math.random() - 0.5) * tamanhos * 6), sy, (sz + (Math.random() - 0.5) * tamanhos * 6), tx, ty, tz, _caamStyle);
							}
							if (multp > 1) {
								{
									Entity _fromEnt = entity;
									Entity _toEnt = entity;
									CAAMCoreAPI.BeamStyle _caamStyle = CAAMCoreAPI.beamStyle().radius(tamanhos * 0.9, tamanhos * 2)
											.colors(Math.round(CAAMCoreAPI.rgb(178, 102, 255)),
													Math.round(CAAMCoreAPI.rgb(153, 51, 255)))
											.lifetime(14).fadeOut(12).shape(4).additive(false).pulse(0.15).texture("", 0).id("");
									CAAMCoreAPI.beam(world, (sx + (Math.random() - 0.5) * tamanhos * 3), sy, (sz + (Math.random() - 0.5) * tamanhos * 3), tx, ty, tz, _caamStyle);
								}
							}
						}
						// Each beam call also bursts lightning at 2 * tamanhos above the target,
						// with spread 0.15 * difberserk and round(20 * tamanhos) particles.
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_()
									.m_230957_(
											new CommandSourceStack(CommandSource.f_80164_,
													new Vec3(entity.getPersistentData().m_128459_("x_pos"),
															entity.getPersistentData().m_128459_("y_pos") + tamanhos * 2, entity.getPersistentData().m_128459_("z_pos")),
													Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
											"particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + difberserk * 0.15 + " " + difberserk * 0.15 + " " + difberserk * 0.15 + " 0.4 "
													+ Math.round(tamanhos * 20) + " force");
					}
					if (time == 7) {
						// The main impact fires once, at time 7. Example: carga 1.5 and multp 1.3
						// give 30 * 1.5 * 1.3 = 58.5 damage over 0.65 * difberserk with knockback
						// 3. Blocks break within min(0.8 * difberserk, 30) at block damage 6, so
						// difberserk 32.5 gives 26.
						entity.getPersistentData().m_128347_("Damage", (30 * carga * multp));
						entity.getPersistentData().m_128347_("Range", (difberserk * 0.65));
						entity.getPersistentData().m_128347_("effect", 9);
						entity.getPersistentData().m_128347_("knockback", 3);
						entity.getPersistentData().m_128379_("attack", false);
						RangeAttackProcedure.execute(world, entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"),
								entity.getPersistentData().m_128459_("z_pos"), entity);
						entity.getPersistentData().m_128347_("BlockRange", Math.min((difberserk * 0.8), 30));
						entity.getPersistentData().m_128347_("BlockDamage", 6);
						entity.getPersistentData().m_128379_("noParticle", true);
						BlockDestroyAllDirectionProcedure.execute(world, entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"),
								entity.getPersistentData().m_128459_("z_pos"), entity);
						// The impact burst size follows difberserk, not tamanhos. difberserk 32.5
						// gives spread 9.75 and round(162.5) = 163 particles.
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(entity.getPersistentData().m_128459_("x_pos"),
											entity.getPersistentData().m_128459_("y_pos") + tamanhos, entity.getPersistentData().m_128459_("z_pos")), Vec2.f_82462_, _level, 4, "",
											Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									"particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + difberserk * 0.3 + " " + difberserk * 0.3 + " " + difberserk * 0.3 + " 0.8 " + Math.round(difberserk * 5) + " force");
						// Black thunder particles are added only when multp is above 1.
						if (multp > 1) {
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_()
										.m_230957_(
												new CommandSourceStack(CommandSource.f_80164_,
														new Vec3(entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos") + tamanhos,
																entity.getPersistentData().m_128459_("z_pos")),
														Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
												"particle minepiece:particle_thunder_black ~ ~ ~ " + difberserk * 0.25 + " " + difberserk * 0.25 + " " + difberserk * 0.25 + " 0.5 " + Math.round(difberserk * 3)
														+ " force");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null,
										BlockPos.m_274561_(entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"),
												entity.getPersistentData().m_128459_("z_pos")),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 4, 0.6f);
							} else {
								_level.m_7785_(entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"),
										entity.getPersistentData().m_128459_("z_pos"),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 4, 0.6f, false);
							}
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_6263_(null, entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"),
										entity.getPersistentData().m_128459_("z_pos"), MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 4,
										0.4f);
							} else {
								_level.m_7785_(entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"),
										entity.getPersistentData().m_128459_("z_pos"), MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 4,
										0.4f, false);
							}
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null,
										BlockPos.m_274561_(entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"),
												entity.getPersistentData().m_128459_("z_pos")),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 4, 0.5f);
							} else {
								_level.m_7785_(entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"),
										entity.getPersistentData().m_128459_("z_pos"),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 4, 0.5f, false);
							}
						}
						{
							// Every alive LivingEntity in a cube of half-size 1.5 * difberserk
							// around the target gets the earthquake effect for 24 ticks. Unlike
							// the strikes, there is no LogicAttackProcedure check here, and the
							// caster is not excluded from the search.
							final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"),
									entity.getPersistentData().m_128459_("z_pos"));
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(3.0 * difberserk / 2), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator.m_6084_() && entityiterator instanceof LivingEntity) {
									if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
										_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.EARTHQUAKE.get(),
												(int) Math.max(0, (1 * 24)), (int) Math.max(0, 0), false, false, false));
								}
							}
						}
					}
					// On odd calls from 7 to 21, eight pulses in all, raios lightning chains
					// spread out from the target. Each chain has a random heading, starts 2 *
					// tamanhos out and takes 12 steps of 5–10% of difberserk each. dx drifts by up
					// to ±0.175 radians per step, which makes the chain jagged. With difberserk 20
					// and tamanhos 1, a chain ends 14 to 26 blocks out.
					if (time >= 7 && time <= 21) {
						if (time % 2 == 1) {
							for (int index3 = 0; index3 < (int) (raios); index3++) {
								theta = Math.random() * 2 * 3.141592653589793;
								offset = tamanhos * 2;
								dx = 0;
								for (int index4 = 0; index4 < (int) (12); index4++) {
									offset = offset + difberserk * (0.05 + Math.random() * (0.10 - 0.05));
									dx = dx + (Math.random() - 0.5) * 0.35;
									if (world instanceof ServerLevel _level)
										_level.m_7654_().m_129892_().m_230957_(
												new CommandSourceStack(CommandSource.f_80164_,
														new Vec3(entity.getPersistentData().m_128459_("x_pos") + Math.cos(theta + dx) * offset, entity.getPersistentData().m_128459_("y_pos") + tamanhos * 0.4,
																entity.getPersistentData().m_128459_("z_pos") + Math.sin(theta + dx) * offset),
														Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
												"particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ 0 0 0 0 1 force");
								}
							}
							// Each pulse also deals area damage of 10 * carga * multp over 0.9 *
							// difberserk around the target, with light knockback. The settings are
							// written just before the call, as for the other hits.
							entity.getPersistentData().m_128347_("Damage", 10 * carga * multp);
							entity.getPersistentData().m_128347_("Range", (difberserk * 0.9));
							entity.getPersistentData().m_128347_("effect", 9);
							entity.getPersistentData().m_128347_("knockback", 0.5);
							entity.getPersistentData().m_128379_("attack", false);
							RangeAttackProcedure.execute(world, entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"),
									entity.getPersistentData().m_128459_("z_pos"), entity);
						}
					}
					// Calls 22 to 30 only reapply the effects. From time 31 the idle animation is
					// played if the attachment is still worn, and "cnt3" and "skill" return to 0.
					// "cnt1" is not reset here.
					if (time > 30) {
						if (CAAMApi.hasAttachment(entity, "minepiece_all_blue:nidhoggr")) {
							{
								Entity _ent = entity;
								if ((_ent) != null && !(_ent).m_9236_().m_5776_())
									CAAMApi.playAttachmentAnimServer((Entity) (_ent), "minepiece_all_blue:nidhoggr", "idle", 1,
											true, true);
							}
						}
						entity.getPersistentData().m_128347_("cnt3", 0);
						entity.getPersistentData().m_128347_("skill", 0);
					}
				}
			}
		}
	}
}
