/*
 * Drives a short-lived hound entity tick by tick, using persistent-data counters as its state.
 * "cnt7" counts the hound's age, and the hound is removed once it passes 70. While "cnt6" is at
 * least 1, "cnt1" paces a charge. The first tick starts a sound and an animation, tick 3 offsets
 * the stored heading, and from tick 5 a widening search stores a target position to aim at. Each
 * charging tick applies the stored yaw and pitch, launches the entity along its look vector, and
 * writes damage and range values to persistent data just before calling the shared range-attack
 * and block-destroy procedures. If a valid target sits inside a small box ahead of it, the hound
 * bursts into particles and an explosion sound and removes itself.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModSounds;
import net.mcreator.minepiece.procedures.BlockDestroyAllDirectionProcedure;
import net.mcreator.minepiece.procedures.LogicAttackProcedure;
import net.mcreator.minepiece.procedures.RangeAttackProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepieceallblue.entity.CerberusEntity;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import virtuoel.pehkui.api.ScaleOperations;
import virtuoel.pehkui.api.ScaleTypes;

public class CerberusOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity entityiterator = null;
		Vec3 pos = Vec3.f_82478_;
		Vec3 motion = Vec3.f_82478_;
		boolean attack = false;
		double scale = 0;
		double duration = 0;
		double y_rot = 0;
		double x_rot = 0;
		double dist = 0;
		if (world.m_5776_())
			return;
		// The age counter grows by one per server tick and is compared against duration below, so
		// with duration 70 the hound is removed on the tick the counter reaches 71.
		entity.getPersistentData().m_128347_("cnt7", (entity.getPersistentData().m_128459_("cnt7") + 1));
		// Base scale is the shared size result times 1.25. For example, size 2 gives 2.5, which
		// makes the particle spread below 0.3 + 2.5 * 0.25 = 0.925.
		scale = ReturnEntitySizeProcedure.execute(entity) * 1.25;
		// SET replaces the current target scale with SIZE * 0.1 + 0.75 + cnt2 * 0.125. For SIZE 5
		// and cnt2 2 this is 0.5 + 0.75 + 0.25 = 1.5.
		ScaleTypes.BASE.getScaleData(entity).setTargetScale((float) ScaleOperations.SET.applyAsDouble(ScaleTypes.BASE.getScaleData(entity).getTargetScale(),
				entity.getPersistentData().m_128459_("SIZE") * 0.1 + 0.75 + entity.getPersistentData().m_128459_("cnt2") * 0.125));
		duration = 70;
		entity.getPersistentData().m_128347_("knockback", 0.05);
		if (world instanceof ServerLevel _level)
			_level.m_7654_().m_129892_().m_230957_(
					new CommandSourceStack(CommandSource.f_80164_,
							new Vec3(entity.m_20185_(), (entity.m_20186_() + entity.m_20206_() * 0.4), entity.m_20189_()), Vec2.f_82462_, _level, 4, "",
							Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
					"particle minepiece_all_blue:particle_corrupted_flame ~ ~ ~ " + (0.3 + scale * 0.25) + " " + (0.3 + scale * 0.25) + " "
							+ (0.3 + scale * 0.25) + " " + Mth.m_216263_(RandomSource.m_216327_(), 0.25, 0.4) + " 1 force");
		if (entity.getPersistentData().m_128459_("cnt7") > duration) {
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
		} else {
			if (entity.getPersistentData().m_128459_("cnt6") >= 1) {
				// cnt1 is 0 only on the first charging tick, because it is incremented right after
				// this block. The sound, FORM reset and "charge1" animation therefore happen once
				// per charge.
				if (entity.getPersistentData().m_128459_("cnt1") == 0) {
					entity.getPersistentData().m_128347_("cnt6", 1);
					if (world instanceof Level _level) {
						if (!_level.m_5776_())
							_level.m_6263_(null, x, y, z, MinepieceModSounds.LASER_BEAM.get(), SoundSource.MASTER, 1, 0.1f);
						else
							_level.m_7785_(x, y, z, MinepieceModSounds.LASER_BEAM.get(), SoundSource.MASTER, 1, 0.1f, false);
					}
					if (entity instanceof LivingEntity _livEnt) {
						// The FORM base value is set to 0 only when the entity has that attribute,
						// so entities without it are left untouched.
						if (_livEnt.m_21204_().m_22171_(MinepieceModAttributes.FORM.get()))
							_livEnt.m_21051_(MinepieceModAttributes.FORM.get()).m_22100_(0);
					}
					if (entity instanceof CerberusEntity _datEntSetS)
						_datEntSetS.setAnimation("charge1");
				}
				entity.getPersistentData().m_128347_("cnt1", (entity.getPersistentData().m_128459_("cnt1") + 1));
				// On the third charging tick, the stored yaw moves 28 degrees down for Head 1 or
				// up for Head 2. Any other Head value keeps the yaw as it is.
				if (entity.getPersistentData().m_128459_("cnt1") == 3) {
					if (entity.getPersistentData().m_128459_("Head") == 1) {
						entity.getPersistentData().m_128347_("yaw", (entity.getPersistentData().m_128459_("yaw") - 28));
					} else if (entity.getPersistentData().m_128459_("Head") == 2) {
						entity.getPersistentData().m_128347_("yaw", (entity.getPersistentData().m_128459_("yaw") + 28));
					}
				}
				// Targeting starts on the fifth charging tick. The query box has edge dist,
				// meaning a half-width of dist / 2, starting at 32 and growing by 6 for up to 8
				// tries (32, 38, … 74). The loop stops at the first size that yields a valid
				// target.
				if (entity.getPersistentData().m_128459_("cnt1") >= 5) {
					dist = 32;
					// Widen the search radius step by step until a valid target is found
					for (int index0 = 0; index0 < 8; index0++) {
						{
							final Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(dist / 2), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
							// Every valid match overwrites x_pos, y_pos and z_pos, and the list is
							// sorted nearest first. The stored aim point therefore ends up at the
							// last, farthest valid match in the box, at 80% of its height.
							for (Entity entityiterator2 : _entfound) {
								if (entityiterator2 != entity && LogicAttackProcedure.execute(world, entity, entityiterator2)) {
									// Entities whose type is in the forge:ranged_ammo tag never
									// count as targets.
									if (!entityiterator2.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("forge:ranged_ammo")))) {
										attack = true;
										entity.getPersistentData().m_128347_("x_pos", entityiterator2.m_20185_());
										entity.getPersistentData().m_128347_("y_pos", (entityiterator2.m_20186_() + entityiterator2.m_20206_() * 0.8));
										entity.getPersistentData().m_128347_("z_pos", entityiterator2.m_20189_());
									}
								}
							}
						}
						if (attack)
							break;
						dist += 6;
					}
					if (attack) {
						{
							// NoAI is set to 1 here and set back to 0 later in this same tick,
							// after the rotation and velocity have been applied.
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
												_ent.m_9236_() instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.m_7755_().getString(),
												_ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										"data merge entity @s {NoAI:1b}");
						}
						// Only on ticks where the entity's tick count is a multiple of 10, the
						// hound looks at the stored point and saves a new yaw and pitch. These
						// carry random jitter of ±25 and ±5 degrees, so the heading is refreshed
						// periodically rather than every tick.
						if (entity.f_19797_ % 10 == 0) {
							entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity.getPersistentData().m_128459_("x_pos")),
									(entity.getPersistentData().m_128459_("y_pos")), (entity.getPersistentData().m_128459_("z_pos"))));
							entity.getPersistentData().m_128347_("yaw",
									(entity.m_146908_() + Mth.m_216263_(RandomSource.m_216327_(), -25.0, 25.0)));
							entity.getPersistentData().m_128347_("pitch",
									(entity.m_146909_() + Mth.m_216263_(RandomSource.m_216327_(), -5.0, 5.0)));
						}
					}
				}
				// Yaw and pitch are read from persistent data on every charging tick, including
				// before targeting starts. The hound keeps whatever heading was stored earlier,
				// plus any 28-degree offset.
				y_rot = entity.getPersistentData().m_128459_("yaw");
				x_rot = entity.getPersistentData().m_128459_("pitch");
				{
					Entity _ent = entity;
					_ent.m_146922_((float) y_rot);
					_ent.m_146926_((float) x_rot);
					// Body yaw, head yaw and the previous-rotation fields are all set to the new
					// angle, so the turn applies at once rather than blending from the last tick's
					// angle.
					_ent.m_5618_(_ent.m_146908_());
					_ent.m_5616_(_ent.m_146908_());
					_ent.f_19859_ = _ent.m_146908_();
					_ent.f_19860_ = _ent.m_146909_();
					if (_ent instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
				// Velocity is the look vector times 2.2 + cnt2 * 0.15. With cnt2 2 this is 2.5
				// blocks per tick along the facing direction, replacing any prior motion.
				motion = new Vec3(entity.m_20154_().f_82479_ * (2.2 + (entity.getPersistentData().m_128459_("cnt2") * 0.15)),
						entity.m_20154_().f_82480_ * (2.2 + entity.getPersistentData().m_128459_("cnt2") * 0.15),
						entity.m_20154_().f_82481_ * (2.2 + entity.getPersistentData().m_128459_("cnt2") * 0.15));
				entity.m_20256_(new Vec3(motion.m_7096_(), motion.m_7098_(), motion.m_7094_()));
				{
					Entity _ent = entity;
					// These flags mark the velocity change for syncing. Players additionally get
					// an explicit motion packet.
					_ent.f_19864_ = true;
					_ent.f_19812_ = true;
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(_ent));
				}
				{
					Entity _ent = entity;
					if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
						_ent.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
										_ent.m_9236_() instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.m_7755_().getString(),
										_ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
								"data merge entity @s {NoAI:0b}");
				}
				// The particle count is truncated to an int. For example, scale 2.5 gives
				// (int)(6.25) = 6 bursts, and a scale below 0.4 gives none.
				for (int index1 = 0; index1 < (int) (2 * scale * 1.25); index1++) {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
								new Vec3(entity.m_20185_(), (entity.m_20186_() + entity.m_20206_() * 0.5), entity.m_20189_()), Vec2.f_82462_, _level, 4, "",
								Component.m_237113_(""), _level.m_7654_(), null).m_81324_(), "particle minecraft:soul_fire_flame ~ ~ ~ "
										+ (0.1 + scale * 0.25) + " " + (0.1 + scale * 0.25) + " " + (0.1 + scale * 0.25) + " "
										+ Mth.m_216263_(RandomSource.m_216327_(), 0.25, 0.4) + " 1 force");
				}
				// The attack point is one block along the look vector from the feet, raised by 15%
				// of the entity's height.
				pos = new Vec3(entity.m_20185_() + entity.m_20154_().f_82479_ * 1.0,
						entity.m_20186_() + entity.m_20206_() * 0.15 + entity.m_20154_().f_82480_ * 1.0,
						entity.m_20189_() + entity.m_20154_().f_82481_ * 1.0);
				// These keys are written before RangeAttackProcedure is called with this entity.
				// Damage is 4 + 2 * cnt2 and Range is 4 * scale + 0.15 * cnt2; for example, cnt2 2
				// and scale 2.5 give 8 and 10.3.
				entity.getPersistentData().m_128347_("Damage", 4 + entity.getPersistentData().m_128459_("cnt2") * 2);
				entity.getPersistentData().m_128347_("Range", 4 * scale + entity.getPersistentData().m_128459_("cnt2") * 0.15);
				entity.getPersistentData().m_128347_("effect", 3);
				entity.getPersistentData().m_128347_("effectConfirm", 0);
				RangeAttackProcedure.execute(world, pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), entity);
				// BlockDamage grows with the square root of cnt2, for example cnt2 4 gives 2 + 2 *
				// 0.5 = 3. BlockRange is 3 * scale + 0.15 * cnt2; both are written before the
				// block-destroy call.
				entity.getPersistentData().m_128347_("BlockDamage", (2 + Math.sqrt(entity.getPersistentData().m_128459_("cnt2")) * 0.5));
				entity.getPersistentData().m_128347_("BlockRange", 3 * scale + entity.getPersistentData().m_128459_("cnt2") * 0.15);
				BlockDestroyAllDirectionProcedure.execute(world, pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), entity);
				// attack is cleared so the contact check below does not inherit the result of the
				// target search.
				attack = false;
				{
					final Vec3 _center = new Vec3(pos.m_7096_(), pos.m_7098_(), pos.m_7094_());
					// The contact box is centred on the attack point with a half-width of scale *
					// 3 / 2, for example 3.75 for scale 2.5. It uses the same target and ammo-tag
					// filters as the search.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(scale * 3 / 2), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator1 : _entfound) {
						if (entityiterator1 != entity && LogicAttackProcedure.execute(world, entity, entityiterator1)) {
							if (!entityiterator1.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("forge:ranged_ammo")))) {
								attack = true;
							}
						}
					}
				}
				// Contact ends the charge. The hound plays two particle bursts and the explode
				// sound at its feet, then removes itself on the server side.
				if (attack) {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_,
										new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), Vec2.f_82462_, _level, 4, "",
										Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minecraft:soul_fire_flame ~ ~1 ~ 1 1 1 0.15 40 force");
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_,
										new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), Vec2.f_82462_, _level, 4, "",
										Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minepiece_all_blue:particle_corrupted_flame ~ ~1 ~ 1.2 1.2 1.2 0.3 25 force");
					if (world instanceof Level _level) {
						if (!_level.m_5776_())
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL,
									1.2f, 1.3f);
						else
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL,
									1.2f, 1.3f, false);
					}
					if (!entity.m_9236_().m_5776_())
						entity.m_146870_();
				}
			}
		}
	}
}
