/*
 * Runs one step of a multi-call teleport strike, driven by the counter cnt1, which each call
 * raises by one in the caster's persistent data. On call 1 it either keeps a player charging (a
 * held PRESS_Z resets the counter and raises cnt6) or picks a destination by ray cast and target
 * search, opens a gate entity at the caster's feet and starts the pose. Call 4 opens a second gate
 * at the destination, call 8 moves the caster there, and call 10 fires an area attack through
 * RangeAttackProcedure. The destination is kept in x_pos, y_pos and z_pos between calls, and the
 * damage grows with cnt6. Setting cnt3 to 1 at call 10 hands later calls, while cnt3 stays 1, to
 * SkillAssaultProcedure.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.init.MinepieceModSounds;
import net.mcreator.minepiece.procedures.InsideSolidCalculateProcedure;
import net.mcreator.minepiece.procedures.LogicAttackProcedure;
import net.mcreator.minepiece.procedures.LogicCanUseHaoshokuHakiWearProcedure;
import net.mcreator.minepiece.procedures.PlayAnimationProcedure;
import net.mcreator.minepiece.procedures.RangeAttackProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepiece.procedures.SetRangedAmmoProcedure;
import net.mcreator.minepiece.procedures.SkillAssaultProcedure;
import net.mcreator.minepieceallblue.entity.AbyssGateEntity;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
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
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMCoreAPI;

public class SkillShamrockAbyssProcedure {
	/**
	 * The x, y and z arguments are only passed on to SkillAssaultProcedure; every position used
	 * below is read from the entity itself.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double Cnt = 0;
		double Radius = 0;
		double Distance = 0;
		double Size = 0;
		double presudo_buff = 0;
		double presudo_cnt = 0;
		double Rx = 0;
		double Ry = 0;
		double Rz = 0;
		double fx = 0;
		double hox = 0;
		double hoz = 0;
		double lx = 0;
		double ly = 0;
		double lz = 0;
		double nlh = 0;
		double aimDist = 0;
		double steps = 0;
		double effectScale = 0;
		double sX = 0;
		double sY = 0;
		double sZ = 0;
		double sTX = 0;
		double sTY = 0;
		double sTZ = 0;
		double hittarget = 0;
		double sl = 0;
		double rpx = 0;
		double rpy = 0;
		double rpz = 0;
		double tproj = 0;
		double dperp2 = 0;
		double bestT = 0;
		double found = 0;
		double colR = 0;
		double cx = 0;
		double ox = 0;
		double ozR = 0;
		Entity eh = null;
		Vec3 aimResult = Vec3.f_82478_;
		boolean coord = false;
		// The combat cooldown effect is renewed on every call, on both branches, lasting
		// COOLDOWN_TICKS ticks; a negative stored value is clamped to zero.
		if (entity instanceof LivingEntity _entGetEff17 && !_entGetEff17.m_9236_().m_5776_()) {
			_entGetEff17.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME_COMBAT.get(),
					Math.max((int) (entity.getPersistentData().m_128459_("COOLDOWN_TICKS")), 0), Math.max((int) (0), 0), false, true, true));
		}
		if (!world.m_5776_() && entity != null) {
			// Once call 10 has stored cnt3 = 1, the rest of the skill is run by
			// SkillAssaultProcedure instead of the gate sequence below.
			if ((entity.getPersistentData().m_128459_("cnt3")) == 1) {
				SkillAssaultProcedure.execute(world, x, y, z, entity);
			} else {
				Size = ReturnEntitySizeProcedure.execute(entity);
				// Radius scales the effects by body height: a 1.8-tall caster gives 1.0, a
				// 0.9-tall one gives 0.5, and it never drops below 0.3.
				Radius = Math.max((entity.m_20206_()) / 1.8, 0.3);
				// The haki check raises the final damage by 30 percent, and presudo_cnt adds 10
				// percent per whole point of charge, so cnt6 = 2.0 with haki gives 12 × 1.3 × 1.2
				// = 18.72 damage at call 10.
				presudo_buff = 1;
				if (LogicCanUseHaoshokuHakiWearProcedure.execute(entity)) {
					presudo_buff = 1.3;
				}
				presudo_cnt = 1 + (entity.getPersistentData().m_128459_("cnt6")) * 0.1;
				Rx = entity.m_20185_();
				Ry = entity.m_20186_();
				Rz = entity.m_20189_();
				// fx is the height of the caster's body centre, used as the origin of the strike
				// and of most particle bursts.
				fx = Ry + ((entity.m_20206_()) * 0.5);
				nlh = Math.max(Math.sqrt((entity.m_20154_().f_82479_) * (entity.m_20154_().f_82479_) + (entity.m_20154_().f_82481_) * (entity.m_20154_().f_82481_)), 0.01);
				hox = (entity.m_20154_().f_82479_) / nlh;
				hoz = (entity.m_20154_().f_82481_) / nlh;
				// Fall distance is cleared so the held pose and the later move don't build up fall
				// damage.
				entity.f_19789_ = (float) 0;
				if (entity instanceof LivingEntity _entGetEff17 && !_entGetEff17.m_9236_().m_5776_()) {
					_entGetEff17.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(),
							Math.max((int) (entity.getPersistentData().m_128459_("COOLDOWN_TICKS")), 0), Math.max((int) (0), 0), false, true, true));
				}
				// cnt1 is the step counter behind every phase below. Cnt is read after the
				// increment, so a sequence whose cnt1 starts at 0 sees Cnt == 1 on its first call.
				entity.getPersistentData().m_128347_("cnt1", (entity.getPersistentData().m_128459_("cnt1")) + 1);
				Cnt = entity.getPersistentData().m_128459_("cnt1");
				Distance = entity.getPersistentData().m_128459_("cnt3");
				// effectScale keeps gate and particle sizes from shrinking below 0.6 for small
				// casters, while the strike particles at call 10 use the raw Radius.
				effectScale = Math.max(Radius, 0.6);
				// During the first eight calls the caster is heavily slowed, its horizontal motion
				// is dropped and its vertical motion is capped at zero, so it can fall but not
				// rise or drift. Marking it hurt makes the new velocity get sent to the client.
				if ((Cnt) <= 8) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 6, 5, false, false));
					}
					entity.m_20256_(new Vec3(0, Math.min((entity.m_20184_().m_7098_()), 0), 0));
					entity.f_19864_ = true;
				}
				coord = false;
				// Charging applies only to players holding PRESS_Z on a call-1 step, and only
				// while cnt6 is below 5.
				if ((Cnt) == 1 && entity instanceof Player) {
					if ((entity.getPersistentData().m_128471_("PRESS_Z")) && (entity.getPersistentData().m_128459_("cnt6")) < 5) {
						coord = true;
					}
				}
				if (coord) {
					if (((entity == null) || !CAAMCoreAPI.isPlayerAnimationPlaying(entity, "minepiece_all_blue:shamrock_hold_raise")) && (entity != null)) {
						CAAMCoreAPI.startPlayerAnimation(entity, "minepiece_all_blue:shamrock_hold_raise");
					}
					// Resetting cnt1 to 0 makes the next call reach Cnt == 1 again, so the
					// sequence stays on this step while the key is held. Each held call adds 0.1
					// to cnt6, which widens the flame ring below and, from the next call on,
					// raises the damage multiplier and the aim reach.
					entity.getPersistentData().m_128347_("cnt1", 0);
					entity.getPersistentData().m_128347_("cnt6", (entity.getPersistentData().m_128459_("cnt6")) + 0.1);
					if (world instanceof ServerLevel _sl)
						_sl.m_7654_().m_129892_()
								.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(Rx, (Ry + 0.2), Rz), Vec2.f_82462_, _sl, 4, "",
										Component.m_237113_(""), _sl.m_7654_(), null)
								.m_81324_(),
								("particle minepiece_all_blue:particle_corrupted_flame ~ ~ ~ "
										+ ((0.6 + (entity.getPersistentData().m_128459_("cnt6")) * 0.12) * effectScale) + " 0.1 "
										+ ((0.6 + (entity.getPersistentData().m_128459_("cnt6")) * 0.12) * effectScale) + " 0.02 3 force"));
					if (world instanceof ServerLevel _sl)
						_sl.m_7654_().m_129892_()
								.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(Rx, fx, Rz), Vec2.f_82462_, _sl, 4, "",
										Component.m_237113_(""), _sl.m_7654_(), null)
								.m_81324_(),
								("particle minepiece:particle_dark ~ ~ ~ " + ((0.3 * effectScale) + " " + (0.6 * effectScale) + " " + (0.3 * effectScale)) + " 0.02 2 force"));
				}
				// Target selection runs once, on the first call that is not a charge step. A mob
				// with an attack target skips the ray cast and uses that target directly.
				if ((Cnt) == 1 && !coord) {
					eh = (entity instanceof Mob _mobavoid ? _mobavoid.m_5448_() : null);
					if (!(entity instanceof Player) && eh != null) {
						ox = (eh.m_20185_()) - Rx;
						ozR = (eh.m_20189_()) - Rz;
						colR = Math.max(Math.sqrt(ox * ox + ozR * ozR), 0.01);
						// cx is the gap kept between the two bodies: half of each width plus 1.2.
						// The destination is the target's position plus cx along the
						// caster-to-target direction, which puts it on the far side; a mob at x 0
						// and a target at x 10, both 0.6 wide, store x_pos 11.8.
						cx = ((eh.m_20205_()) * 0.5) + ((entity.m_20205_()) * 0.5) + 1.2;
						entity.getPersistentData().m_128347_("x_pos", (eh.m_20185_()) + (ox / colR) * cx);
						entity.getPersistentData().m_128347_("y_pos", (eh.m_20186_()));
						entity.getPersistentData().m_128347_("z_pos", (eh.m_20189_()) + (ozR / colR) * cx);
					} else {
						// Aim reach grows with charge and body size but is capped: with Radius
						// 1.0, cnt6 0 gives min(150, 240) = 150 blocks, and cnt6 5 gives min(300,
						// 400) = 300.
						steps = Math.min(((150 + (entity.getPersistentData().m_128459_("cnt6")) * 30) * Radius),
								(240 + (entity.getPersistentData().m_128459_("cnt6")) * 32));
						// The segment from the eyes to full reach is clipped against block
						// collision shapes, ignoring fluids. aimResult is built from the block
						// position of the hit, or of the segment's end if nothing is hit.
						aimResult = Vec3.m_82528_(entity.m_9236_()
								.m_45547_(new ClipContext(entity.m_20299_(1f),
										entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(steps)), ClipContext.Block.COLLIDER,
										ClipContext.Fluid.NONE, entity))
								.m_82425_());
						sX = entity.m_146892_().m_7096_();
						sY = entity.m_146892_().m_7098_();
						sZ = entity.m_146892_().m_7094_();
						lx = entity.m_20154_().f_82479_;
						ly = entity.m_20154_().f_82480_;
						lz = entity.m_20154_().f_82481_;
						// aimDist reaches 1.5 blocks past the hit point, so a target standing just
						// behind the struck face still counts; bestT starts there and only
						// shrinks.
						aimDist = entity.m_146892_().m_82554_(aimResult) + 1.5;
						bestT = aimDist;
						found = 0;
						// The search box is centred on the middle of the ray and extends aimDist/2
						// + 4 blocks each way, which covers the whole ray with a margin. The sort
						// only decides ties, because the loop keeps the smallest projection.
						Vec3 _center = new Vec3(sX + lx * (aimDist / 2), sY + ly * (aimDist / 2), sZ + lz * (aimDist / 2));
						// pick the closest valid target lying near the look ray
						for (Entity entityiterator : world
								.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((aimDist + 8) / 2), e -> true).stream()
								.sorted((_entcnd1, _entcnd2) -> Double.compare(_entcnd1.m_20238_(_center), _entcnd2.m_20238_(_center)))
								.toList()) {
							if ((entityiterator instanceof LivingEntity) && (entityiterator != entity)) {
								if (LogicAttackProcedure.execute(world, entity, entityiterator)) {
									// Candidates must pass LogicAttackProcedure, be alive, not be
									// a gate, and not carry the caster's UUID in OWNER_UUID, which
									// leaves out entities owned by the caster.
									if (entityiterator instanceof LivingEntity && entityiterator.m_6084_() && !(entityiterator instanceof AbyssGateEntity)
											&& !(entityiterator.getPersistentData().m_128461_("OWNER_UUID").equals((entity.m_20149_())))) {
										rpx = (entityiterator.m_20185_()) - sX;
										rpy = (entityiterator.m_20186_() + (entityiterator.m_20206_()) * 0.5) - sY;
										rpz = (entityiterator.m_20189_()) - sZ;
										// tproj is how far the target's body centre lies along the
										// look vector, and dperp2 is its squared distance from the
										// ray by Pythagoras. This holds because the look vector
										// has unit length.
										tproj = rpx * lx + rpy * ly + rpz * lz;
										dperp2 = (rpx * rpx + rpy * rpy + rpz * rpz) - tproj * tproj;
										// A candidate wins when it lies in front, nearer along the
										// ray than the current best, and within half its larger
										// dimension plus one block of the ray. A mob 0.6 wide and
										// 1.95 tall allows 1.975 blocks, so dperp2 must be under
										// about 3.9.
										if (tproj > 0 && tproj < bestT && dperp2 < ((Math.max(entityiterator.m_20205_(), entityiterator.m_20206_()) * 0.5 + 1.0)
												* (Math.max(entityiterator.m_20205_(), entityiterator.m_20206_()) * 0.5 + 1.0))) {
											bestT = tproj;
											found = 1;
											sTX = entityiterator.m_20185_();
											sTY = entityiterator.m_20186_();
											sTZ = entityiterator.m_20189_();
											hittarget = (entityiterator.m_20205_());
										}
									}
								}
							}
						}
						// With a hit, the caster lands cx short of the target, on its own side:
						// caster at x 0, target at x 10, both 0.6 wide, gives cx 1.8 and x_pos
						// 8.2. Only the horizontal direction is used, and y_pos takes the target's
						// feet height.
						if (found == 1) {
							ox = sTX - Rx;
							ozR = sTZ - Rz;
							colR = Math.max(Math.sqrt(ox * ox + ozR * ozR), 0.01);
							cx = (hittarget * 0.5) + ((entity.m_20205_()) * 0.5) + 1.2;
							entity.getPersistentData().m_128347_("x_pos", sTX - (ox / colR) * cx);
							entity.getPersistentData().m_128347_("y_pos", sTY);
							entity.getPersistentData().m_128347_("z_pos", sTZ - (ozR / colR) * cx);
						} else {
							entity.getPersistentData()
									.m_128347_("x_pos", aimResult.m_7096_() - (entity.m_20154_().f_82479_) * 1.2);
							entity.getPersistentData()
									.m_128347_("y_pos", aimResult.m_7098_() - (entity.m_20154_().f_82480_) * 1.2);
							entity.getPersistentData()
									.m_128347_("z_pos", aimResult.m_7094_() - (entity.m_20154_().f_82481_) * 1.2);
						}
					}
					// sl keeps the unadjusted height so the fallback below can restore it if
					// lifting fails.
					sl = entity.getPersistentData().m_128459_("y_pos");
					// Up to three tries lift a blocked destination to the next whole block above:
					// y 64.3 becomes round(63.8) + 1 = 65, and y 65 becomes round(64.5) + 1 = 66.
					for (int index0 = 0; index0 < 3; index0++) {
						if (InsideSolidCalculateProcedure.execute(world, entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"),
								entity.getPersistentData().m_128459_("z_pos"), entity.m_20206_(), entity.m_20205_())) {
							entity.getPersistentData().m_128347_("y_pos", ((double) Math.round(entity.getPersistentData().m_128459_("y_pos") - 0.5) + 1));
						}
					}
					// If the point is still blocked after the lifts, its height is restored and it
					// steps back against the look vector by half a look vector, only while
					// blocked, at most 16 times, for up to eight blocks.
					if (InsideSolidCalculateProcedure.execute(world, entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"),
							entity.getPersistentData().m_128459_("z_pos"), entity.m_20206_(), entity.m_20205_())) {
						entity.getPersistentData().m_128347_("y_pos", sl);
						for (int index1 = 0; index1 < 16; index1++) {
							if (InsideSolidCalculateProcedure.execute(world, entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"),
									entity.getPersistentData().m_128459_("z_pos"), entity.m_20206_(), entity.m_20205_())) {
								entity.getPersistentData()
										.m_128347_("x_pos", (entity.getPersistentData().m_128459_("x_pos") - (entity.m_20154_().f_82479_) * 0.5));
								entity.getPersistentData()
										.m_128347_("y_pos", (entity.getPersistentData().m_128459_("y_pos") - (entity.m_20154_().f_82480_) * 0.5));
								entity.getPersistentData()
										.m_128347_("z_pos", (entity.getPersistentData().m_128459_("z_pos") - (entity.m_20154_().f_82481_) * 0.5));
							}
						}
					}
					// The first gate opens at the caster's feet, raised 0.02. Spawning needs a
					// ServerLevel; otherwise eh is null and the gate setup is skipped.
					eh = world instanceof ServerLevel _level
							? MinepieceAllBlueModEntities.ABYSS_GATE.get().m_262496_(_level, BlockPos.m_274561_(Rx, (Ry + 0.02), Rz), MobSpawnType.MOB_SUMMONED)
							: null;
					if (eh != null) {
						SetRangedAmmoProcedure.execute(entity, eh);
						{
							Entity _ent = eh;
							// The position is set again after spawning so the gate sits at the
							// exact coordinates rather than the block-based spawn point.
							_ent.m_6021_(Rx, Ry + 0.02, Rz);
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_(Rx, Ry + 0.02, Rz, _ent.m_146908_(), _ent.m_146909_());
						}
						{
							// The gate takes the caster's yaw with zero pitch. The
							// previous-rotation, body and head fields get the same yaw so the gate
							// does not turn in from another angle on its first frame.
							Entity _ent = eh;
							_ent.m_146922_(entity.m_146908_());
							_ent.m_146926_(0);
							_ent.m_5618_(_ent.m_146908_());
							_ent.m_5616_(_ent.m_146908_());
							_ent.f_19859_ = _ent.m_146908_();
							_ent.f_19860_ = _ent.m_146909_();
							if (_ent instanceof LivingEntity _entity) {
								_entity.f_20884_ = _entity.m_146908_();
								_entity.f_20886_ = _entity.m_146908_();
							}
						}
						// Range and cnt2 are handed to the gate through its persistent data; Range
						// follows effectScale so the gate matches the caster's size.
						eh.getPersistentData().m_128347_("Range", effectScale);
						eh.getPersistentData().m_128347_("cnt2", 22);
					}
					// Players start the hold animation directly. Other living casters get the two
					// animation attributes set to -3 and 0, and then PlayAnimationProcedure is
					// called.
					if (entity instanceof Player) {
						if (entity != null) {
							CAAMCoreAPI.startPlayerAnimation(entity, "minepiece_all_blue:shamrock_hold_raise");
						}
					} else {
						if (entity instanceof LivingEntity _entity) {
							AttributeInstance attribute = _entity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get())
									? _entity.m_21051_(MinepieceModAttributes.ANIMATION_1.get())
									: null;
							if (attribute != null)
								attribute.m_22100_(-3.0);
						}
						if (entity instanceof LivingEntity _entity) {
							AttributeInstance attribute = _entity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get())
									? _entity.m_21051_(MinepieceModAttributes.ANIMATION_2.get())
									: null;
							if (attribute != null)
								attribute.m_22100_(0.0);
						}
						PlayAnimationProcedure.execute(world, entity);
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// Both sounds play at the caster's current spot, where the first gate
							// opened.
							_level.m_6263_(null, Rx, Ry, Rz, MinepieceModSounds.HAKI_HAOSHOKU.get(), SoundSource.NEUTRAL, 1.5f, 0.6f);
						} else {
							_level.m_7785_(Rx, Ry, Rz, MinepieceModSounds.HAKI_HAOSHOKU.get(), SoundSource.NEUTRAL, 1.5f, 0.6f, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_6263_(null, Rx, Ry, Rz, MinepieceModSounds.GRAVITY.get(), SoundSource.NEUTRAL, 1.5f, 0.75f);
						} else {
							_level.m_7785_(Rx, Ry, Rz, MinepieceModSounds.GRAVITY.get(), SoundSource.NEUTRAL, 1.5f, 0.75f, false);
						}
					}
				}
				// Call 4 opens the second gate at the stored destination, set up the same way as
				// the first, with its sound played there rather than at the caster.
				if ((Cnt) == 4) {
					eh = world instanceof ServerLevel _level
							? MinepieceAllBlueModEntities.ABYSS_GATE.get()
									.m_262496_(_level, BlockPos.m_274561_(entity.getPersistentData().m_128459_("x_pos"),
											(entity.getPersistentData().m_128459_("y_pos") + 0.02), entity.getPersistentData().m_128459_("z_pos")),
											MobSpawnType.MOB_SUMMONED)
							: null;
					if (eh != null) {
						SetRangedAmmoProcedure.execute(entity, eh);
						{
							Entity _ent = eh;
							_ent.m_6021_((entity.getPersistentData().m_128459_("x_pos")), (entity.getPersistentData().m_128459_("y_pos") + 0.02),
									(entity.getPersistentData().m_128459_("z_pos")));
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_((entity.getPersistentData().m_128459_("x_pos")), (entity.getPersistentData().m_128459_("y_pos") + 0.02),
										(entity.getPersistentData().m_128459_("z_pos")), _ent.m_146908_(), _ent.m_146909_());
						}
						{
							Entity _ent = eh;
							_ent.m_146922_(entity.m_146908_());
							_ent.m_146926_(0);
							_ent.m_5618_(_ent.m_146908_());
							_ent.m_5616_(_ent.m_146908_());
							_ent.f_19859_ = _ent.m_146908_();
							_ent.f_19860_ = _ent.m_146909_();
							if (_ent instanceof LivingEntity _entity) {
								_entity.f_20884_ = _entity.m_146908_();
								_entity.f_20886_ = _entity.m_146908_();
							}
						}
						eh.getPersistentData().m_128347_("Range", effectScale);
						eh.getPersistentData().m_128347_("cnt2", 22);
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_6263_(null, entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"),
									entity.getPersistentData().m_128459_("z_pos"), MinepieceModSounds.GRAVITY.get(), SoundSource.NEUTRAL, 1.5f,
									0.75f);
						} else {
							_level.m_7785_(entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"),
									entity.getPersistentData().m_128459_("z_pos"), MinepieceModSounds.GRAVITY.get(), SoundSource.NEUTRAL, 1.5f,
									0.75f, false);
						}
					}
				}
				// Through call 8 a dark column climbs the caster, with a height offset of height ×
				// Cnt × 0.1, so a 1.8-tall caster reaches 1.44 at call 8. Particle counts scale
				// with effectScale and are rounded.
				if ((Cnt) <= 8) {
					if (world instanceof ServerLevel _sl)
						_sl.m_7654_().m_129892_()
								.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(Rx, (Ry + (entity.m_20206_()) * (Cnt) * 0.1), Rz), Vec2.f_82462_,
										_sl, 4, "", Component.m_237113_(""), _sl.m_7654_(), null)
										.m_81324_(),
								("particle minepiece:particle_dark ~ ~ ~ " + ((0.45 * effectScale) + " " + (0.45 * effectScale) + " " + (0.45 * effectScale))
										+ " 0.02 " + (Math.round(4.0 * effectScale)) + " force"));
					if (world instanceof ServerLevel _sl)
						_sl.m_7654_().m_129892_()
								.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(Rx, (Ry + 0.2), Rz), Vec2.f_82462_, _sl, 4, "",
										Component.m_237113_(""), _sl.m_7654_(), null)
								.m_81324_(),
								("particle minepiece_all_blue:particle_corrupted_flame ~ ~ ~ "
										+ ((0.8 * effectScale) + " " + (0.8 * effectScale) + " " + (0.8 * effectScale)) + " 0.03 " + (Math.round(3.0 * effectScale))
										+ " force"));
				}
				// Call 7 adds a smoke burst sized by Radius, one call before the move.
				if ((Cnt) == 7) {
					if (world instanceof ServerLevel _sl)
						_sl.m_7654_().m_129892_()
								.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(Rx, fx, Rz), Vec2.f_82462_, _sl, 4, "",
										Component.m_237113_(""), _sl.m_7654_(), null)
								.m_81324_(),
								("particle minepiece:particle_big_smoke ~ ~ ~ "
										+ ((0.35 * Radius) + " " + (0.35 * Radius) + " " + (0.35 * Radius)) + " 0.02 " + (Math.round(6.0 * Radius)) + " force"));
				}
				// Call 8 moves the caster to the stored destination. Rx, Ry and Rz were read
				// before the move, so this call's particles and sound appear at the departure
				// point, while calls 9 and 10 use the new position.
				if ((Cnt) == 8) {
					{
						Entity _ent = entity;
						_ent.m_6021_((entity.getPersistentData().m_128459_("x_pos")), (entity.getPersistentData().m_128459_("y_pos")),
								(entity.getPersistentData().m_128459_("z_pos")));
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_((entity.getPersistentData().m_128459_("x_pos")), (entity.getPersistentData().m_128459_("y_pos")),
									(entity.getPersistentData().m_128459_("z_pos")), _ent.m_146908_(), _ent.m_146909_());
					}
					// Fall distance is cleared again right after the move, so nothing built up
					// before it carries over.
					entity.f_19789_ = (float) 0;
					// A mob caster turns its eyes toward its target at 0.6 of the target's height.
					eh = (entity instanceof Mob _mobtar ? _mobtar.m_5448_() : null);
					if (eh != null) {
						entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((eh.m_20185_()), (eh.m_20186_() + (eh.m_20206_()) * 0.6), (eh.m_20189_())));
					}
					if (world instanceof ServerLevel _sl)
						_sl.m_7654_().m_129892_()
								.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(Rx, fx, Rz), Vec2.f_82462_, _sl, 4, "",
										Component.m_237113_(""), _sl.m_7654_(), null)
								.m_81324_(),
								("particle minepiece:particle_dark ~ ~ ~ "
										+ ((0.6 * Radius) + " " + (0.6 * Radius) + " " + (0.6 * Radius)) + " 0.05 " + (Math.round(10.0 * Radius)) + " force"));
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(Rx, Ry, Rz),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("intentionally_empty")), SoundSource.NEUTRAL, 1, 0.5f);
						} else {
							_level.m_7785_(Rx, Ry, Rz,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("intentionally_empty")), SoundSource.NEUTRAL, 1, 0.5f,
									false);
						}
					}
				}
				// Only call 9 falls in this range.
				if ((Cnt) > 8 && (Cnt) < 10) {
					if (world instanceof ServerLevel _sl)
						_sl.m_7654_().m_129892_()
								.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(Rx, fx, Rz), Vec2.f_82462_, _sl, 4, "",
										Component.m_237113_(""), _sl.m_7654_(), null)
								.m_81324_(),
								("particle minepiece:particle_dark ~ ~ ~ "
										+ ((0.5 * Radius) + " " + (0.5 * Radius) + " " + (0.5 * Radius)) + " 0.02 " + (Math.round(6.0 * Radius)) + " force"));
				}
				// Call 10 ends the hold pose, switches the animation attributes to -5 and 2, and
				// delivers the strike.
				if ((Cnt) == 10) {
					if (entity instanceof Player && entity != null) {
						CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:shamrock_hold_raise");
					}
					if (entity instanceof LivingEntity _entity) {
						AttributeInstance attribute = _entity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get())
								? _entity.m_21051_(MinepieceModAttributes.ANIMATION_1.get())
								: null;
						if (attribute != null)
							attribute.m_22100_(-5);
					}
					if (entity instanceof LivingEntity _entity) {
						AttributeInstance attribute = _entity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get())
								? _entity.m_21051_(MinepieceModAttributes.ANIMATION_2.get())
								: null;
						if (attribute != null)
							attribute.m_22100_(2);
					}
					PlayAnimationProcedure.execute(world, entity);
					// The attack values are written to the caster's persistent data just before
					// RangeAttackProcedure is called at the body centre. Without haki or charge
					// the damage is 12, and Range is 9 × Size.
					entity.getPersistentData().m_128347_("Damage", 12 * presudo_buff * presudo_cnt);
					entity.getPersistentData().m_128347_("Range", 9 * Size);
					entity.getPersistentData().m_128347_("knockback", 1);
					entity.getPersistentData().m_128347_("x_knockback", 0);
					entity.getPersistentData().m_128347_("y_knockback", 0.35);
					entity.getPersistentData().m_128347_("z_knockback", 0);
					entity.getPersistentData().m_128347_("effect", 5);
					entity.getPersistentData().m_128379_("attack", true);
					RangeAttackProcedure.execute(world, Rx, fx, Rz, entity);
					// The knockback components are zeroed right after the attack, so the upward
					// 0.35 does not carry into a later attack that uses the same fields.
					entity.getPersistentData().m_128347_("x_knockback", 0);
					entity.getPersistentData().m_128347_("y_knockback", 0);
					entity.getPersistentData().m_128347_("z_knockback", 0);
					if (world instanceof ServerLevel _sl)
						_sl.m_7654_().m_129892_()
								.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(Rx, fx, Rz), Vec2.f_82462_, _sl, 4, "",
										Component.m_237113_(""), _sl.m_7654_(), null)
								.m_81324_(),
								("particle minepiece:particle_thunder_black ~ ~ ~ "
										+ ((1.3 * Radius) + " " + (1.3 * Radius) + " " + (1.3 * Radius)) + " 0.4 " + (Math.round(26.0 * Radius)) + " force"));
					if (world instanceof ServerLevel _sl)
						_sl.m_7654_().m_129892_()
								.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(Rx, fx, Rz), Vec2.f_82462_, _sl, 4, "",
										Component.m_237113_(""), _sl.m_7654_(), null)
								.m_81324_(),
								("particle minepiece:particle_flash_red_small ~ ~ ~ "
										+ ((1.2 * Radius) + " " + (1.2 * Radius) + " " + (1.2 * Radius)) + " 0.05 " + (Math.round(8.0 * Radius)) + " force"));
					if (world instanceof ServerLevel _sl)
						_sl.m_7654_().m_129892_()
								.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(Rx, (Ry + 0.2), Rz), Vec2.f_82462_, _sl, 4, "",
										Component.m_237113_(""), _sl.m_7654_(), null)
								.m_81324_(),
								("particle minepiece_all_blue:particle_corrupted_flame ~ ~ ~ "
										+ ((1.6 * Radius) + " " + (1.6 * Radius) + " " + (1.6 * Radius)) + " 0.1 " + (Math.round(26.0 * Radius)) + " force"));
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_6263_(null, Rx, Ry, Rz, MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 2, 0.8f);
						} else {
							_level.m_7785_(Rx, Ry, Rz, MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 2, 0.8f, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_6263_(null, Rx, Ry, Rz, MinepieceModSounds.ELECTRIC_SHOCK.get(), SoundSource.NEUTRAL, 1.5f, 1);
						} else {
							_level.m_7785_(Rx, Ry, Rz, MinepieceModSounds.ELECTRIC_SHOCK.get(), SoundSource.NEUTRAL, 1.5f, 1, false);
						}
					}
					// cnt3 = 1 sends later calls to SkillAssaultProcedure. cnt1 is set to 8, and
					// the current yaw and pitch are saved under yaw and pitch.
					entity.getPersistentData().m_128347_("cnt3", 1);
					entity.getPersistentData().m_128347_("cnt1", 8);
					entity.getPersistentData().m_128347_("yaw", entity.m_146908_());
					entity.getPersistentData().m_128347_("pitch", entity.m_146909_());
				}
				// When cnt1 reaches 16 on this branch, the hold pose ends and skill is cleared to
				// 0.
				if ((Cnt) >= 16) {
					if (entity instanceof Player && entity != null) {
						CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:shamrock_hold_raise");
					}
					entity.getPersistentData().m_128347_("skill", 0);
				}
			}
		}
	}
}
