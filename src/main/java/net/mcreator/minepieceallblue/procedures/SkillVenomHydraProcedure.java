/*
 * Runs one tick of a hydra-summoning skill, driven by counters in the user's persistent data.
 * While PRESS_Z is held and cnt6 is 0, cnt1 charges cnt2 in stages up to 6 and particles are
 * emitted each tick. With Judgement of Hell, three HYDRA entities spawn behind the user as
 * charging starts. On release, cnt6 latches to 1 and, without that effect, one HYDRA spawns at an
 * offset from the user's facing, carrying the charge. cnt3 then counts release ticks until 40,
 * when skill is reset to 0.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepiece.procedures.SetRangedAmmoProcedure;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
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
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import virtuoel.pehkui.api.ScaleTypes;

public class SkillVenomHydraProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {

		if (entity == null)
			return;

		double spawnSide = 0;
		double hp = 0;
		double range = 0;
		double yaw = 0;
		double pitch = 0;
		double fromYaw = 0;

		double angle = 0;

		double forwardOffset = 0;
		double upOffset = 0;
		double sideOffset = 0;

		double rightX = 0;
		double rightZ = 0;

		String venomParticle = "";
		Entity entityInstance = null;

		Vec3 Forward = Vec3.f_82478_;

		Vec3 up = Vec3.f_82478_;

		Vec3 pos = Vec3.f_82478_;
		// Stays the zero vector until the charge branch assigns it, so any command built before
		// that gets a spread of 0 0 0.
		Vec3 particle_motion = Vec3.f_82478_;

		// Command prefix only; the spread, speed, count and "force" are appended at the call site.
		venomParticle = ("particle minepiece_all_blue:particle_venom_venom ~ ~ ~ ");

		if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_JUDGEMENT_OF_HELL.get())) {
			venomParticle = ("particle minepiece_all_blue:particle_venom_venom_pink ~ ~ ~ ");
		}

		// Particle origin at the user's mid-height; the release branch later overwrites it with
		// the hydra spawn point.
		pos = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_());
		// Example: a size of 1.6 gives a range of 2.0, which later means 3 particles per tick with
		// a spread of 0.6, 1.6, 0.6.
		range = ReturnEntitySizeProcedure.execute(entity) * 1.25;

		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 6, false, false));

		// Duration comes from COOLDOWN_TICKS, truncated to int and clamped at 0.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max(0, (int) entity.getPersistentData().m_128459_("COOLDOWN_TICKS")), (int) Math.max(0, 0), false, true, true));

		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.ATTACKING.get(), (int) Math.max(0, 5), (int) Math.max(0, 1)));

		fromYaw = Math.toRadians(entity.m_146908_());
		pitch = Math.toRadians(entity.m_146909_());

		// Unit look vector from yaw and pitch; yaw 0 and pitch 0 give (0, 0, 1).
		Forward = new Vec3(Math.sin(fromYaw) * (-1) * Math.cos(pitch), Math.sin(pitch) * (-1.0), Math.cos(fromYaw) * Math.cos(pitch));

		// Horizontal axis perpendicular to the facing, used with sideOffset.
		rightX = Math.cos(fromYaw);
		rightZ = Math.sin(fromYaw);

		// Perpendicular to Forward: their dot product reduces to sin p cos p minus sin p cos p,
		// which is 0, so the offsets below move along independent axes.
		up = new Vec3(Math.sin(pitch) * -1.0 * Math.sin(fromYaw), Math.cos(pitch), Math.sin(pitch) * Math.cos(fromYaw));

		// Pushes the spawn point further along minus up as the charge grows; with height 1.8 and
		// cnt2 6, 0.45 + 0.75 + 1.5 = 2.7, times -0.75 gives -2.025.
		upOffset = -0.75 * (entity.m_20206_() * 0.25 + 0.75 + entity.getPersistentData().m_128459_("cnt2") * 0.25);
		forwardOffset = 0.5;
		sideOffset = entity.m_20206_() * -0.25;

		// Once cnt6 is 1, holding the key again falls into the release branch, so each charge runs
		// only once until cnt6 is cleared.
		if (entity.getPersistentData().m_128471_("PRESS_Z") && entity.getPersistentData().m_128459_("cnt6") == 0) {
			// cnt1 rises by 2 per tick and the stage advances on the tick after it reaches 20, so
			// each cnt2 stage takes 11 ticks.
			if (entity.getPersistentData().m_128459_("cnt1") >= 20) {
				if (entity.getPersistentData().m_128459_("cnt2") < 5) {
					{
						entity.getPersistentData().m_128347_("cnt1", 0);
						entity.getPersistentData().m_128347_("cnt2", (entity.getPersistentData().m_128459_("cnt2") + 1));
					}
				} else if (entity.getPersistentData().m_128459_("cnt2") == 5) {
					// Bumps cnt2 to 6 only once; at 6 neither branch matches, so charging stops
					// and the explosion is not repeated.
					entity.getPersistentData().m_128347_("cnt2", (entity.getPersistentData().m_128459_("cnt2") + 1));

					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(pos.m_7096_(), pos.m_7098_(), pos.m_7094_()), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
								_level.m_7654_(), null).m_81324_(),
								"particle minecraft:explosion ~ ~ ~ " + particle_motion.m_7096_() + " " + particle_motion.m_7098_() + " " + particle_motion.m_7094_() + " 0.1 1 force");

					// On the server the sound is broadcast to nearby players; on the client it is
					// played locally.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y + entity.m_20206_() * 0.5, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y + entity.m_20206_() * 0.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			} else {
				entity.getPersistentData().m_128347_("cnt1", (entity.getPersistentData().m_128459_("cnt1") + 2));
			}
			// Spread scales with range; the count below is range + 1.5 truncated, so a range of
			// 2.0 gives 3 particles.
			particle_motion = new Vec3((0.15 * range) * 2, (0.4 * range) * 2, (0.15 * range) * 2);

			// Crit particles mark the charging stages 0 to 5; once full at 6, the venom particle
			// (pink under Judgement of Hell) is used.
			if (entity.getPersistentData().m_128459_("cnt2") <= 5) {
				for (int index0 = 0; index0 < (int) (1 * (range + 1.5)); index0++) {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(pos.m_7096_(), pos.m_7098_(), pos.m_7094_()), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
								_level.m_7654_(), null).m_81324_(),
								"particle minecraft:crit ~ ~ ~ " + particle_motion.m_7096_() + " " + particle_motion.m_7098_() + " " + particle_motion.m_7094_() + " 0 1 force");
				}
			} else {
				for (int index1 = 0; index1 < (int) (1 * (range + 1.5)); index1++) {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(pos.m_7096_(), pos.m_7098_(), pos.m_7094_()), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
								_level.m_7654_(), null).m_81324_(),
								venomParticle + (particle_motion.m_7096_()) + " " + (particle_motion.m_7098_()) + " " + (particle_motion.m_7094_()) + " 0.05 1 force");
				}
			}

			// -2 means no spawn this tick; only the check below can raise it.
			spawnSide = -2;

			if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_JUDGEMENT_OF_HELL.get())) {
				// cnt1 is 2 with cnt2 at 0 only on the first held tick from cleared counters, so
				// the roar and the three hydras happen once per charge.
				if (entity.getPersistentData().m_128459_("cnt2") == 0 && entity.getPersistentData().m_128459_("cnt1") == 2) {
					spawnSide = 0;
				}

				if ((spawnSide > -2)) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minepiece_all_blue:dragon_roar")), SoundSource.NEUTRAL, 0.8f, 1.3f);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minepiece_all_blue:dragon_roar")), SoundSource.NEUTRAL, 0.8f, 1.3f, false);
						}
					}

					// Three hydras (left, centre, right) spawned behind the user
					if (world instanceof ServerLevel _level) {
						// index2 runs -1, 0, 1 and is stored as sideOffset, which is all that
						// tells the three hydras apart, since they share one spawn point.
						for (int index2 = -1; index2 <= 1; index2++) {
							Entity ent = MinepieceAllBlueModEntities.HYDRA.get().m_20615_(_level);

							if (ent != null) {

								if (ent instanceof Mob _mob)
									_mob.m_21557_(true);

								SetRangedAmmoProcedure.execute(entity, ent);
								// The hydra gets the user's height as SIZE rather than a size of
								// its own.
								ent.getPersistentData().m_128347_("SIZE", entity.m_20206_());

								ent.getPersistentData().m_128347_("cnt5", 2);
								ent.getPersistentData().m_128347_("sideOffset", (index2));

								ent.getPersistentData().m_128379_("judgement", true);

								// A living user uses the f_20883_ field instead of the view yaw.
								double spawnYaw = Math.toRadians(entity instanceof LivingEntity living ? living.f_20883_ : entity.m_146908_());
								double backDistance = 4 * ScaleTypes.WIDTH.getScaleData(entity).getTargetScale();
								// The facing is (-sin, cos), so adding (+sin, -cos) places the
								// hydras behind the user; at width scale 1 they appear 4 blocks
								// back, 0.2 above y, with pitch -90.
								ent.m_7678_(x + Math.sin(spawnYaw) * backDistance, y + 0.2, z - Math.cos(spawnYaw) * backDistance, (float) Math.toDegrees(spawnYaw), -90);

								_level.m_7967_(ent);
							}
						}
					}
				}
			}
		} else {
			// Latching cnt6 makes the roar and the single spawn happen on the first release tick
			// only.
			if (entity.getPersistentData().m_128459_("cnt6") == 0) {
				{
					entity.getPersistentData().m_128347_("cnt6", 1);
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minepiece_all_blue:dragon_roar")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minepiece_all_blue:dragon_roar")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}

				// Start at 0.55 of the user's height, then move along the side axis, Forward by
				// 0.5 and up by upOffset, so the point drops lower as cnt2 grows.
				pos = new Vec3(entity.m_20185_() + rightX * sideOffset + Forward.m_7096_() * forwardOffset + up.m_7096_() * upOffset, entity.m_20186_() + entity.m_20206_() * 0.55 + Forward.m_7098_() * forwardOffset + up.m_7098_() * upOffset,
						entity.m_20189_() + rightZ * sideOffset + Forward.m_7094_() * forwardOffset + up.m_7094_() * upOffset);

				if (world instanceof ServerLevel _level) {

					// Without Judgement of Hell a single hydra is spawned at the computed offset
					if (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_JUDGEMENT_OF_HELL.get()))) {
						entityInstance = MinepieceAllBlueModEntities.HYDRA.get().m_20615_(_level);

						if (entityInstance != null) {
							yaw = entity.m_146908_();
							pitch = entity.m_146909_();

							if (entityInstance instanceof Mob _mob)
								_mob.m_21557_(true);

							SetRangedAmmoProcedure.execute(entity, entityInstance);
							entityInstance.getPersistentData().m_128347_("yaw", yaw);
							entityInstance.getPersistentData().m_128347_("pitch", pitch);
							entityInstance.getPersistentData().m_128347_("SIZE", entity.m_20206_());
							// The hydra carries the charge level reached before release.
							entityInstance.getPersistentData().m_128347_("cnt2", entity.getPersistentData().m_128459_("cnt2"));

							// Example: with no boosting effect and cnt2 at 6, 15 + 0 + 1 + 1.5 =
							// 17.5; an effect amplifier of 2 adds 10, giving 27.5.
							hp = 15 + (entity instanceof LivingEntity _livEnt2 && _livEnt2.m_21023_(MobEffects.f_19600_) ? _livEnt2.m_21124_(MobEffects.f_19600_).m_19564_() : 0) * 5
									+ 1 + entity.getPersistentData().m_128459_("cnt2") * 0.25;

							if (entityInstance instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(Attributes.f_22276_))
								_livEnt.m_21051_(Attributes.f_22276_).m_22100_(hp);

							// Starts the hydra at full health by reading back the new attribute
							// value, or 0 if it has no such attribute.
							if (entityInstance instanceof LivingEntity _entity)
								_entity.m_21153_((float) (entityInstance instanceof LivingEntity _livEnt3 && _livEnt3.m_21204_().m_22171_(Attributes.f_22276_)
										? _livEnt3.m_21051_(Attributes.f_22276_).m_22115_()
										: 0));

							// Writes the user's yaw and pitch into every rotation field, so the
							// hydra's current and previous rotations agree from the first tick.
							Entity _ent = entityInstance;
							_ent.m_146922_((float) yaw);
							_ent.m_146926_((float) pitch);
							_ent.m_5618_(_ent.m_146908_());
							_ent.m_5616_(_ent.m_146908_());
							_ent.f_19859_ = _ent.m_146908_();
							_ent.f_19860_ = _ent.m_146909_();
							if (_ent instanceof LivingEntity _entity) {
								_entity.f_20884_ = _entity.m_146908_();
								_entity.f_20886_ = _entity.m_146908_();
							}

							// Moves the hydra to the computed offset point with the same yaw and
							// pitch.
							entityInstance.m_7678_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), (float) yaw, (float) pitch);

							// This branch runs only when the user lacks Judgement of Hell, so
							// judgement is stored as false here.
							entityInstance.getPersistentData().m_128379_("judgement", entity instanceof LivingEntity _livEnt4 && _livEnt4.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_JUDGEMENT_OF_HELL.get()));

							_level.m_7967_(entityInstance);
						}
					}
				}
			}

			// The effect is reapplied for release ticks with cnt3 from 0 to 39; on the tick cnt3
			// reads 40 the skill is cleared.
			if (entity.getPersistentData().m_128459_("cnt3") < 40) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 7, false, false));
			} else {
				entity.getPersistentData().m_128347_("skill", 0);
			}

			entity.getPersistentData().m_128347_("cnt3", (entity.getPersistentData().m_128459_("cnt3") + 1));

			{
				// Each release tick, a zero vector is set as motion and applied as a self move,
				// and both flags are set.
				Vec3 _vec3 = new Vec3(0, 0, 0);
				entity.m_20256_(_vec3);
				entity.m_6478_(MoverType.SELF, _vec3);
				if (true) {
					entity.f_19812_ = true;
					entity.f_19864_ = true;
				}
			}
		}
	}
}
