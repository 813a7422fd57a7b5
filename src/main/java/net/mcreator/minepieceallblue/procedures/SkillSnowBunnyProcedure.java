/*
 * Runs one step of a snow-arm skill for a caster and is called over and over, with all progress
 * kept as numbers in the caster's persistent data. It picks a mode once through cnt8, builds a
 * facing frame from yaw and pitch, and then either winds up and charges through cnt1 and cnt2
 * while PRESS_Z is held, or runs a barrage. In the barrage, random side and height offsets for
 * each arm are stored in cnt5 and cnt4. Every call it emits snow particles where the arms are. On
 * spawn calls it creates SnowBunnyEntity instances that carry their offsets. It then re-aims every
 * nearby bunny carrying the caster's id at the block the caster is looking at.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.PlayAnimationProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepiece.procedures.SetRangedAmmoProcedure;
import net.mcreator.minepieceallblue.entity.SnowBunnyEntity;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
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
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class SkillSnowBunnyProcedure {
	/**
	 * Most locals get their real values further down. yaw and pitch hold radians for the vector
	 * math and are later reassigned to degrees for the spawned entity.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity entityInstance = null;
		Vec3 pos = Vec3.f_82478_;
		Vec3 particle_motion = Vec3.f_82478_;
		Vec3 Forward = Vec3.f_82478_;
		Vec3 up = Vec3.f_82478_;
		boolean spawnArm = false;
		double speed = 0;
		double range = 0;
		double yaw = 0;
		double pitch = 0;
		double hp = 0;
		double angle = 0;
		double rightX = 0;
		double rightZ = 0;
		double sideOffset = 0;
		double forwardOffset = 0;
		double upOffset = 0;
		double repeat = 0;
		// The mode is set only while cnt8 is still 0, so it stays fixed for the rest of the skill.
		// The caster's boolean check gives mode 2, otherwise mode 1.
		if (entity.getPersistentData().m_128459_("cnt8") == 0) {
			if (entity.m_6144_()) {
				entity.getPersistentData().m_128347_("cnt8", 2);
			} else {
				entity.getPersistentData().m_128347_("cnt8", 1);
			}
		}
		// Every offset bound and particle amount scales with this value: a size of 2 gives a range
		// of 2.5.
		range = ReturnEntitySizeProcedure.execute(entity) * 1.25;
		// Each call renews this 20-tick effect at amplifier 3, behind the level-side check.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 3, (false), (false)));
		if (entity instanceof LivingEntity _entity)
			if (!_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), (int) Math.max((int) entity.getPersistentData().m_128459_("COOLDOWN_TICKS"), 0), (int) Math.max(0, 0), (false), (true), (true)));
		if (entity instanceof LivingEntity _entity)
			if (!_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.ATTACKING.get(), (int) Math.max(5, 0), (int) Math.max(1, 0)));
		pos = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.75, entity.m_20189_());
		yaw = Math.toRadians(entity.m_146908_());
		pitch = Math.toRadians(entity.m_146909_());
		// Unit look vector from yaw and pitch: yaw 0 and pitch 0 give (0, 0, 1), with right
		// (rightX, 0, rightZ) = (1, 0, 0) and up = (0, 1, 0). Arm positions are built on these
		// three axes.
		Forward = new Vec3(Math.sin(yaw) * -1 * Math.cos(pitch), Math.sin(pitch) * -1, Math.cos(yaw) * Math.cos(pitch));
		rightX = Math.cos(yaw);
		rightZ = Math.sin(yaw);
		up = new Vec3(Math.sin(pitch) * -1 * Math.sin(yaw), Math.cos(pitch), Math.sin(pitch) * Math.cos(yaw));
		forwardOffset = 0.5;
		repeat = 1;
		// Wind-up phase, in mode 1 only while cnt1 is at most 21. Two mirrored arms sit at side -2
		// - range/2, which is -3.25 for a range of 2.5, with no height offset.
		if (entity.getPersistentData().m_128459_("cnt1") <= 21 && !(entity.getPersistentData().m_128459_("cnt8") == 2)) {
			sideOffset = -2 + range * 0.5 * -1;
			entity.getPersistentData().m_128347_("cnt5", sideOffset);
			upOffset = 0;
			repeat = 2;
			// cnt1 reaches exactly 21 only after release: the release call sets it to 20 and the
			// next call makes it 21. Charging counts in steps of 2 and never lands on 21.
			if (entity.getPersistentData().m_128459_("cnt1") == 21) {
				spawnArm = true;
			}
		} else {
			// Barrage phase, entered once Z is released or always in mode 2 after the first check.
			// It uses a single arm, and the effect amplifier rises to 5.
			if (!(entity.getPersistentData().m_128471_("PRESS_Z")) || (entity.getPersistentData().m_128459_("cnt8") == 2)) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 5, (false), (false)));
				// Mode 2 spawns on every third barrage call, counted by cnt3. Mode 1 spawns when
				// the entity's own counter is a multiple of 5.
				if ((entity.getPersistentData().m_128459_("cnt8") == 2 && entity.getPersistentData().m_128459_("cnt3") % 3 == 0)
						|| (entity.getPersistentData().m_128459_("cnt8") != 2 && (entity.f_19797_) % 5 == 0)) {
					spawnArm = true;
				}
				if (entity.getPersistentData().m_128459_("cnt8") == 2) {
					// Mode 2 keeps going while Z is held, for up to 60 barrage calls. After that,
					// or once Z is released, cnt9 counts 15 more calls before skill is set to 0.
					if ((entity.getPersistentData().m_128471_("PRESS_Z")) && (entity.getPersistentData().m_128459_("cnt3") < 60)) {
					} else {
						entity.getPersistentData().m_128347_("cnt9", (entity.getPersistentData().m_128459_("cnt9") + 1));
						if (entity.getPersistentData().m_128459_("cnt9") >= 15) {
							entity.getPersistentData().m_128347_("skill", 0);
						}
					}
				} else {
					// cnt3 is checked before it is incremented, so mode 1 ends on the 41st barrage
					// call.
					if (entity.getPersistentData().m_128459_("cnt3") >= 40) {
						entity.getPersistentData().m_128347_("skill", 0);
					}
				}
				entity.getPersistentData().m_128347_("cnt3", (entity.getPersistentData().m_128459_("cnt3") + 1));
				// The side offset moves by 2 either way from the last stored value. Past -6 -
				// range/2 it resets to -2 - range/2, and at 0 or more it jumps to -6 - range/2.
				// For a range of 2 this gives -1 + 2 = 1, which becomes -7.
				if (Math.random() >= 0.5) {
					sideOffset = entity.getPersistentData().m_128459_("cnt5") - 2;
				} else {
					sideOffset = entity.getPersistentData().m_128459_("cnt5") + 2;
				}
				if (sideOffset <= -6 + range * 0.5 * -1) {
					sideOffset = -2 + range * 0.5 * -1;
				}
				if (sideOffset >= 0) {
					sideOffset = -6 + range * 0.5 * -1;
				}
				entity.getPersistentData().m_128347_("cnt5", sideOffset);
				// The height also moves by 2 at random. The upper wrap is tested first, so with a
				// range of 2 the result stays between 2 and 5. cnt4 starts at 0, so the first
				// value is 2, or 5 through the lower wrap.
				if (Math.random() >= 0.5) {
					upOffset = entity.getPersistentData().m_128459_("cnt4") + 2;
				} else {
					upOffset = entity.getPersistentData().m_128459_("cnt4") - 2;
				}
				if (upOffset >= 4 + range * 0.5) {
					upOffset = 1 + range * 0.5;
				}
				if (upOffset < 1 + range * 0.5) {
					upOffset = 4 + range * 0.5;
				}
				entity.getPersistentData().m_128347_("cnt4", upOffset);
			}
		}
		// With a single arm, alternate between the left and right side each call
		if (repeat <= 1) {
			if (entity.getPersistentData().m_128459_("cnt7") == 0) {
				sideOffset = sideOffset + (sideOffset * -1 * 2);
				entity.getPersistentData().m_128347_("cnt7", 1);
			} else {
				entity.getPersistentData().m_128347_("cnt7", 0);
			}
		}
		// Charging holds only in mode 1 before the first release, while cnt6 is still 0. cnt1
		// rises by 2 per call, so each charge level in cnt2 takes 10 calls.
		if ((entity.getPersistentData().m_128471_("PRESS_Z")) && entity.getPersistentData().m_128459_("cnt6") == 0 && !(entity.getPersistentData().m_128459_("cnt8") == 2)) {
			if (entity.getPersistentData().m_128459_("cnt1") >= 20) {
				if (entity.getPersistentData().m_128459_("cnt2") < 5) {
					entity.getPersistentData().m_128347_("cnt1", 0);
					entity.getPersistentData().m_128347_("cnt2", (entity.getPersistentData().m_128459_("cnt2") + 1));
				} else if (entity.getPersistentData().m_128459_("cnt2") == 5) {
					entity.getPersistentData().m_128347_("cnt2", (entity.getPersistentData().m_128459_("cnt2") + 1));
					if (world instanceof ServerLevel _level) {
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(pos.m_7096_(), pos.m_7098_(), pos.m_7094_()), Vec2.f_82462_, _level, 4, "",
										Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("particle minecraft:explosion ~ ~ ~ 0 0 0 0.1 1 force"));
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y + entity.m_20206_() * 0.5, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")),
									SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y + entity.m_20206_() * 0.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 1, 1,
									false);
						}
					}
				}
			} else {
				entity.getPersistentData().m_128347_("cnt1", (entity.getPersistentData().m_128459_("cnt1") + 2));
			}
		} else {
			// On the first call after release, cnt1 is set to 20 and cnt6 latches to 1, so
			// charging can't start again. Later calls just count cnt1 up toward the barrage.
			if (entity.getPersistentData().m_128459_("cnt6") == 0) {
				entity.getPersistentData().m_128347_("cnt6", 1);
				entity.getPersistentData().m_128347_("cnt1", 20);
			} else {
				entity.getPersistentData().m_128347_("cnt1", (entity.getPersistentData().m_128459_("cnt1") + 1));
			}
			// The animation attribute is set to -24 before PlayAnimationProcedure runs, so the
			// procedure sees that value.
			if (entity instanceof LivingEntity _livEnt3) {
				if (_livEnt3.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get())) {
					_livEnt3.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-24);
				}
			}
			PlayAnimationProcedure.execute(world, entity);
		}
		// Position of each arm: the body point at 75% height, plus right × side, forward × 0.5 and
		// up × upOffset.
		for (int armIndex = 0; armIndex < (int) repeat; armIndex++) {
			pos = new Vec3(entity.m_20185_() + rightX * sideOffset + Forward.m_7096_() * forwardOffset + up.m_7096_() * upOffset,
					entity.m_20186_() + entity.m_20206_() * 0.75 + Forward.m_7098_() * forwardOffset + up.m_7098_() * upOffset,
					entity.m_20189_() + rightZ * sideOffset + Forward.m_7094_() * forwardOffset + up.m_7094_() * upOffset);
			particle_motion = new Vec3(0.05 * range * 2, 0.05 * range * 2, 0.05 * range * 2);
			// The number of particle commands is (int)(range + 1.5): a range of 2.5 gives 4. Their
			// spread is 0.1 × range on each axis.
			for (int index0 = 0; index0 < (int) (1 * (range + 1.5)); index0++) {
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(pos.m_7096_(), pos.m_7098_(), pos.m_7094_()), Vec2.f_82462_, _level, 4, "",
									Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("particle minecraft:snowflake ~ ~ ~ " + particle_motion.m_7096_() + " " + particle_motion.m_7098_() + " " + particle_motion.m_7094_() + " 0 " + "1" + " force"));
				}
			}
			// Only a full charge (cnt2 above 5) adds the enchanted_hit particles.
			if (entity.getPersistentData().m_128459_("cnt2") > 5) {
				for (int index1 = 0; index1 < (int) (1 * (range + 1.5)); index1++) {
					if (world instanceof ServerLevel _level) {
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(pos.m_7096_(), pos.m_7098_(), pos.m_7094_()), Vec2.f_82462_, _level, 4, "",
										Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("particle minecraft:enchanted_hit ~ ~ ~ " + particle_motion.m_7096_() + " " + particle_motion.m_7098_() + " " + particle_motion.m_7094_() + " 0.05 " + "1" + " force"));
					}
				}
			}
			if (spawnArm) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.NEUTRAL, 0.9F, 2);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.NEUTRAL, 0.9F, 2, false);
					}
				}
				if (world instanceof ServerLevel _level) {
					entityInstance = MinepieceAllBlueModEntities.SNOW_BUNNY.get().m_20615_(_level);
					if (entityInstance != null) {
						// These are degrees now. Forward, right and up were already built from the
						// radian values, so reusing the variables doesn't disturb them.
						yaw = entity.m_146908_();
						pitch = entity.m_146909_();
						if (entityInstance instanceof Mob _entity)
							_entity.m_21557_(true);
						SetRangedAmmoProcedure.execute(entity, entityInstance);
						{
							final Entity _ent = entityInstance;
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
						}
						// The offsets are stored on the new entity so the re-aim loop below can
						// read them back. SIZE and cnt2 pass on the caster's height and charge
						// level.
						entityInstance.getPersistentData().m_128347_("sideOffset", sideOffset);
						entityInstance.getPersistentData().m_128347_("upOffset", upOffset);
						entityInstance.getPersistentData().m_128347_("SIZE", entity.m_20206_());
						entityInstance.getPersistentData().m_128347_("cnt2", entity.getPersistentData().m_128459_("cnt2"));
						// The health base is 20 plus 5 per amplifier level of the caster's effect,
						// plus 1.5. With amplifier 2 that is 31.5, and with no effect 21.5.
						hp = (double) (20 + (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19600_) ? _livEnt.m_21124_(MobEffects.f_19600_).m_19564_() : 0) * 5 + 1 + 0.5);
						if (entityInstance instanceof LivingEntity _livEnt1 && _livEnt1.m_21204_().m_22171_(Attributes.f_22276_))
							_livEnt1.m_21051_(Attributes.f_22276_).m_22100_(hp);
						// The current health is set to the attribute value just assigned, or 0 if
						// the attribute is missing.
						if (entityInstance instanceof LivingEntity _entity)
							_entity.m_21153_((float) (((entityInstance instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_(Attributes.f_22276_))
									? _livEnt.m_21051_(Attributes.f_22276_).m_22115_()
									: 0)));
						entityInstance.m_7678_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), (float) yaw, (float) pitch);
						_level.m_7967_(entityInstance);
					}
				}
			}
			// The first arm's offset is mirrored for the second arm, so -3.25 becomes 3.25.
			if (repeat > 1) {
				sideOffset = sideOffset + (sideOffset * -1 * 2);
			}
		}
		{
			// Gathers every entity within 15 blocks of the caster's feet, nearest first. Only the
			// ones that pass the check below are changed.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_82400_(15),
					e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())))).toList();
			for (Entity entityiterator : _entfound) {
				// A match needs both the SnowBunnyEntity type and an OWNER_UUID string equal to
				// the caster's id, so other casters' bunnies are left alone.
				if ((entityiterator instanceof SnowBunnyEntity) && entityiterator.getPersistentData().m_128461_("OWNER_UUID").equals(entity.m_20149_())) {
					sideOffset = entityiterator.getPersistentData().m_128459_("sideOffset");
					upOffset = entityiterator.getPersistentData().m_128459_("upOffset");
					pos = new Vec3(entity.m_20185_() + rightX * sideOffset + Forward.m_7096_() * forwardOffset + up.m_7096_() * upOffset,
							entity.m_20186_() + entity.m_20206_() * 0.75 + Forward.m_7098_() * forwardOffset + up.m_7098_() * upOffset,
							entity.m_20189_() + rightZ * sideOffset + Forward.m_7094_() * forwardOffset + up.m_7094_() * upOffset);
					// Marks the bunny as tracked in its own data. This is separate from the
					// caster's cnt6.
					entityiterator.getPersistentData().m_128347_("cnt6", 1);
					// Aim the arm at the block the owner is looking at
					entityiterator.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(
							(entity != null
									? entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(Math.max(0, 64.0))),
											ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).m_82450_().f_82479_
									: 0),
							(entity != null
									? entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(Math.max(0, 64.0))),
											ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).m_82450_().f_82480_
									: 0),
							(entity != null
									? entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(Math.max(0, 64.0))),
											ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).m_82450_().f_82481_
									: 0)));
					// The rotation that results from aiming is copied into the bunny's data as
					// degrees.
					entityiterator.getPersistentData().m_128347_("pitch", entityiterator.m_146909_());
					entityiterator.getPersistentData().m_128347_("yaw", entityiterator.m_146908_());
				}
			}
		}
	}
}
