/*
 * Runs one tick of a charge-and-release punch skill for an entity, driven by counters in its
 * persistent data. While PRESS_Z is set and cnt6 is still 0, cnt1 and cnt2 build up charge levels.
 * During charging it emits crit particles, gives an explosion cue at full charge and spawns a
 * BounceManArmEntity beside the entity on the first tick. Otherwise the release branch plays the
 * punch animations and a ring of poof particles once, sets cnt6, holds the entity still and sets
 * skill to 0 after 25 release calls. Every call ends by moving the entity's own arms within 4
 * blocks to a point beside it, either feeding them charge data or switching them to the punch
 * animation.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepiece.procedures.SetRangedAmmoProcedure;
import net.mcreator.minepieceallblue.entity.BounceManArmEntity;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;

public class SkillKingKongProcedure {
	/**
	 * x, y, z are used only as sound positions; all particle and arm placement uses the entity's
	 * own position instead.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity _ent = null;
		Vec3 pos = Vec3.f_82478_;
		Vec3 particle_motion = Vec3.f_82478_;
		Vec3 Forward = Vec3.f_82478_;
		Vec3 up = Vec3.f_82478_;
		double speed = 0;
		double range = 0;
		double yaw = 0;
		double pitch = 0;
		double hp = 0;
		double angle = 0;
		double upOffset = 0;
		double rightX = 0;
		double sideOffset = 0;
		double forwardOffset = 0;
		double rightZ = 0;
		// pos starts at the entity's mid-height, where the charging particles and the full-charge
		// explosion appear; arm placement later overwrites it.
		pos = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_());
		// range scales with entity size, e.g. a size of 2 gives 2.5, and later sets particle
		// counts, particle spread and the arm's side distance.
		range = ReturnEntitySizeProcedure.execute(entity) * 1.25;
		// This effect (amplifier 6) is re-added on each call with a 20-tick duration, so it lasts
		// only while the skill keeps being called.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, (int) (4 + 2), false, false));
		// The cooldown lasts COOLDOWN_TICKS, clamped to at least 0, and is refreshed on every call
		// rather than once at the end.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), (int) Math.max(0, entity.getPersistentData().m_128459_("COOLDOWN_TICKS")), (int) Math.max(0, 0), false, true, true));
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.ATTACKING.get(), (int) Math.max(0, 5), (int) Math.max(0, 1)));
		// Local basis from the entity's look direction, used to place the arm beside it
		yaw = Math.toRadians(entity.m_146908_());
		pitch = Math.toRadians(entity.m_146909_());
		// Forward is the unit look vector, and (rightX, 0, rightZ) is the horizontal unit vector
		// at right angles to it, since their dot product cancels to 0; up also has a zero dot
		// product with Forward.
		Forward = new Vec3(Math.sin(yaw) * -1 * Math.cos(pitch), Math.sin(pitch) * -1, Math.cos(yaw) * Math.cos(pitch));
		rightX = Math.cos(yaw);
		rightZ = Math.sin(yaw);
		up = new Vec3(Math.sin(pitch) * -1 * Math.sin(yaw), Math.cos(pitch), Math.sin(pitch) * Math.cos(yaw));
		upOffset = 0;
		forwardOffset = 0.5;
		// With upOffset 0 the up vector drops out; the arm sits 0.5 ahead and 2 + range/2 along
		// the negative side axis, e.g. range 2.5 gives sideOffset -3.25.
		sideOffset = -2 + range * 0.5 * -1;
		// Charging while Z is held; otherwise the punch is released
		if (entity.getPersistentData().m_128471_("PRESS_Z") && entity.getPersistentData().m_128459_("cnt6") == 0) {
			// Each level needs cnt1 to climb 0, 2, … 20 (ten calls) plus one more call that resets
			// it, so levels 0 to 5 take 11 calls each; at cnt2 5 with cnt1 at 20 it moves to 6
			// once, and after that neither branch changes the counters.
			if (entity.getPersistentData().m_128459_("cnt1") >= 20) {
				if (entity.getPersistentData().m_128459_("cnt2") < 5) {
					entity.getPersistentData().m_128347_("cnt1", 0);
					entity.getPersistentData().m_128347_("cnt2", entity.getPersistentData().m_128459_("cnt2") + 1);
				} else if (entity.getPersistentData().m_128459_("cnt2") == 5) {
					entity.getPersistentData().m_128347_("cnt2", entity.getPersistentData().m_128459_("cnt2") + 1);
					// particle_motion is still zero at this point, so the explosion spawns with no
					// spread at pos.
					if (world instanceof ServerLevel _level) {
						// The particle is spawned by running a particle command from a level-4
						// source placed at pos, so ~ ~ ~ resolves to pos.
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(pos.m_7096_(), pos.m_7098_(), pos.m_7094_()), Vec2.f_82462_, _level, 4, "",
								Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("particle minecraft:explosion ~ ~ ~ " + particle_motion.m_7096_() + " " + (particle_motion.m_7098_()) + " " + particle_motion.m_7094_() + " " + 0.1 + " 1 " + "force"));
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y + entity.m_20206_() * 0.5, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y + entity.m_20206_() * 0.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			} else {
				entity.getPersistentData().m_128347_("cnt1", entity.getPersistentData().m_128459_("cnt1") + 2);
			}
			// Spread grows with range: range 2.5 gives deltas (0.75, 2, 0.75), and the loop issues
			// (int)(range + 1.5) commands, which is 4 for that range.
			particle_motion = new Vec3(0.15 * range * 2, 0.4 * range * 2, 0.15 * range * 2);
			// cnt2 exceeds 5 only after full charge, so the particle switches from crit to
			// enchanted_hit as the fully charged cue.
			if (entity.getPersistentData().m_128459_("cnt2") <= 5) {
				for (int index0 = 0; index0 < (int) (1 * (range + 1.5)); index0++) {
					if (world instanceof ServerLevel _level) {
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(pos.m_7096_(), pos.m_7098_(), pos.m_7094_()), Vec2.f_82462_, _level, 4, "",
								Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("particle minecraft:crit ~ ~ ~ " + particle_motion.m_7096_() + " " + (particle_motion.m_7098_()) + " " + particle_motion.m_7094_() + " 0 1 " + "force"));
					}
				}
			} else {
				for (int index1 = 0; index1 < (int) (1 * (range + 1.5)); index1++) {
					if (world instanceof ServerLevel _level) {
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(pos.m_7096_(), pos.m_7098_(), pos.m_7094_()), Vec2.f_82462_, _level, 4, "",
								Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("particle minecraft:enchanted_hit ~ ~ ~ " + particle_motion.m_7096_() + " " + (particle_motion.m_7098_()) + " " + particle_motion.m_7094_() + " " + 0.05 + " 1 " + "force"));
					}
				}
			}
			// First charge tick: play the charge sound and animation and spawn the arm
			if (entity.getPersistentData().m_128459_("cnt2") == 0 && entity.getPersistentData().m_128459_("cnt1") == 2) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minepiece_all_blue:gear_4_charge")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minepiece_all_blue:gear_4_charge")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				{
					Entity _ent2 = entity;
					if (_ent2 != null && !_ent2.m_9236_().m_5776_()) {
						CAAMApi.playAttachmentAnimServer(_ent2, "minepiece_all_blue:bounce_man", "giant_punch_charge", 1, true, true);
					}
				}
				{
					Entity _ent2 = entity;
					if (_ent2 != null && !_ent2.m_9236_().m_5776_()) {
						CAAMApi.playAttachmentAnimServer(_ent2, "minepiece_all_blue:bounce_man_player", "giant_punch_charge", 1, true, true);
					}
				}
				// The arm's spawn point uses the basis above at 0.75 of the entity's height.
				pos = new Vec3(entity.m_20185_() + (1) * rightX * sideOffset + Forward.m_7096_() * forwardOffset + up.m_7096_() * upOffset,
						entity.m_20186_() + entity.m_20206_() * (0.75) + Forward.m_7098_() * forwardOffset + up.m_7098_() * upOffset,
						entity.m_20189_() + (1) * rightZ * sideOffset + Forward.m_7094_() * forwardOffset + up.m_7094_() * upOffset);
				if (world instanceof ServerLevel _level) {
					_ent = MinepieceAllBlueModEntities.BOUNCE_MAN_ARM.get().m_20615_(_level);
					if (_ent != null) {
						// yaw and pitch are reused here in degrees for the arm's rotation; the
						// radian basis has already been computed from them.
						yaw = (double) entity.m_146908_();
						pitch = (double) entity.m_146909_();
						if (_ent instanceof Mob living) {
							living.m_21557_(true);
						}
						SetRangedAmmoProcedure.execute(entity, _ent);
						_ent.m_146922_((float) yaw);
						_ent.m_146926_((float) pitch);
						_ent.m_5618_(_ent.m_146908_());
						_ent.m_5616_(_ent.m_146908_());
						_ent.f_19859_ = _ent.m_146908_();
						_ent.f_19860_ = _ent.m_146909_();
						if (_ent instanceof LivingEntity living) {
							living.f_20884_ = living.m_146908_();
							living.f_20886_ = living.m_146908_();
						}
						if (_ent instanceof BounceManArmEntity animatable)
							animatable.setAnimation("charge");
						// Position and rotation are set before the arm is added to the level.
						_ent.m_7678_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), (float) yaw, (float) pitch);
						_level.m_7967_(_ent);
					}
				}
			}
		} else {
			// This runs only on the first release call, since cnt6 is set just below and never
			// lowered in this method.
			if (entity.getPersistentData().m_128459_("cnt6") == 0) {
				{
					Entity _ent2 = entity;
					if (_ent2 != null && !_ent2.m_9236_().m_5776_()) {
						CAAMApi.playAttachmentAnimServer(_ent2, "minepiece_all_blue:bounce_man", "giant_punch", 1, true, true);
					}
				}
				{
					Entity _ent2 = entity;
					if (_ent2 != null && !_ent2.m_9236_().m_5776_()) {
						CAAMApi.playAttachmentAnimServer(_ent2, "minepiece_all_blue:bounce_man_player", "giant_punch", 1, true, false);
					}
				}
				// Emits (int)(10 * range) poof particles, e.g. 25 for range 2.5.
				for (int index2 = 0; index2 < (int) (5 * range * 2); index2++) {
					angle = (Mth.m_216263_(RandomSource.m_216327_(), 0, 2 * Math.PI));
					// Each particle gets a random horizontal direction with a small upward part;
					// with count 0 in the command, the delta acts as a direction and the next
					// number as its speed, 0.5 to 0.9 plus 0.8 * range.
					particle_motion = new Vec3(Math.cos(angle), Mth.m_216263_(RandomSource.m_216327_(), 0.05, 0.4), Math.sin(angle));
					if (world instanceof ServerLevel _level) {
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(entity.m_20185_(), entity.m_20186_() + 0.1, entity.m_20189_()), Vec2.f_82462_, _level, 4,
								"", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("/particle minecraft:poof ~ ~ ~ " + particle_motion.m_7096_() + " " + (particle_motion.m_7098_()) + " " + particle_motion.m_7094_() + " "
										+ (Mth.m_216263_(RandomSource.m_216327_(), 0.5, 0.9) + range * 0.8) + " 0 " + "force"));
					}
				}
			}
			// A non-zero cnt6 keeps later calls in this branch even if PRESS_Z is set again, and
			// makes the arms below switch to punch.
			entity.getPersistentData().m_128347_("cnt6", 2.5);
			// cnt3 is read before its increment, so values 0 through 24 give 25 calls with the
			// amplifier-7 effect; on the 26th call skill is set to 0.
			if (entity.getPersistentData().m_128459_("cnt3") < 25) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, (int) (7), false, false));
			} else {
				entity.getPersistentData().m_128347_("skill", 0);
			}
			entity.getPersistentData().m_128347_("cnt3", entity.getPersistentData().m_128459_("cnt3") + 1);
			{
				// Zeroing the velocity and making a zero move pins the entity in place on every
				// release call.
				Vec3 _setval = new Vec3(0, 0, 0);
				entity.m_20256_(_setval);
				entity.m_6478_(MoverType.SELF, _setval);
				entity.f_19812_ = true;
				entity.f_19864_ = true;
			}
		}
		yaw = Math.toRadians(entity.m_146908_());
		pitch = Math.toRadians(entity.m_146909_());
		// This is recomputed with the basis from the top of the method, so the arms follow the
		// entity's position and the look direction sampled on this call.
		pos = new Vec3(entity.m_20185_() + (1) * rightX * sideOffset + Forward.m_7096_() * forwardOffset + up.m_7096_() * upOffset,
				entity.m_20186_() + entity.m_20206_() * (0.75) + Forward.m_7098_() * forwardOffset + up.m_7098_() * upOffset,
				entity.m_20189_() + (1) * rightZ * sideOffset + Forward.m_7094_() * forwardOffset + up.m_7094_() * upOffset);
		// Keep the owner's arm entities attached to the computed position
		{
			Vec3 _center = new Vec3(pos.m_7096_(), pos.m_7098_(), pos.m_7094_());
			// Searches a box inflated by 4 around the arm point, sorted nearest first; only arms
			// owned by this entity are changed.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// Ownership is matched by comparing the arm's OWNER_UUID string tag with the
				// entity's UUID string.
				if (entityiterator instanceof BounceManArmEntity && entityiterator.getPersistentData().m_128461_("OWNER_UUID").equals(entity.m_20149_())) {
					// During release, each owned arm gets cnt6 = 1 and the punch animation;
					// otherwise it receives the owner's rotation, height as SIZE, charge level
					// cnt2 and a reset cnt7.
					if (entity.getPersistentData().m_128459_("cnt6") >= 1) {
						entityiterator.getPersistentData().m_128347_("cnt6", 1);
						if (entityiterator instanceof BounceManArmEntity animatable)
							animatable.setAnimation("punch");
					} else {
						yaw = (double) entity.m_146908_();
						pitch = (double) entity.m_146909_();
						entityiterator.getPersistentData().m_128347_("yaw", yaw);
						entityiterator.getPersistentData().m_128347_("pitch", pitch);
						entityiterator.getPersistentData().m_128347_("SIZE", (double) entity.m_20206_());
						entityiterator.getPersistentData().m_128347_("cnt2", entity.getPersistentData().m_128459_("cnt2"));
						entityiterator.getPersistentData().m_128347_("cnt7", 0);
						// hp is 16, plus 5 per unit of the owner's effect value, plus 0.25 per
						// charge level; e.g. with no such effect and cnt2 = 4, hp = 15 + 0 + 1 + 1
						// = 17.
						hp = 15 + (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19600_) ? _livEnt.m_21124_(MobEffects.f_19600_).m_19564_() : 0) * 5 + 1
								+ entity.getPersistentData().m_128459_("cnt2") * 0.25;
						// hp is written only if the arm has the Attributes.f_22276_ attribute; the
						// next step copies that attribute's value into the arm, or 0 if the
						// attribute is absent.
						if (entityiterator instanceof LivingEntity _livingEntity14 && _livingEntity14.m_21204_().m_22171_(Attributes.f_22276_))
							_livingEntity14.m_21051_(Attributes.f_22276_).m_22100_(hp);
						if (entityiterator instanceof LivingEntity _entity)
							_entity.m_21153_((float) (entityiterator instanceof LivingEntity _livingEntity31 && _livingEntity31.m_21204_().m_22171_(Attributes.f_22276_) ? _livingEntity31.m_21051_(Attributes.f_22276_).m_22115_() : 0));
						entityiterator.m_146922_((float) yaw);
						entityiterator.m_146926_((float) pitch);
						entityiterator.m_5618_(entityiterator.m_146908_());
						entityiterator.m_5616_(entityiterator.m_146908_());
						entityiterator.f_19859_ = entityiterator.m_146908_();
						entityiterator.f_19860_ = entityiterator.m_146909_();
						if (entityiterator instanceof LivingEntity living) {
							living.f_20884_ = living.m_146908_();
							living.f_20886_ = living.m_146908_();
						}
					}
					// The arm is moved to the arm point on every call in both phases, so it tracks
					// the entity while charging and while releasing.
					entityiterator.m_6021_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_());
					if (entityiterator instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), entityiterator.m_146908_(), entityiterator.m_146909_());
				}
			}
		}
	}
}
