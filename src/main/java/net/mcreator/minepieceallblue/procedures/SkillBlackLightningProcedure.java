/*
 * Runs one call of a three-stage black-lightning dash slash, with all progress kept in the
 * entity's persistent data: cnt3 picks the stage, cnt1 counts calls within it and cnt6 holds
 * charge. Stage 0 slows the caster and builds charge while PRESS_Z is held, then saves the facing
 * and start position. Stage 1 probes up to nine steps ahead, hitting around each point, and either
 * teleports the caster in front of the first target it may attack or launches it forward. Stage 2
 * holds the caster and, on its sixth call, strikes along the line from start to current position
 * before setting skill to 0.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.init.MinepieceModSounds;
import net.mcreator.minepiece.procedures.LogicAttackProcedure;
import net.mcreator.minepiece.procedures.LogicCanUseHaoshokuHakiWearProcedure;
import net.mcreator.minepiece.procedures.PlayAnimationProcedure;
import net.mcreator.minepiece.procedures.RangeAttackProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMCoreAPI;

public class SkillBlackLightningProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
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
		double len = 0;
		double n = 0;
		double i = 0;
		double px = 0;
		double py = 0;
		double pz = 0;
		double found = 0;
		double wall = 0;
		double tx = 0;
		double ty = 0;
		double tz = 0;
		double tw = 0;
		// Runs on every call, client or server side, so the combat cooldown effect keeps being
		// refreshed to COOLDOWN_TICKS for the whole skill. A negative stored value is clamped to
		// 0.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME_COMBAT.get(),
					Math.max(0, (int) entity.getPersistentData().m_128459_("COOLDOWN_TICKS")), Math.max(0, 0), false, true, true));
		// Everything below runs only on the server side.
		if (!world.m_5776_() && entity != null) {
			{
				// hs scales particle spread by body height: a 1.8-tall entity gives 1.0, a
				// 0.5-tall one gives 0.28, which is raised to the 0.3 floor.
				range = ReturnEntitySizeProcedure.execute(entity);
				hs = Math.max(entity.m_20206_() / 1.8, 0.3);
			}
			buff = 1.0;
			// Damage is multiplied by 1.3 when the haoshoku check passes.
			if (LogicCanUseHaoshokuHakiWearProcedure.execute(entity)) {
				buff = 1.3;
			}
			// cnt6 is capped at 5, so charge stays between 1.0 and 1.5. With full charge and the
			// haki buff, stage 1 damage is 8 × 1.5 × 1.3 = 15.6.
			charge = 1.0 + entity.getPersistentData().m_128459_("cnt6") * 0.1;
			{
				cx = entity.m_20185_();
				cy = entity.m_20186_();
				cz = entity.m_20189_();
				cyc = cy + entity.m_20206_() * 0.5;
				// Horizontal length of the look vector, floored at 0.01 so the divisions below
				// never divide by zero when looking straight up or down.
				d = Math.max(Math.sqrt(entity.m_20154_().f_82479_ * entity.m_20154_().f_82479_ + entity.m_20154_().f_82481_ * entity.m_20154_().f_82481_), 0.01);
				fx = entity.m_20154_().f_82479_ / d;
				fz = entity.m_20154_().f_82481_ / d;
			}
			// Clears accumulated fall distance on every server-side call.
			entity.f_19789_ = 0;
			// COOLDOWN
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(),
						Math.max(0, (int) entity.getPersistentData().m_128459_("COOLDOWN_TICKS")), Math.max(0, 0), false, true, true));
			// STAGE 1
			entity.getPersistentData().m_128347_("cnt1", (entity.getPersistentData().m_128459_("cnt1") + 1));
			t = entity.getPersistentData().m_128459_("cnt1");
			// The stage is read once here, so a stage change made later in this call only takes
			// effect on the next call.
			stage = entity.getPersistentData().m_128459_("cnt3");
			if (stage == 0) {
				// Heavy slowness, amplifier 4 for 5 calls' worth of ticks, is reapplied on each
				// call so the caster stays nearly rooted while charging.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 4, false, false));
				if (t == 1) {
					// Charge restarts from 0 at the start of the charge stage. The charge
					// multiplier above was already computed from the earlier value.
					entity.getPersistentData().m_128347_("cnt6", 0);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_6263_(null, cx, cy, cz,
									MinepieceModSounds.HAKI_HAOSHOKU.get(), SoundSource.NEUTRAL, 1, 1.4f);
						} else {
							_level.m_7785_(cx, cy, cz, MinepieceModSounds.HAKI_HAOSHOKU.get(), SoundSource.NEUTRAL, 1,
									1.4f, false);
						}
					}
				}
				// Players get the hold animation through CAAM, which is started only if it is not
				// already playing. Other entities have their animation attributes set and
				// PlayAnimationProcedure rerun at t = 1, 11, 21 and so on.
				if (entity instanceof Player) {
					if (entity == null || !CAAMCoreAPI.isPlayerAnimationPlaying(entity, "minepiece_all_blue:shamrock_hold_iai")) {
						if (entity != null) {
							CAAMCoreAPI.startPlayerAnimation(entity, "minepiece_all_blue:shamrock_hold_iai");
						}
					}
				} else if (t == 1 || (t % 10 == 1)) {
					if (entity instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
						_livEnt.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-25);
					if (entity instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
						_livEnt.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(6);
					PlayAnimationProcedure.execute(world, entity);
				}
				// Charge rises by 0.125 per call while Z is held, so it goes from 0 to the cap of
				// 5 in 40 calls. The < 5 check means the full-charge sound plays once.
				if (entity.getPersistentData().m_128471_("PRESS_Z") && entity.getPersistentData().m_128459_("cnt6") < 5) {
					entity.getPersistentData().m_128347_("cnt6", Math.min(entity.getPersistentData().m_128459_("cnt6") + 0.125, 5));
					if (entity.getPersistentData().m_128459_("cnt6") >= 5 && world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_6263_(null, cx, cy, cz, MinepieceModSounds.STRONG_HIT.get(), SoundSource.NEUTRAL,
									2, 1.4f);
						} else {
							_level.m_7785_(cx, cy, cz, MinepieceModSounds.STRONG_HIT.get(), SoundSource.NEUTRAL, 2,
									1.4f, false);
						}
					}
				}
				// Every third call, a particle command is run from a silent server command source
				// at mid-body height. The count is 1 + cnt6 rounded: cnt6 = 2.5 gives 4 particles.
				if (t % 3 == 0 && world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(cx, cyc, cz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("particle minepiece:particle_thunder_black ~ ~ ~ " + 0.55 * hs + " " + 0.55 * hs + " " + 0.55 * hs + " 0.05 "
									+ (Math.round(1 + entity.getPersistentData().m_128459_("cnt6"))) + " force"));
				if (t % 8 == 0 && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_6263_(null, cx, cy, cz, MinepieceModSounds.ELECTRIC_SHORT.get(), SoundSource.NEUTRAL,
								0.6f, 1.6f);
					} else {
						_level.m_7785_(cx, cy, cz, MinepieceModSounds.ELECTRIC_SHORT.get(), SoundSource.NEUTRAL, 0.6f,
								1.6f, false);
					}
				}
				// Leaves the charge stage when Z is released after at least 8 calls, or after 60
				// calls in any case.
				if ((!entity.getPersistentData().m_128471_("PRESS_Z") && t >= 8) || t > 60) {
					entity.getPersistentData().m_128347_("cnt3", 1);
					entity.getPersistentData().m_128347_("cnt1", 0);
					{
						// The look vector and the feet position are frozen here. Stage 1 steps and
						// pushes along this saved direction, and stage 2 draws its strike line
						// from this saved start.
						entity.getPersistentData().m_128347_("x_power", entity.m_20154_().f_82479_);
						entity.getPersistentData().m_128347_("y_power", entity.m_20154_().f_82480_);
						entity.getPersistentData().m_128347_("z_power", entity.m_20154_().f_82481_);
						entity.getPersistentData().m_128347_("x_pos", cx);
						entity.getPersistentData().m_128347_("y_pos", cy);
						entity.getPersistentData().m_128347_("z_pos", cz);
					}
					if (entity instanceof Player)
						if (entity != null) {
							CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:shamrock_hold_iai");
						}
				}
			}
			// STAGE 2
			if (stage == 1) {
				if (t == 1) {
					if (entity instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
						_livEnt.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-10);
					if (entity instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
						_livEnt.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(2);
					PlayAnimationProcedure.execute(world, entity);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_6263_(null, cx, cy, cz,
									MinepieceModSounds.SWORD_SWEEP.get(), SoundSource.NEUTRAL, 2, 0.7f);
						} else {
							_level.m_7785_(cx, cy, cz, MinepieceModSounds.SWORD_SWEEP.get(), SoundSource.NEUTRAL, 2,
									0.7f, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(cx, cyc, cz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
										.m_81324_(),
								("particle minepiece:particle_flash_red_small ~ ~ ~ " + 0.4 * hs + " " + 0.4 * hs + " " + 0.4 * hs + " 0.02 2 force"));
				}
				// SPEED BOOST
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.HIGH_SPEED.get(), Math.max(0, 5), Math.max(0, 0), false, false, false));
				// found and wall are cleared on each call, so every dash call probes from scratch.
				found = 0;
				wall = 0;
				{
					px = cx;
					py = cyc;
					pz = cz;
				}
				i = 0;
				// Up to nine steps, each adding the saved look vector, starting at chest height.
				// The probe stops at a block that counts as solid here.
				for (int index0 = 0; index0 < (int) (9); index0++) {
					px = px + entity.getPersistentData().m_128459_("x_power");
					py = py + entity.getPersistentData().m_128459_("y_power");
					pz = pz + entity.getPersistentData().m_128459_("z_power");
					if (world.m_8055_(BlockPos.m_274561_(px, py, pz)).m_60815_()) {
						wall = 1;
						break;
					}
					{
						// These keys are the parameters set for the RangeAttackProcedure call
						// below. Damage scales with charge and buff, and range with the caster's
						// size.
						entity.getPersistentData().m_128347_("Damage", (8 * charge * buff));
					}
					{
						entity.getPersistentData().m_128347_("Range", (8 * range));
					}
					{
						entity.getPersistentData().m_128347_("knockback", (0.4));
					}
					{
						entity.getPersistentData().m_128347_("x_knockback", (entity.getPersistentData().m_128459_("x_power") * 0.5));
					}
					{
						entity.getPersistentData().m_128347_("y_knockback", (0.2));
					}
					{
						entity.getPersistentData().m_128347_("z_knockback", (entity.getPersistentData().m_128459_("z_power") * 0.5));
					}
					{
						entity.getPersistentData().m_128347_("effect", (5));
					}
					{
						entity.getPersistentData().m_128379_("attack", (true));
					}
					RangeAttackProcedure.execute(world, px, py, pz, entity);
					{
						// The directional knockback is zeroed right after the attack, so other
						// attacks reading these keys do not inherit the dash push.
						entity.getPersistentData().m_128347_("x_knockback", 0);
					}
					{
						entity.getPersistentData().m_128347_("y_knockback", 0);
					}
					{
						entity.getPersistentData().m_128347_("z_knockback", 0);
					}
					{
						Vec3 _center = new Vec3(px, py, pz);
						// Gathers entities in a box extending 4 × range on each side of the probe
						// point, sorted nearest first, so the first one accepted is the closest
						// valid target.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(8 * range / 2), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							// The found flag makes only the first entity that LogicAttackProcedure
							// accepts, excluding the caster, become the dash target.
							if (found == 0 && (entityiterator != entity && entityiterator.m_6084_())) {
								if (LogicAttackProcedure.execute(world, entity, entityiterator)) {
									found = 1;
									tx = entityiterator.m_20185_();
									ty = entityiterator.m_20186_();
									tz = entityiterator.m_20189_();
									tw = entityiterator.m_20205_();
								}
							}
						}
					}
					// Trail particles appear on even steps only, which gives at most five bursts
					// over nine steps.
					if (i % 2 == 0 && world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(px, py, pz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
										.m_81324_(),
								("particle minepiece:particle_thunder_black ~ ~ ~ " + 0.5 * hs + " " + 0.5 * hs + " " + 0.5 * hs + " 0.05 2 force"));
					i = i + 1;
					// Stops probing once a target is locked.
					if (found == 1)
						break;
				}
				if (found == 1) {
					{
						Entity _ent = entity;
						// Places the caster just short of the target along the dash direction,
						// backed off by half of both widths plus 0.4. With two 0.6-wide bodies and
						// x_power 1, x1 = tx − 1.0, and the caster lands at the target's feet
						// height.
						double x1 = tx - entity.getPersistentData().m_128459_("x_power") * (tw * 0.5 + entity.m_20205_() * 0.5 + 0.4);
						double y1 = ty;
						double z1 = tz - entity.getPersistentData().m_128459_("z_power") * (tw * 0.5 + entity.m_20205_() * 0.5 + 0.4);
						_ent.m_6021_(x1, y1, z1);
						// A server player is also moved through its connection, so the client
						// agrees with the new position.
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_(x1, y1, z1, _ent.m_146908_(), _ent.m_146909_());
					}
					// The caster stops dead and is marked for a motion update, then the skill
					// moves straight to the strike stage.
					entity.m_20256_(new Vec3(0, 0, 0));
					entity.f_19864_ = true;
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(tx, ty + 1, tz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
										.m_81324_(),
								("particle minepiece:particle_flash_red ~ ~ ~ 0 0 0 0 1 force"));
					{
						entity.getPersistentData().m_128347_("cnt3", 2);
					}
					{
						entity.getPersistentData().m_128347_("cnt1", 0);
					}
				} else {
					{
						// With no target, the caster moves at nine times the saved look vector per
						// tick, which matches the nine-step probe distance.
						Vec3 _setval = new Vec3(entity.getPersistentData().m_128459_("x_power") * 9, entity.getPersistentData().m_128459_("y_power") * 9,
								entity.getPersistentData().m_128459_("z_power") * 9);
						entity.m_20256_(_setval);
					}
					entity.f_19864_ = true;
				}
				// Ends the dash after 8 calls or on hitting a wall. Horizontal motion is dropped
				// and only downward vertical speed is kept, so the caster can still fall.
				if (t >= 8 || wall == 1) {
					entity.getPersistentData().m_128347_("cnt3", 2);
					entity.getPersistentData().m_128347_("cnt1", 0);
					{
						entity.m_20256_(new Vec3(0, Math.min(entity.m_20184_().m_7098_(), 0), 0));
					}
					entity.f_19864_ = true;
				}
			}
			// STAGE 3
			if (stage == 2) {
				// For the first five calls of this stage the caster is held in place horizontally,
				// while gravity still applies.
				if (t < 6) {
					{
						entity.m_20256_(new Vec3(0, Math.min(entity.m_20184_().m_7098_(), 0), 0));
					}
					entity.f_19864_ = true;
				}
				// The start of the strike stage sets the final animation pose and plays a sword
				// sweep sound.
				if (t == 1) {
					if (entity instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
						_livEnt.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-5);
					if (entity instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
						_livEnt.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(0);
					PlayAnimationProcedure.execute(world, entity);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_6263_(null, cx, cy, cz,
									MinepieceModSounds.SWORD_SWEEP.get(), SoundSource.NEUTRAL, 1.2f, 1.3f);
						} else {
							_level.m_7785_(cx, cy, cz, MinepieceModSounds.SWORD_SWEEP.get(), SoundSource.NEUTRAL, 1.2f,
									1.3f, false);
						}
					}
				}
				// The strike fires once, on the sixth call of this stage.
				if (t == 6) {
					{
						// n is the number of strike points, spaced 1.5 apart along the saved
						// direction, plus one, capped at 50. For a 12-block dash, len / 1.5 = 8,
						// so n = 9.
						len = Math.sqrt((cx - entity.getPersistentData().m_128459_("x_pos")) * (cx - entity.getPersistentData().m_128459_("x_pos"))
								+ (cy - entity.getPersistentData().m_128459_("y_pos")) * (cy - entity.getPersistentData().m_128459_("y_pos"))
								+ (cz - entity.getPersistentData().m_128459_("z_pos")) * (cz - entity.getPersistentData().m_128459_("z_pos")));
						n = Math.min(Math.round(len / 1.5) + 1, 50);
					}
					i = 0;
					for (int index1 = 0; index1 < (int) (n); index1++) {
						{
							// The points start at the saved start position and follow the saved
							// look direction, at half body height. They do not follow the actual
							// path of the caster.
							px = entity.getPersistentData().m_128459_("x_pos") + entity.getPersistentData().m_128459_("x_power") * i * 1.5;
							py = entity.getPersistentData().m_128459_("y_pos") + entity.getPersistentData().m_128459_("y_power") * i * 1.5 + 0.5 * entity.m_20206_();
							pz = entity.getPersistentData().m_128459_("z_pos") + entity.getPersistentData().m_128459_("z_power") * i * 1.5;
						}
						{
							// Each point is a 14 × charge × buff hit with a radius of 5 × range
							// and an upward-only knockback of 0.6.
							entity.getPersistentData().m_128347_("Damage", (14 * charge * buff));
						}
						{
							entity.getPersistentData().m_128347_("Range", (5 * range));
						}
						{
							entity.getPersistentData().m_128347_("knockback", (0.6));
						}
						{
							entity.getPersistentData().m_128347_("x_knockback", (0));
						}
						{
							entity.getPersistentData().m_128347_("y_knockback", (0.6));
						}
						{
							entity.getPersistentData().m_128347_("z_knockback", (0));
						}
						{
							entity.getPersistentData().m_128347_("effect", (5));
						}
						{
							entity.getPersistentData().m_128379_("attack", (true));
						}
						RangeAttackProcedure.execute(world, px, py, pz, entity);
						{
							entity.getPersistentData().m_128347_("x_knockback", 0);
						}
						{
							entity.getPersistentData().m_128347_("y_knockback", 0);
						}
						{
							entity.getPersistentData().m_128347_("z_knockback", 0);
						}
						// The particle count per point is round(6 × hs), which is 6 for a
						// standard-height entity.
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(px, py, pz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
											.m_81324_(),
									("particle minepiece:particle_thunder_black ~ ~ ~ " + 0.9 * hs + " " + 0.9 * hs + " " + 0.9 * hs + " 0.3 " + (Math.round(6 * hs)) + " force"));
						if (i % 2 == 0 && world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(px, py, pz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
											.m_81324_(),
									("particle minepiece:particle_flash_red_small ~ ~ ~ " + 0.5 * hs + " " + 0.5 * hs + " " + 0.5 * hs + " 0.05 1 force"));
						i = i + 1;
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_6263_(null, cx, cy, cz,
									MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 2, 0.7f);
						} else {
							_level.m_7785_(cx, cy, cz, MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 2,
									0.7f, false);
						}
					}
					// The vanilla lightning thunder sound is looked up in the Forge registry by
					// its resource name.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(cx, cy, cz),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 1, 1.4f);
						} else {
							_level.m_7785_(cx, cy, cz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 1,
									1.4f, false);
						}
					}
					// A final large burst at the caster's mid-body: round(20 × hs) particles, 20
					// at hs = 1.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(cx, cyc, cz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
										.m_81324_(),
								("particle minepiece:particle_thunder_black ~ ~ ~ " + 1.2 * hs + " " + 1.2 * hs + " " + 1.2 * hs + " 0.5 " + (Math.round(20 * hs)) + " force"));
				}
				// Setting skill to 0 after 14 calls ends the skill. cnt1, cnt3 and cnt6 are not
				// cleared here.
				if (t >= 14) {
					entity.getPersistentData().m_128347_("skill", 0);
				}
			}
		}
	}
}
