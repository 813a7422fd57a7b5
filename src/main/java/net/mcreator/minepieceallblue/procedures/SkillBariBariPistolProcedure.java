/*
 * Runs one tick of a five-stage attack: hold and charge, dash, leap, slam down, then ground
 * impact; it is called again each tick and keeps all progress in the entity's persistent data. Key
 * cnt3 holds the stage (0 to 4) and cnt6 the charge built in stage 0. Key cnt1 counts ticks inside
 * the stage and is reset to 0 on every stage change, so each stage first sees t == 1. Each stage
 * stores what the next one needs, a fixed direction in x_power/z_power and a point in
 * x_pos/y_pos/z_pos, and fills the Damage/Range/knockback keys before calling
 * RangeAttackProcedure. Stage 4 ends the skill by writing 0 to skill.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;

import net.mcreator.minepiece.MinepieceMod;
import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.init.MinepieceModSounds;
import net.mcreator.minepiece.procedures.BlockDestroyAllDirectionProcedure;
import net.mcreator.minepiece.procedures.DamageFixProcedure;
import net.mcreator.minepiece.procedures.KnockbackProcedure;
import net.mcreator.minepiece.procedures.LogicAttackProcedure;
import net.mcreator.minepiece.procedures.LogicCanUseHaoshokuHakiWearProcedure;
import net.mcreator.minepiece.procedures.ParticleGeneratorCircleProcedure;
import net.mcreator.minepiece.procedures.PlayAnimationProcedure;
import net.mcreator.minepiece.procedures.RangeAttackProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepiece.procedures.SetupAnimationsProcedure;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;

/**
 * Holds a single static entry point and keeps no fields, so every piece of state between ticks
 * lives in the entity's persistent data.
 */
public class SkillBariBariPistolProcedure {
	/**
	 * The x, y, z arguments are never read; all positions come from the entity itself or from
	 * stored persistent keys.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double t = 0;
		double step = 0;
		double range = 0;
		double player = 0;
		double damage = 0;
		double charge = 0;
		double centerx = 0;
		double centery = 0;
		double centerz = 0;
		double movez = 0;
		double multiply = 0;
		double xpower = 0;
		double zpower = 0;
		double xpos = 0;
		double ypos = 0;
		double zpos = 0;
		double launch = 0;
		double hit = 0;
		// The whole skill runs only when this world check is false, and none of the branches below
		// has a second path.
		if (!world.m_5776_()) {
			range = ReturnEntitySizeProcedure.execute(entity);
			// Height ratio against 1.8 with a floor of 0.3: a 1.8-tall entity gives 1.0, and a
			// 0.36-tall entity gives 0.3. It scales the fallback landing offset and the impact
			// particles.
			player = Math.max(entity.m_20206_() / 1.8, 0.3);
			damage = 1;
			if (LogicCanUseHaoshokuHakiWearProcedure.execute(entity))
				damage = 1.3;
			// Charge multiplier from stored cnt6 (0 to 5): 1.0 with no charge, 1.5 at full charge.
			// It scales damage, block destruction and the stage 4 timings.
			charge = 1 + entity.getPersistentData().m_128459_("cnt6") * 0.1;
			centerx = entity.m_20185_();
			centery = entity.m_20186_();
			centerz = entity.m_20189_();
			// Height at half the entity's height, used as the vertical centre for the stage 1
			// target search and the stage 3 area hit.
			movez = centery + entity.m_20206_() * 0.5;
			// Horizontal length of the m_20154_ vector, floored at 0.01 so the divisions below
			// never divide by zero. For example (0.6, -0.8, 0) gives 0.6, so xpower = 1 and zpower
			// = 0: a unit direction on the ground plane.
			multiply = Math.max(Math.sqrt(entity.m_20154_().f_82479_ * entity.m_20154_().f_82479_ + entity.m_20154_().f_82481_ * entity.m_20154_().f_82481_), 0.01);
			xpower = entity.m_20154_().f_82479_ / multiply;
			zpower = entity.m_20154_().f_82481_ / multiply;
			entity.f_19789_ = 0;
			// Re-applied on every call with the length read from COOLDOWN_TICKS; a negative value
			// is clamped to 0 duration.
			if (entity instanceof LivingEntity _minePiecelve && !_minePiecelve.m_9236_().m_5776_())
				_minePiecelve.m_7292_(
						new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max(0, (int) entity.getPersistentData().m_128459_("COOLDOWN_TICKS")), Math.max(0, 0), false, true, true));
			// Counter is incremented before it is read, so the first call after any reset to 0
			// sees t == 1.
			entity.getPersistentData().m_128347_("cnt1", (entity.getPersistentData().m_128459_("cnt1") + 1));
			t = entity.getPersistentData().m_128459_("cnt1");
			step = entity.getPersistentData().m_128459_("cnt3");
			// Stage 0: hold and charge while Z is pressed
			if (step == 0) {
				// A MobEffects effect at amplifier 4 for 5 ticks, renewed each tick while holding.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 4, false, false));
				// Clears charge left over from an earlier use and adds the attachment only if it
				// is not already present, so repeated holds don't stack it.
				if (t == 1) {
					entity.getPersistentData().m_128347_("cnt6", 0);
					if (!CAAMApi.hasAttachment(entity, "minepiece_all_blue:homage_fist")) {
						if (!entity.m_9236_().m_5776_())
							CAAMApi.addAttachmentServer(entity, "minepiece_all_blue:homage_fist", "");
					}
				}
				if (entity instanceof Player) {
					// Players get the hold animation resent through the packet handler every 10
					// ticks (t = 1, 11, 21…). Other entities go through PlayAnimationProcedure at
					// t = 1, 9, 17…
					if (t % 10 == 1) {
						if (entity instanceof LivingEntity _venomSetPosePlayer) {
							// Each attribute is written only if the entity has it, so entities
							// without these attributes skip the pose values.
							if (_venomSetPosePlayer.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
								_venomSetPosePlayer.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-7);
							if (_venomSetPosePlayer.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
								_venomSetPosePlayer.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(1);
						}
						if (entity instanceof ServerPlayer _serverPlayer)
							MinepieceMod.PACKET_HANDLER.send(
									PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> _serverPlayer),
									new SetupAnimationsProcedure.MinepieceModAnimationMessage("bari_hold_pistol",
											_serverPlayer.m_19879_(), true));
					}
				} else if (t == 1 || t % 8 == 1) {
					if (entity instanceof LivingEntity _venomSetPosePlayer) {
						if (_venomSetPosePlayer.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
							_venomSetPosePlayer.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-7);
						if (_venomSetPosePlayer.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
							_venomSetPosePlayer.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(1);
					}
					PlayAnimationProcedure.execute(world, entity);
				}
				// While PRESS_Z is set, charge rises 0.125 per tick and is capped at 5, so a full
				// charge takes 40 ticks.
				if (entity.getPersistentData().m_128471_("PRESS_Z") && entity.getPersistentData().m_128459_("cnt6") < 5) {
					entity.getPersistentData().m_128347_("cnt6", Math.min(entity.getPersistentData().m_128459_("cnt6") + 0.125, 5));
					// The cue sound plays once, on the tick charge reaches 5; after that the cnt6
					// < 5 guard above stops this block.
					if (entity.getPersistentData().m_128459_("cnt6") >= 5) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_6263_(null, centerx, centery, centerz,
										MinepieceModSounds.STRONG_HIT.get(), SoundSource.NEUTRAL, 2, 1.4f);
							else
								_level.m_7785_(centerx, centery, centerz, MinepieceModSounds.STRONG_HIT.get(), SoundSource.NEUTRAL, 2, 1.4f, false);
						}
					}
				}
				// Parsed as (not pressing and t >= 5) or t > 60. Releasing Z ends the hold after
				// at least 5 ticks, and a hold that is never released ends at tick 61.
				if (!entity.getPersistentData().m_128471_("PRESS_Z") && t >= 5 || t > 60) {
					entity.getPersistentData().m_128347_("cnt3", 1);
					entity.getPersistentData().m_128347_("cnt1", 0);
					// The direction is frozen at release so the dash keeps going the same way even
					// if the entity turns during stage 1.
					entity.getPersistentData().m_128347_("x_power", xpower);
					entity.getPersistentData().m_128347_("z_power", zpower);
					// A Mob with a current target uses the flat unit direction toward that target
					// instead of its own facing, with the same 0.01 floor against division by
					// zero.
					if (entity instanceof Mob _bm && _bm.m_5448_() != null) {
						Entity _bt = ((Mob) entity).m_5448_();
						double _bx = _bt.m_20185_() - entity.m_20185_();
						double _bz = _bt.m_20189_() - entity.m_20189_();
						double _bl = Math.max(Math.sqrt(_bx * _bx + _bz * _bz), 0.01);
						entity.getPersistentData().m_128347_("x_power", _bx / _bl);
						entity.getPersistentData().m_128347_("z_power", _bz / _bl);
					}
					if (entity instanceof LivingEntity _venomSetPosePlayer) {
						if (_venomSetPosePlayer.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
							_venomSetPosePlayer.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-10);
						if (_venomSetPosePlayer.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
							_venomSetPosePlayer.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(1);
					}
					PlayAnimationProcedure.execute(world, entity);
					// Cloud particle burst at the caster through a server command; spread is
					// 0.25*range per axis and the count is round(6*range).
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(centerx, centery, centerz), Vec2.f_82462_, _level, 4, "",
								Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minecraft:cloud ~ ~ ~ " + 0.25 * range + " " + 0.25 * range + " " + 0.25 * range + " 0.1 " + Math.round(6 * range) + " force");
					if (world instanceof Level _level) {
						if (!_level.m_5776_())
							_level.m_5594_(null, BlockPos.m_274561_(centerx, centery, centerz),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.NEUTRAL,
									1.5f, 0.6f);
						else
							_level.m_7785_(centerx, centery, centerz,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.NEUTRAL,
									1.5f, 0.6f, false);
					}
				}
			}
			// Stage 1: dash forward and lock onto the first valid target
			if (step == 1) {
				// Dash speed: (2.5 + cnt6*0.1)*sqrt(range). A full charge at range 1 gives 3.0,
				// and the same charge at range 4 gives 6.0.
				launch = (2.5 + entity.getPersistentData().m_128459_("cnt6") * 0.1) * Math.sqrt(range);
				// Sets horizontal motion along the stored direction. Vertical motion is kept only
				// if it is downward, so the dash never carries the entity upward.
				entity.m_20256_(new Vec3(entity.getPersistentData().m_128459_("x_power") * launch, Math.min(entity.m_20184_().m_7098_(), 0),
						entity.getPersistentData().m_128459_("z_power") * launch));
				entity.f_19864_ = true;
				hit = 0;
				// The search box is centred half a dash ahead at mid-height. Its half-size is
				// (launch + 4*range)/2; for example (3 + 4)/2 = 3.5 at full charge and range 1.
				Vec3 _center = new Vec3(centerx + entity.getPersistentData().m_128459_("x_power") * launch * 0.5, movez,
						centerz + entity.getPersistentData().m_128459_("z_power") * launch * 0.5);
				for (Entity entityiterator : world
						.m_6443_(Entity.class,
								new AABB(_center, _center).m_82400_((launch + 4 * range) / 2),
								e -> true)
						.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList()) {
					// Candidates are sorted by distance to the box centre, and hit stops the loop
					// after the first match. The locked target is the nearest live LivingEntity,
					// other than the caster, that LogicAttackProcedure approves.
					if (hit == 0 && entityiterator.m_6084_() && entityiterator instanceof LivingEntity && entityiterator != entity) {
						if (LogicAttackProcedure.execute(world, entity, entityiterator)) {
							hit = 1;
							entity.getPersistentData().m_128347_("x_pos", entityiterator.m_20185_());
							entity.getPersistentData().m_128347_("y_pos", entityiterator.m_20186_());
							entity.getPersistentData().m_128347_("z_pos", entityiterator.m_20189_());
						}
					}
				}
				// On a lock the horizontal motion is cancelled, the target spot takes an
				// 8*charge*damage hit (12 at charge 1.0 with the 1.5 multiplier), and the skill
				// goes to stage 2 toward the stored target position.
				if (hit == 1) {
					entity.m_20256_(new Vec3(0, Math.min(entity.m_20184_().m_7098_(), 0), 0));
					entity.f_19864_ = true;
					entity.getPersistentData().m_128347_("Damage", 8 * charge * damage);
					entity.getPersistentData().m_128347_("Range", 3 * range);
					entity.getPersistentData().m_128347_("knockback", 0.4);
					entity.getPersistentData().m_128347_("x_knockback", 0);
					entity.getPersistentData().m_128347_("y_knockback", 0.9);
					entity.getPersistentData().m_128347_("z_knockback", 0);
					entity.getPersistentData().m_128347_("effect", 5);
					entity.getPersistentData().m_128379_("attack", true);
					RangeAttackProcedure.execute(world, entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos") + 0.5, entity.getPersistentData().m_128459_("z_pos"),
							entity);
					// Knockback components are zeroed right after the call, so the 0.9 upward push
					// stays only in this one attack.
					entity.getPersistentData().m_128347_("x_knockback", 0);
					entity.getPersistentData().m_128347_("y_knockback", 0);
					entity.getPersistentData().m_128347_("z_knockback", 0);
					if (world instanceof Level _level) {
						if (!_level.m_5776_())
							_level.m_6263_(null, centerx, centery, centerz,
									MinepieceModSounds.STRONG_HIT.get(), SoundSource.NEUTRAL, 1.5f, 1);
						else
							_level.m_7785_(centerx, centery, centerz, MinepieceModSounds.STRONG_HIT.get(), SoundSource.NEUTRAL, 1.5f, 1, false);
					}
					entity.getPersistentData().m_128347_("cnt3", 2);
					entity.getPersistentData().m_128347_("cnt1", 0);
				} else if (entity instanceof LivingEntity && ((LivingEntity) entity).m_21023_(MinepieceModMobEffects.COLLIDED.get()) || t > 7) {
					entity.getPersistentData().m_128347_("x_pos", centerx + entity.getPersistentData().m_128459_("x_power") * 3 * player);
					entity.getPersistentData().m_128347_("y_pos", centery);
					entity.getPersistentData().m_128347_("z_pos", centerz + entity.getPersistentData().m_128459_("z_power") * 3 * player);
					entity.getPersistentData().m_128347_("cnt3", 2);
					entity.getPersistentData().m_128347_("cnt1", 0);
				}
			}
			// Stage 2: leap up toward the stored position
			if (step == 2) {
				if (entity instanceof Player) {
					if (t % 10 == 1) {
						if (entity instanceof LivingEntity _venomSetPosePlayer) {
							if (_venomSetPosePlayer.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
								_venomSetPosePlayer.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-8);
							if (_venomSetPosePlayer.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
								_venomSetPosePlayer.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(2);
						}
						if (entity instanceof ServerPlayer _serverPlayer)
							MinepieceMod.PACKET_HANDLER.send(
									PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> _serverPlayer),
									new SetupAnimationsProcedure.MinepieceModAnimationMessage("bari_hold_overhead",
											_serverPlayer.m_19879_(), true));
					}
				} else if (t == 1 || t % 8 == 1) {
					if (entity instanceof LivingEntity _venomSetPosePlayer) {
						if (_venomSetPosePlayer.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
							_venomSetPosePlayer.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-8);
						if (_venomSetPosePlayer.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
							_venomSetPosePlayer.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(2);
					}
					PlayAnimationProcedure.execute(world, entity);
				}
				if (t == 1) {
					// Leap impulse on the first tick only: 12% of the horizontal offset to the
					// stored point, plus 0.9*sqrt(range) upward. A point 10 blocks away gives 1.2
					// horizontal speed.
					entity.m_20256_(new Vec3((entity.getPersistentData().m_128459_("x_pos") - centerx) * 0.12, 0.9 * Math.sqrt(range), (entity.getPersistentData().m_128459_("z_pos") - centerz) * 0.12));
					entity.f_19864_ = true;
					if (world instanceof Level _level) {
						if (!_level.m_5776_())
							_level.m_5594_(null, BlockPos.m_274561_(centerx, centery, centerz),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.place")), SoundSource.NEUTRAL, 2, 0.5f);
						else
							_level.m_7785_(centerx, centery, centerz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.place")),
									SoundSource.NEUTRAL, 2, 0.5f, false);
					}
				}
				// Parsed as (t > 2 and vertical speed below 0.1) or t > 12. The leap ends near the
				// top of the arc, or at tick 13 at the latest.
				if (t > 2 && entity.m_20184_().m_7098_() < 0.1 || t > 12) {
					entity.getPersistentData().m_128347_("cnt3", 3);
					entity.getPersistentData().m_128347_("cnt1", 0);
				}
			}
			// Stage 3: slam down, hitting everything along the way
			if (step == 3) {
				if (entity instanceof Player) {
					if (t % 10 == 1) {
						if (entity instanceof LivingEntity _venomSetPosePlayer) {
							if (_venomSetPosePlayer.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
								_venomSetPosePlayer.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-8);
							if (_venomSetPosePlayer.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
								_venomSetPosePlayer.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(2);
						}
						if (entity instanceof ServerPlayer _serverPlayer)
							MinepieceMod.PACKET_HANDLER.send(
									PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> _serverPlayer),
									new SetupAnimationsProcedure.MinepieceModAnimationMessage("bari_hold_overhead",
											_serverPlayer.m_19879_(), true));
					}
				} else if (t == 1 || t % 8 == 1) {
					if (entity instanceof LivingEntity _venomSetPosePlayer) {
						if (_venomSetPosePlayer.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
							_venomSetPosePlayer.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-8);
						if (_venomSetPosePlayer.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
							_venomSetPosePlayer.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(2);
					}
					PlayAnimationProcedure.execute(world, entity);
				}
				// Set again on every tick: 30% of the remaining horizontal offset toward the
				// stored point, and a fixed downward speed of -2.2*sqrt(range).
				entity.m_20256_(new Vec3((entity.getPersistentData().m_128459_("x_pos") - centerx) * 0.3, -2.2 * Math.sqrt(range), (entity.getPersistentData().m_128459_("z_pos") - centerz) * 0.3));
				entity.f_19864_ = true;
				// Each falling tick hits everything within 3*range of the entity's mid-height for
				// 10*charge*damage. Targets along the whole descent are struck, not just at
				// landing.
				entity.getPersistentData().m_128347_("Damage", 10 * charge * damage);
				entity.getPersistentData().m_128347_("Range", 3 * range);
				entity.getPersistentData().m_128347_("knockback", 0.6);
				entity.getPersistentData().m_128347_("x_knockback", 0);
				entity.getPersistentData().m_128347_("y_knockback", -1);
				entity.getPersistentData().m_128347_("z_knockback", 0);
				entity.getPersistentData().m_128347_("effect", 5);
				entity.getPersistentData().m_128379_("attack", true);
				RangeAttackProcedure.execute(world, centerx, movez, centerz, entity);
				entity.getPersistentData().m_128347_("x_knockback", 0);
				entity.getPersistentData().m_128347_("y_knockback", 0);
				entity.getPersistentData().m_128347_("z_knockback", 0);
				// Parsed as (t > 1 and m_20096_) or COLLIDED or t > 20. The t > 1 guard stops the
				// first tick of the descent from ending the stage at once.
				if (t > 1 && entity.m_20096_() || entity instanceof LivingEntity && ((LivingEntity) entity).m_21023_(MinepieceModMobEffects.COLLIDED.get()) || t > 20) {
					entity.getPersistentData().m_128347_("cnt3", 4);
					entity.getPersistentData().m_128347_("cnt1", 0);
					// The impact point is placed 0.6 of the entity's width ahead along the
					// original facing, at the current height.
					entity.getPersistentData().m_128347_("x_pos", centerx + xpower * entity.m_20205_() * 0.6);
					entity.getPersistentData().m_128347_("y_pos", centery);
					entity.getPersistentData().m_128347_("z_pos", centerz + zpower * entity.m_20205_() * 0.6);
					entity.m_20256_(new Vec3(0, Math.min(entity.m_20184_().m_7098_(), 0), 0));
					entity.f_19864_ = true;
					if (entity instanceof LivingEntity _venomSetPosePlayer) {
						if (_venomSetPosePlayer.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
							_venomSetPosePlayer.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(4);
						if (_venomSetPosePlayer.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
							_venomSetPosePlayer.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(0);
					}
					PlayAnimationProcedure.execute(world, entity);
					// The main-hand swing is triggered together with the landing pose.
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.MAIN_HAND, true);
				}
			}
			// Stage 4: ground impact with block destruction and area damage
			if (step == 4) {
				// Same MobEffects effect as in stage 0, here amplifier 9 for 2 ticks, renewed each
				// impact tick.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 9, false, false));
				xpos = entity.getPersistentData().m_128459_("x_pos");
				ypos = entity.getPersistentData().m_128459_("y_pos");
				zpos = entity.getPersistentData().m_128459_("z_pos");
				// On the first impact tick only: two sounds with volume 1.5*range, glass block
				// particles scaled by player (spread 0.7*player, count round(14*player)), and
				// EARTHQUAKE for 8 ticks on each live LivingEntity in a box of half-size 8*range.
				if (t == 1) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_())
							_level.m_5594_(null, BlockPos.m_274561_(xpos, ypos, zpos),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.break_wooden_door")), SoundSource.NEUTRAL,
									(float) (1.5 * range), 1);
						else
							_level.m_7785_(xpos, ypos, zpos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.break_wooden_door")),
									SoundSource.NEUTRAL, (float) (1.5 * range), 1, false);
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_())
							_level.m_5594_(null, BlockPos.m_274561_(xpos, ypos, zpos),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL,
									(float) (1.5 * range), 0.75f);
						else
							_level.m_7785_(xpos, ypos, zpos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL,
									(float) (1.5 * range), 0.75f, false);
					}
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(xpos, ypos, zpos), Vec2.f_82462_, _level, 4, "",
								Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minecraft:block minecraft:light_blue_stained_glass ~ ~ ~ " + player * 0.7 + " " + player * 0.7 + " " + player * 0.7 + " 0.15 "
										+ Math.round(14 * player) + " force");
					Vec3 _center = new Vec3(xpos, ypos, zpos);
					for (Entity entityiterator : world
							.m_6443_(Entity.class,
									new AABB(_center, _center).m_82400_(16 * range / 2),
									e -> true)
							.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList()) {
						// The Player test is always covered by the LivingEntity test, so any live
						// LivingEntity in the box qualifies.
						if (entityiterator.m_6084_() && (entityiterator instanceof Player || entityiterator instanceof LivingEntity)) {
							if (entityiterator instanceof LivingEntity _livEnt && !_livEnt.m_9236_().m_5776_())
								_livEnt.m_7292_(new MobEffectInstance(MinepieceModMobEffects.EARTHQUAKE.get(), Math.max(0, 8), Math.max(0, 0), false, false, false));
						}
					}
				}
				// Block breaking runs on odd ticks while t <= max(2*charge*range, 2). At charge
				// 1.5 and range 1 the limit is 3, so it runs on ticks 1 and 3.
				if (t <= Math.max(2 * charge * range, 2)) {
					if (t % 2 == 1) {
						entity.getPersistentData().m_128347_("Damage", 20 * charge * damage);
						// DamageFixProcedure runs first, so BlockDamage comes from the adjusted
						// Damage. If Damage stayed at 20, BlockDamage would be 2 + sqrt(20)*0.6 ≈
						// 4.68.
						DamageFixProcedure.execute(entity);
						entity.getPersistentData().m_128347_("BlockDamage", 2 + Math.sqrt(entity.getPersistentData().m_128459_("Damage")) * 0.6);
						entity.getPersistentData().m_128347_("BlockRange", Math.max(8 * range, 2));
						// noParticle is set just before BlockDestroyAllDirectionProcedure reads
						// the block parameters.
						entity.getPersistentData().m_128379_("noParticle", true);
						BlockDestroyAllDirectionProcedure.execute(world, xpos, ypos, zpos, entity);
						entity.getPersistentData().m_128347_("knockback", charge);
						entity.getPersistentData().m_128347_("Range", 8 * range);
						KnockbackProcedure.execute(world, xpos, ypos, zpos, entity);
						// Crit circle particles repeated round(10*range) times, capped at 40
						// calls.
						for (int index0 = 0; index0 < (int) Math.min(Math.round(10 * range), 40); index0++) {
							ParticleGeneratorCircleProcedure.execute(world, 1, 90, 1, 8, 8, xpos, xpos, ypos, ypos + Math.random(), 0, zpos, zpos, "minecraft:crit");
						}
					}
				}
				// Area damage of 20*charge*damage within 8*range of the impact point on every tick
				// while t <= 4 + 2*charge*range. At charge 1.5 and range 1 that is ticks 1 through
				// 7.
				if (t <= 4 + 2 * charge * range) {
					entity.getPersistentData().m_128347_("Damage", 20 * charge * damage);
					entity.getPersistentData().m_128347_("Range", 8 * range);
					entity.getPersistentData().m_128347_("knockback", 1);
					entity.getPersistentData().m_128347_("x_knockback", 0);
					entity.getPersistentData().m_128347_("y_knockback", 0.4);
					entity.getPersistentData().m_128347_("z_knockback", 0);
					entity.getPersistentData().m_128347_("effect", 5);
					entity.getPersistentData().m_128379_("attack", true);
					RangeAttackProcedure.execute(world, xpos, ypos, zpos, entity);
					entity.getPersistentData().m_128347_("x_knockback", 0);
					entity.getPersistentData().m_128347_("y_knockback", 0);
					entity.getPersistentData().m_128347_("z_knockback", 0);
				}
				// Writing skill to 0 is the only exit of the last stage. With charge 1.5 and range
				// 1 it happens at t = 14, the first tick past 13.
				if (t > 10 + 2 * charge * range) {
					entity.getPersistentData().m_128347_("skill", 0);
				}
			}
		}
	}
}
