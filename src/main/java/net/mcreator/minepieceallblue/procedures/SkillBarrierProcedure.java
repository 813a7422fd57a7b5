/*
 * Runs one tick of a barrier skill for an entity. Each call on the server side advances the
 * persistent counter "cnt1" and uses it as the tick count t. On the first tick it summons a
 * BARRIER entity at a point in front of the caster and plays a sound. Later ticks refresh the
 * stored spot, replay hold animations and emit particles every eighth tick, until "skill" is
 * zeroed. All progress lives in the entity's persistent data, so the caller must invoke this once
 * per tick while the skill runs.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.MinepieceMod;
import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.LogicCanUseHaoshokuHakiWearProcedure;
import net.mcreator.minepiece.procedures.PlayAnimationProcedure;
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

public class SkillBarrierProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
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
		Entity bar = null;
		double d = 0;
		double fx = 0;
		double fz = 0;
		if (!world.m_5776_()) {
			range = ReturnEntitySizeProcedure.execute(entity);
			// Offsets scale with entity height relative to 1.8, floored at 0.3; a height of 3.6
			// gives hs = 2.0.
			hs = Math.max(entity.m_20206_() / 1.8, 0.3);
			buff = 1;
			if (LogicCanUseHaoshokuHakiWearProcedure.execute(entity)) {
				buff = 1.3;
			}
			charge = 1 + entity.getPersistentData().m_128459_("cnt6") * 0.1;
			cx = entity.m_20185_();
			cy = entity.m_20186_();
			cz = entity.m_20189_();
			cyc = cy + entity.m_20206_() * 0.5;
			// d is the horizontal length of the look vector, floored at 0.01 so a straight-up look
			// never divides by zero; fx and fz then form a unit horizontal direction, e.g. look
			// (0.6, -0.8, 0) gives d = 0.6, fx = 1, fz = 0.
			d = Math.max(Math.sqrt(entity.m_20154_().f_82479_ * entity.m_20154_().f_82479_ + entity.m_20154_().f_82481_ * entity.m_20154_().f_82481_), 0.01);
			fx = entity.m_20154_().f_82479_ / d;
			fz = entity.m_20154_().f_82481_ / d;
			// The fall distance is zeroed on every tick the skill runs.
			entity.f_19789_ = 0;
			// The cooldown effect is reapplied every tick, with its duration read from
			// "COOLDOWN_TICKS" and clamped to zero if negative.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max((int) entity.getPersistentData().m_128459_("COOLDOWN_TICKS"), 0), Math.max(0, 0), false, true, true));
			// t starts at 1 only if "cnt1" was 0 before the first call; the first-tick spawn
			// depends on that.
			entity.getPersistentData().m_128347_("cnt1", (entity.getPersistentData().m_128459_("cnt1") + 1));
			t = entity.getPersistentData().m_128459_("cnt1");
			stage = entity.getPersistentData().m_128459_("cnt3");
			// A 5-tick effect at amplifier 3 is renewed each tick, so it lasts only while the
			// skill keeps running.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 3, false, false));
			// Barrier spot sits in front of the entity along its horizontal look direction
			entity.getPersistentData().m_128347_("x_pos", (cx + fx * 1.15 * hs));
			entity.getPersistentData().m_128347_("y_pos", cyc);
			entity.getPersistentData().m_128347_("z_pos", (cz + fz * 1.15 * hs));
			// Position and yaw are rewritten every tick from the entity's current pose and facing.
			entity.getPersistentData().m_128347_("yaw", entity.m_146908_());
			// Only the first tick summons the barrier and plays the placement sound.
			if (t == 1) {
				bar = world instanceof ServerLevel _level
						? MinepieceAllBlueModEntities.BARRIER.get().m_262496_(_level,
						BlockPos.m_274561_(entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"), entity.getPersistentData().m_128459_("z_pos")), MobSpawnType.MOB_SUMMONED)
						: null;
				// bar is null when the world is not a ServerLevel or the spawn returns nothing;
				// the ammo link and counters are then skipped.
				if (bar != null) {
					SetRangedAmmoProcedure.execute(entity, bar);
					// The spawn rounds to a block position, so the barrier is moved to the exact
					// stored coordinates and yaw.
					bar.m_7678_(entity.getPersistentData().m_128459_("x_pos"), entity.getPersistentData().m_128459_("y_pos"), entity.getPersistentData().m_128459_("z_pos"), entity.m_146908_(), 0);
					bar.getPersistentData().m_128347_("cnt5", 1);
					bar.getPersistentData().m_128347_("cnt4", 25);
				}
				{
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(cx, cy, cz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.place")), SoundSource.NEUTRAL, 2, 0.6f);
						} else {
							_level.m_7785_(cx, cy, cz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.place")), SoundSource.NEUTRAL, 2, 0.6f, false);
						}
					}
				}
			}
			if (entity instanceof Player) {
				// Players replay the hold animation on ticks 1, 11, 21 and so on.
				if ((t % 10) == 1) {
					if (entity instanceof LivingEntity _livEnt38) {
						if (_livEnt38.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get())) {
							_livEnt38.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-4);
						}
					}
					if (entity instanceof LivingEntity _livEnt39) {
						if (_livEnt39.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get())) {
							_livEnt39.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(0);
						}
					}
					if (entity instanceof ServerPlayer _player)
						MinepieceMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> _player),
								new SetupAnimationsProcedure.MinepieceModAnimationMessage("bari_hold_arms_front", _player.m_19879_(), true));
				}
			} else {
				// Other entities replay it more often, on ticks 1, 5, 9 and so on.
				if ((t == 1) || ((t % 4) == 1)) {
					if (entity instanceof LivingEntity _livEnt41) {
						if (_livEnt41.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_1.get())) {
							_livEnt41.m_21051_(MinepieceModAttributes.ANIMATION_1.get()).m_22100_(-4);
						}
					}
					if (entity instanceof LivingEntity _livEnt42) {
						if (_livEnt42.m_21204_().m_22171_(MinepieceModAttributes.ANIMATION_2.get())) {
							_livEnt42.m_21051_(MinepieceModAttributes.ANIMATION_2.get()).m_22100_(0);
						}
					}
					PlayAnimationProcedure.execute(world, entity);
				}
			}
			// Every eighth tick a server command, sourced at the barrier spot with permission
			// level 4, spawns one end_rod particle spread by hs * 0.9 on each axis.
			if ((t % 8) == 0 && world instanceof ServerLevel _level)
				_level.m_7654_()
						.m_129892_()
						.m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(entity.getPersistentData().m_128459_("x_pos"),
										entity.getPersistentData().m_128459_("y_pos"), entity.getPersistentData().m_128459_("z_pos")), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
										_level.m_7654_(), null).m_81324_(),
								("particle minecraft:end_rod ~ ~ ~ " + (hs * 0.9) + " " + (hs * 0.9) + " " + (hs * 0.9) + " 0.01 " + Math.round((1)) + " force"));
			// && binds tighter than ||, so this reads (not holding "PRESS_Z" and t >= 10) or t >
			// 200; holding at t = 150 continues, while t = 201 ends the skill either way.
			if (!entity.getPersistentData().m_128471_("PRESS_Z") && (t >= 10) || (t > 200)) {
				// The cancel animation message goes only to server players and their trackers;
				// other entities just have "skill" cleared.
				if (entity instanceof ServerPlayer _player)
					MinepieceMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> _player), new SetupAnimationsProcedure.MinepieceModAnimationMessage("cancel", _player.m_19879_(), true));
				entity.getPersistentData().m_128347_("skill", (0));
			}
		}
	}
}
