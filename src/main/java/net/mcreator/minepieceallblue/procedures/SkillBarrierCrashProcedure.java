/*
 * Runs one step of a three-stage barrier attack each time it is called, keeping all progress in
 * the caster's persistent data so that consecutive calls continue the same cast. "cnt1" counts
 * calls within the current stage, "cnt3" selects the stage and "cnt6" holds the charge level.
 * Stage 0 spawns a barrier entity ahead of the caster and charges while PRESS_Z stays set. Stage 1
 * pushes a stored position forward, calling RangeAttackProcedure and
 * BlockDestroyAllDirectionProcedure around it. Stage 2 hits once more at that position and clears
 * "skill".
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.MinepieceMod;
import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.init.MinepieceModSounds;
import net.mcreator.minepiece.procedures.BlockDestroyAllDirectionProcedure;
import net.mcreator.minepiece.procedures.DamageFixProcedure;
import net.mcreator.minepiece.procedures.LogicCanUseHaoshokuHakiWearProcedure;
import net.mcreator.minepiece.procedures.PlayAnimationProcedure;
import net.mcreator.minepiece.procedures.RangeAttackProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepiece.procedures.SetRangedAmmoProcedure;
import net.mcreator.minepiece.procedures.SetupAnimationsProcedure;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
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
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

public class SkillBarrierCrashProcedure {
	/**
	 * The caster's position, facing, size and charge are sampled fresh on every call, and anything
	 * that must survive to the next call is written back into persistent data.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double t = 0;
		double stage = 0;
		double range = 0;
		double hs = 0;
		double buff = 0;
		double charge = 0;
		double cx = 0, cy = 0, cz = 0, cyc = 0;
		double d = 0, fx = 0, fz = 0, ws = 0, spd = 0;
		double wx = 0, wy = 0, wz = 0;
		Entity bar = null;
		if (!world.m_5776_()) {
			range = ReturnEntitySizeProcedure.execute(entity);
			// A height of 1.8 gives hs = 1.0, and very small entities are floored at 0.3 so the
			// barrier never shrinks to nothing.
			hs = Math.max(entity.m_20206_() / 1.8, 0.3);
			buff = 1.0;
			if (LogicCanUseHaoshokuHakiWearProcedure.execute(entity)) {
				buff = 1.3;
			}
			// Charge is read before stage 0 resets "cnt6", so it holds the final charge in stages
			// 1 and 2. For example, a full "cnt6" of 5 gives 1.5.
			charge = 1.0 + entity.getPersistentData().m_128459_("cnt6") * 0.1;
			cx = entity.m_20185_();
			cy = entity.m_20186_();
			cz = entity.m_20189_();
			cyc = cy + entity.m_20206_() * 0.5;
			// The horizontal part of the facing vector is normalised so the barrier moves at the
			// same speed whatever the pitch. The 0.01 floor prevents a division by zero when the
			// vector has no horizontal part.
			d = Math.max(Math.sqrt(entity.m_20154_().f_82479_ * entity.m_20154_().f_82479_ + entity.m_20154_().f_82481_ * entity.m_20154_().f_82481_), 0.01);
			fx = entity.m_20154_().f_82479_ / d;
			fz = entity.m_20154_().f_82481_ / d;
			entity.f_19789_ = 0;
			if (entity instanceof LivingEntity _entGetPT && !_entGetPT.m_9236_().m_5776_())
				_entGetPT.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max(0, (int) entity.getPersistentData().m_128459_("COOLDOWN_TICKS")), Math.max(0, 0), false, true, true));
			entity.getPersistentData().m_128347_("cnt1", entity.getPersistentData().m_128459_("cnt1") + 1);
			t = entity.getPersistentData().m_128459_("cnt1");
			// The stage is copied into a local before the branches below. When a branch sets
			// "cnt3" to the next stage, that stage therefore starts on the next call, with "cnt1"
			// reset so its t == 1 setup runs.
			stage = entity.getPersistentData().m_128459_("cnt3");
			// The barrier's size grows with charge: hs 1.0 with "cnt6" at 5 gives ws = 2.25.
			ws = hs * (1 + entity.getPersistentData().m_128459_("cnt6") * 0.25);
			// Stage 0: hold the barrier in front of the caster and charge while Z is held
			if (stage == 0) {
				if (entity instanceof LivingEntity _entGetPT && !_entGetPT.m_9236_().m_5776_())
					_entGetPT.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 4, false, false));
				// The barrier centre is placed 1.2*hs + 0.5*ws ahead of the caster at mid-height.
				// With hs = ws = 1 that is 1.7 blocks in front.
				entity.getPersistentData().m_128347_("x_pos", cx + fx * (1.2 * hs + 0.5 * ws));
				entity.getPersistentData().m_128347_("y_pos", cyc);
				entity.getPersistentData().m_128347_("z_pos", cz + fz * (1.2 * hs + 0.5 * ws));
				entity.getPersistentData().m_128347_("yaw", entity.m_146908_());
				if (t == 1) {
					// "cnt6" is cleared on the first call so a previous cast's charge does not
					// carry over.
					entity.getPersistentData().m_128347_("cnt6", 0);
					bar = (world instanceof ServerLevel _sl ? (MinepieceAllBlueModEntities.BARRIER.get()).m_262496_(_sl, BlockPos.m_274561_(entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"), entity.getPersistentData().m_128459_("z_pos")), MobSpawnType.MOB_SUMMONED) : null);
					if (bar != null) {
						SetRangedAmmoProcedure.execute(entity, bar);
						bar.m_7678_(entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"), entity.getPersistentData().m_128459_("z_pos"), entity.m_146908_(), 0);
						bar.getPersistentData().m_128347_("cnt5", 2);
						bar.getPersistentData().m_128347_("cnt4", 21);
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(cx, cy, cz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.place")), SoundSource.NEUTRAL, 2.0f, 0.6f);
						} else {
							_level.m_7785_(cx, cy, cz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.place")), SoundSource.NEUTRAL, 2.0f, 0.6f, false);
						}
					}
				}
				// Players get an animation packet every 10 calls, while other entities replay
				// their animation through PlayAnimationProcedure every 4 calls.
				if (entity instanceof Player) {
					if (t % 10 == 1) {
						if (entity instanceof LivingEntity _entity) {
							if (_entity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
								_entity.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-4);
							if (_entity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
								_entity.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(0);
						}
						if (entity instanceof ServerPlayer _player)
							MinepieceMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> _player),
									new SetupAnimationsProcedure.MinepieceModAnimationMessage("bari_hold_arms_front", _player.m_19879_(), true));
					}
				} else {
					if (t == 1 || t % 4 == 1) {
						if (entity instanceof LivingEntity _entity) {
							if (_entity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
								_entity.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-4);
							if (_entity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
								_entity.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(0);
						}
						PlayAnimationProcedure.execute(world, entity);
					}
				}
				// Charge rises by 0.125 per call while PRESS_Z is set and is capped at 5, so a
				// full charge takes 40 calls. The cap check in the outer condition makes the sound
				// play only once, on the call that reaches 5.
				if (entity.getPersistentData().m_128471_("PRESS_Z") && entity.getPersistentData().m_128459_("cnt6") < 5) {
					entity.getPersistentData().m_128347_("cnt6", Math.min(entity.getPersistentData().m_128459_("cnt6") + 0.125, 5));
					if (entity.getPersistentData().m_128459_("cnt6") >= 5 && world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_6263_(null, cx, cy, cz, MinepieceModSounds.STRONG_HIT.get(), SoundSource.NEUTRAL, 2.0f, 1.4f);
						} else {
							_level.m_7785_(cx, cy, cz, MinepieceModSounds.STRONG_HIT.get(), SoundSource.NEUTRAL, 2.0f, 1.4f, false);
						}
					}
				}
				if (t % 8 == 0 && world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"), entity.getPersistentData().m_128459_("z_pos")), Vec2.f_82462_, _level, 4, "",
							Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("particle minecraft:end_rod ~ ~ ~ " + ws * 0.9 + " " + ws * 0.9 + " " + ws * 0.9 + " 0.01 1 force"));
				// Stage 0 ends when Z has been released after at least 6 calls, or after 100 calls
				// regardless. The facing at that moment is saved as "x_power"/"z_power", so the
				// barrier keeps travelling that way even if the caster turns afterwards.
				if ((!entity.getPersistentData().m_128471_("PRESS_Z") && t >= 6) || t > 100) {
					entity.getPersistentData().m_128347_("cnt3", 1);
					entity.getPersistentData().m_128347_("cnt1", 0);
					entity.getPersistentData().m_128347_("x_power", fx);
					entity.getPersistentData().m_128347_("z_power", fz);
				}
			}
			// Stage 1: push the barrier forward, hitting entities and breaking blocks on its way
			if (stage == 1) {
				if (entity instanceof LivingEntity _entGetPT2 && !_entGetPT2.m_9236_().m_5776_())
					_entGetPT2.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 3, 2, false, false));
				if (entity instanceof Player) {
					if (t % 10 == 1) {
						if (entity instanceof LivingEntity _entity) {
							if (_entity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
								_entity.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-4);
							if (_entity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
								_entity.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(0);
						}
						if (entity instanceof ServerPlayer _player)
							MinepieceMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> _player),
									new SetupAnimationsProcedure.MinepieceModAnimationMessage("bari_hold_arms_front", _player.m_19879_(), true));
					}
				} else {
					if (t == 1 || t % 4 == 1) {
						if (entity instanceof LivingEntity _entity) {
							if (_entity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get()))
								_entity.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-4);
							if (_entity.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get()))
								_entity.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(0);
						}
						PlayAnimationProcedure.execute(world, entity);
					}
				}
				// The arm swing and sound play only on the first call of stage 1.
				if (t == 1) {
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_6263_(null, cx, cy, cz, MinepieceModSounds.STRONG_HIT.get(), SoundSource.NEUTRAL, 2.0f, 0.7f);
						} else {
							_level.m_7785_(cx, cy, cz, MinepieceModSounds.STRONG_HIT.get(), SoundSource.NEUTRAL, 2.0f, 0.7f, false);
						}
					}
				}
				// The barrier moves 1.4*range blocks per call along the saved direction, and its
				// position accumulates in "x_pos"/"z_pos".
				spd = 1.4 * range;
				entity.getPersistentData().m_128347_("x_pos", entity.getPersistentData().m_128459_("x_pos") + entity.getPersistentData().m_128459_("x_power") * spd);
				entity.getPersistentData().m_128347_("z_pos", entity.getPersistentData().m_128459_("z_pos") + entity.getPersistentData().m_128459_("z_power") * spd);
				wx = entity.getPersistentData().m_128459_("x_pos");
				wy = entity.getPersistentData().m_128459_("y_pos");
				wz = entity.getPersistentData().m_128459_("z_pos");
				// These keys act as parameters for RangeAttackProcedure. With charge 1.5 and buff
				// 1.3, Damage is 14*1.5*1.3 = 27.3.
				entity.getPersistentData().m_128347_("Damage", 14 * charge * buff);
				entity.getPersistentData().m_128347_("Range", 3 * ws);
				entity.getPersistentData().m_128347_("knockback", 1.2);
				entity.getPersistentData().m_128347_("x_knockback", entity.getPersistentData().m_128459_("x_power") * 1.8 * range);
				entity.getPersistentData().m_128347_("y_knockback", 0.25);
				entity.getPersistentData().m_128347_("z_knockback", entity.getPersistentData().m_128459_("z_power") * 1.8 * range);
				entity.getPersistentData().m_128347_("effect", 5);
				entity.getPersistentData().m_128379_("attack", false);
				RangeAttackProcedure.execute(world, wx, wy, wz, entity);
				// The knockback vector is zeroed straight after the attack so that other users of
				// these keys do not inherit the push.
				entity.getPersistentData().m_128347_("x_knockback", 0);
				entity.getPersistentData().m_128347_("y_knockback", 0);
				entity.getPersistentData().m_128347_("z_knockback", 0);
				// Blocks are broken only on even calls, halving the work done per distance
				// travelled.
				if (t % 2 == 0) {
					// Damage is written again so that DamageFixProcedure starts from the base
					// value even if the attack call changed it.
					entity.getPersistentData().m_128347_("Damage", 14 * charge * buff);
					DamageFixProcedure.execute(entity);
					// Block damage scales with the square root of damage: a Damage of 25 gives 2 +
					// 5*0.6 = 5.
					entity.getPersistentData().m_128347_("BlockDamage", 2 + Math.sqrt(entity.getPersistentData().m_128459_("Damage")) * 0.6);
					entity.getPersistentData().m_128347_("BlockRange", 2.6 * ws);
					entity.getPersistentData().m_128379_("noParticle", true);
					BlockDestroyAllDirectionProcedure.execute(world, wx, wy, wz, entity);
				}
				if (t % 2 == 0 && world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(wx, wy - 1.3 * ws, wz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("particle minecraft:cloud ~ ~ ~ " + ws * 1 + " " + ws * 1 + " " + ws * 1 + " 0.02 " + Math.round(2 * ws) + " force"));
				// Travel ends after (14 + 4*cnt6)*range blocks, so range cancels out of the call
				// count: t >= 10 at no charge and t >= 25 at full charge (34/1.4 ≈ 24.3). From the
				// third call onward, a block check at the barrier position can also end the travel
				// early.
				if (t * spd >= (14 + entity.getPersistentData().m_128459_("cnt6") * 4) * range || t > 2 && world.m_8055_(BlockPos.m_274561_(wx, wy, wz)).m_280555_()) {
					entity.getPersistentData().m_128347_("cnt3", 2);
					entity.getPersistentData().m_128347_("cnt1", 0);
				}
			}
			// Stage 2: final burst at the barrier's last position, then end the skill
			if (stage == 2) {
				// The position stored by stage 1 is reused as the centre of the final burst.
				wx = entity.getPersistentData().m_128459_("x_pos");
				wy = entity.getPersistentData().m_128459_("y_pos");
				wz = entity.getPersistentData().m_128459_("z_pos");
				// Stage 2 acts only on its first call, with a wider radius (4*ws) and stronger
				// knockback than the travelling hits. It then cancels the animation and sets
				// "skill" to 0.
				if (t == 1) {
					entity.getPersistentData().m_128347_("Damage", 10 * charge * buff);
					entity.getPersistentData().m_128347_("Range", 4 * ws);
					entity.getPersistentData().m_128347_("knockback", 1.6);
					entity.getPersistentData().m_128347_("x_knockback", entity.getPersistentData().m_128459_("x_power") * 2.2 * range);
					entity.getPersistentData().m_128347_("y_knockback", 0.5);
					entity.getPersistentData().m_128347_("z_knockback", entity.getPersistentData().m_128459_("z_power") * 2.2 * range);
					entity.getPersistentData().m_128347_("effect", 5);
					entity.getPersistentData().m_128379_("attack", false);
					RangeAttackProcedure.execute(world, wx, wy, wz, entity);
					entity.getPersistentData().m_128347_("x_knockback", 0);
					entity.getPersistentData().m_128347_("y_knockback", 0);
					entity.getPersistentData().m_128347_("z_knockback", 0);
					if (entity instanceof ServerPlayer _player)
						MinepieceMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> _player), new SetupAnimationsProcedure.MinepieceModAnimationMessage("cancel", _player.m_19879_(), true));
					entity.getPersistentData().m_128347_("skill", 0);
				}
			}
		}
	}
}
