/*
 * Drives one tick of a venom projectile, using the entity's persistent data as its state machine:
 * cnt3 of 0 means flying, 1 means stopped and 2 means burst. While flying, cnt1 counts ticks, the
 * direction in dir_x/dir_y/dir_z is steered, normalised and applied as velocity, and a solid block
 * ahead, an entity hit or running out of time moves cnt3 to 1. While at 1, the owner found through
 * OWNER_UUID gets short effects each tick; at 2, area damage, sounds, particles and a venom trail
 * run before the projectile is removed. The "judgement" flag switches to pink particles and a 1.3
 * multiplier on damage and range.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.mcreator.minepiece.procedures.LogicAttackProcedure;
import net.mcreator.minepiece.procedures.RangeAttackProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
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
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import virtuoel.pehkui.api.ScaleOperations;
import virtuoel.pehkui.api.ScaleTypes;

public class PoisonousPathTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Vec3 aim = Vec3.f_82478_;
		double cy = 0;
		double venomBuff = 0;
		double dx = 0;
		double dy = 0;
		double dz = 0;
		double tx = 0;
		double ty = 0;
		double tz = 0;
		double len = 0;
		Entity owner = null;
		String venomParticle = "";
		// All movement, state changes and effects run only when the level is not client-side, so
		// the state stored on the entity is only advanced on one side.
		if (!world.m_5776_()) {
			owner = world instanceof ServerLevel _slevel ? getEntityFromUUID(_slevel, entity.getPersistentData().m_128461_("OWNER_UUID")) : null;
			venomParticle = "particle minepiece_all_blue:particle_venom_venom";
			venomBuff = 1;
			if (entity.getPersistentData().m_128471_("judgement")) {
				venomParticle = "particle minepiece_all_blue:particle_venom_venom_pink";
				venomBuff = 1.3;
			}
			// Reapplies the scale every tick from SIZE, for example SIZE 2 gives 1.5 + 0.5 = 2.0.
			ScaleTypes.BASE.getScaleData(entity)
					.setTargetScale((float) ScaleOperations.SET.applyAsDouble(ScaleTypes.BASE.getScaleData(entity).getTargetScale(), 1.5 + entity.getPersistentData().m_128459_("SIZE") * 0.25));
			// cy is the entity's vertical midpoint; particles, sounds, block checks and the hit
			// box are all centred on it rather than on the feet.
			cy = y + entity.m_20206_() * 0.5;
			dx = entity.getPersistentData().m_128459_("dir_x");
			dy = entity.getPersistentData().m_128459_("dir_y");
			dz = entity.getPersistentData().m_128459_("dir_z");
			// still flying
			if (entity.getPersistentData().m_128459_("cnt3") == 0) {
				entity.getPersistentData().m_128347_("cnt1", entity.getPersistentData().m_128459_("cnt1") + 1);
				// On the first flying tick the stored direction is replaced by straight up, so the
				// projectile rises before any steering starts.
				if (entity.getPersistentData().m_128459_("cnt1") == 1) {
					if (entity instanceof Mob _entity)
						_entity.m_21557_(false);
					dx = 0;
					dy = 1;
					dz = 0;
				}
				// steer towards the owner's target, or towards the block the owner is looking at
				if (entity.getPersistentData().m_128459_("cnt1") > 3 && owner != null) {
					if ((owner instanceof Mob _mob ? _mob.m_5448_() : null) != null)
						aim = new Vec3((owner instanceof Mob _mob ? _mob.m_5448_() : null).m_20185_() - 0.5, (owner instanceof Mob _mob ? _mob.m_5448_() : null).m_20186_()
								+ (owner instanceof Mob _mob ? _mob.m_5448_() : null).m_20206_() * 0.5 - 0.5, (owner instanceof Mob _mob ? _mob.m_5448_() : null).m_20189_() - 0.5);
					else
						aim = Vec3.m_82528_(owner.m_9236_().m_45547_(new ClipContext(owner.m_20299_(1), owner.m_20299_(1).m_82549_(owner.m_20252_(1).m_82490_(100)), ClipContext.Block.COLLIDER,
								ClipContext.Fluid.NONE, owner)).m_82425_());
					// The 0.5 added here cancels the 0.5 taken off a target's position, aiming at
					// its midpoint, and for a hit block turns its corner into its centre, e.g.
					// block (10,64,3) gives (10.5,64.5,3.5).
					tx = aim.m_7096_() + 0.5 - x;
					ty = aim.m_7098_() + 0.5 - cy;
					tz = aim.m_7094_() + 0.5 - z;
					len = Math.sqrt(tx * tx + ty * ty + tz * tz);
					// Within 2 blocks of the aim no pull is added. Beyond that, a unit vector
					// toward the aim, times 3, is added to the old direction, so the turn is
					// gradual once the sum is normalised below.
					if (len > 2) {
						dx += (tx / len) * 3;
						dy += (ty / len) * 3;
						dz += (tz / len) * 3;
					}
				}
				// Normalising keeps the stored direction at length 1, so the speed below stays 1.8
				// per tick whatever the steering added.
				len = Math.sqrt(dx * dx + dy * dy + dz * dz);
				dx = dx / len;
				dy = dy / len;
				dz = dz / len;
				entity.getPersistentData().m_128347_("dir_x", dx);
				entity.getPersistentData().m_128347_("dir_y", dy);
				entity.getPersistentData().m_128347_("dir_z", dz);
				{
					Entity _ent = entity;
					// Yaw comes from atan2(-dx, dz) and pitch from -asin(dy), clamped to [-1, 1].
					// Previous and body/head rotations are set to match, so the model faces along
					// its flight.
					_ent.m_146922_((float) Math.toDegrees(Math.atan2(-dx, dz)));
					_ent.m_146926_((float) Math.toDegrees(-Math.asin(Math.max(-1.0, Math.min(1.0, dy)))));
					_ent.m_5618_(_ent.m_146908_());
					_ent.m_5616_(_ent.m_146908_());
					_ent.f_19859_ = _ent.m_146908_();
					_ent.f_19860_ = _ent.m_146909_();
					if (_ent instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
				entity.m_20256_(new Vec3(dx * 1.8, dy * 1.8, dz * 1.8));
				entity.f_19864_ = true;
				// The owner's velocity is zeroed on every flying tick, holding it in place while
				// the projectile travels.
				if (owner != null) {
					owner.m_20256_(Vec3.f_82478_);
					owner.f_19864_ = true;
				}
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, cy, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							venomParticle + " ~ ~ ~ 0.3 0.3 0.3 0.02 2 force");
				// Probes one point ahead at distance 1 + width along the direction; a solid block
				// there ends the flight.
				if (world.m_8055_(BlockPos.m_274561_(x + dx * (1 + entity.m_20205_()), cy + dy * (1 + entity.m_20205_()), z + dz * (1 + entity.m_20205_()))).m_60815_())
					entity.getPersistentData().m_128347_("cnt3", 1);
				{
					final Vec3 _center = new Vec3(x, cy, z);
					// Gathers every entity in a cube of half-size 1 + width around the midpoint,
					// nearest first. Any that is alive and is neither the projectile nor its owner
					// is passed to LogicAttackProcedure, and a true result stops the flight.
					List<Entity> _entfound = world
							.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2 * (1 + entity.m_20205_()) / 2), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if ((entityiterator != entity) && (entityiterator != owner) && entityiterator.m_6084_()) {
							if (LogicAttackProcedure.execute(world, entity, entityiterator))
								entity.getPersistentData().m_128347_("cnt3", 1);
						}
					}
				}
				// Lifetime cap: with cnt2 of 0 the flight ends once cnt1 passes 11, so after 12
				// ticks; each point of cnt2 adds 3 ticks.
				if (entity.getPersistentData().m_128459_("cnt1") > 11 + entity.getPersistentData().m_128459_("cnt2") * 3)
					entity.getPersistentData().m_128347_("cnt3", 1);
				// The stop sound plays only on the tick cnt3 turns to 1, because on later ticks
				// the flying branch above is skipped.
				if (entity.getPersistentData().m_128459_("cnt3") == 1) {
					entity.m_20256_(new Vec3(0, 0, 0));
					if (world instanceof Level _level) {
						if (!_level.m_5776_())
							_level.m_5594_(null, BlockPos.m_274561_(x, cy, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.slime.squish")), SoundSource.NEUTRAL, 1.5f, 0.6f);
						else
							_level.m_7785_(x, cy, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.slime.squish")), SoundSource.NEUTRAL, 1.5f, 0.6f, false);
					}
				}
			}
			// This also runs on the same tick the flight stopped. On every tick while stopped, the
			// owner gets 5-tick effects that are renewed each tick, and particles at its midpoint.
			if (entity.getPersistentData().m_128459_("cnt3") == 1) {
				entity.m_20256_(new Vec3(0, 0, 0));
				if (owner != null) {
					if (owner instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MinepieceAllBlueModMobEffects.TRANSPARENT.get(), 5, 0, false, false));
					if (owner instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 5, 4, false, false));
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_()
								.m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(owner.m_20185_(), owner.m_20186_() + owner.m_20206_() * 0.5, owner.m_20189_()), Vec2.f_82462_, _level, 4, "",
												Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
										venomParticle + " ~ ~ ~ 0.4 0.4 0.4 0.02 4 force");
				}
			}
			// burst: area damage, sounds, particles and venom trail, then remove the projectile
			if (entity.getPersistentData().m_128459_("cnt3") == 2) {
				// These values are written to the projectile's data before RangeAttackProcedure is
				// given the entity. Range scales with owner size and buff, e.g. size 1 with
				// judgement gives 6 × 1 × 1.3 = 7.8, and a missing owner counts as size 1.
				entity.getPersistentData().m_128347_("Damage", 8 * venomBuff);
				entity.getPersistentData().m_128347_("Range", 6 * (owner != null ? ReturnEntitySizeProcedure.execute(owner) : 1) * venomBuff);
				entity.getPersistentData().m_128347_("effect", 1001);
				entity.getPersistentData().m_128347_("effectConfirm", 0);
				entity.getPersistentData().m_128347_("knockback", 1);
				RangeAttackProcedure.execute(world, x, cy, z, entity);
				if (world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_5594_(null, BlockPos.m_274561_(x, cy, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.splash")), SoundSource.NEUTRAL, 1.5f, 0.7f);
					else
						_level.m_7785_(x, cy, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.splash")), SoundSource.NEUTRAL, 1.5f, 0.7f, false);
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_5594_(null, BlockPos.m_274561_(x, cy, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.slime.squish")), SoundSource.NEUTRAL, 2, 0.5f);
					else
						_level.m_7785_(x, cy, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.slime.squish")), SoundSource.NEUTRAL, 2, 0.5f, false);
				}
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, cy, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							venomParticle + " ~ ~ ~ 1.2 1.2 1.2 0.4 120 force");
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, cy, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							"particle minecraft:splash ~ ~ ~ 1.2 1.2 1.2 0.5 60 force");
				// The trail procedure is called four times from the same position.
				for (int index0 = 0; index0 < 4; index0++) {
					PlaceVenomTrailProcedure.execute(world, x, y, z, entity);
				}
				if (owner != null) {
					// The owner is launched along the last stored direction at 0.9 with an extra
					// 0.3 upward, and its "skill" is reset to 0.
					owner.m_20256_(new Vec3(dx * 0.9, dy * 0.9 + 0.3, dz * 0.9));
					owner.f_19864_ = true;
					if (owner instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 40, 0, false, false));
					owner.getPersistentData().m_128347_("skill", 0);
				}
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
			}
		}
	}

	/**
	 * A string that is not a valid UUID makes UUID.fromString throw, and this turns that into
	 * null, so the tick treats the projectile as having no owner.
	 */
	private static Entity getEntityFromUUID(ServerLevel level, String uuid) {
		try {
			return level.m_8791_(UUID.fromString(uuid));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
