/*
 * Runs one tick of a frost-mist skill and is meant to be called once per tick while the skill is
 * active. Each call bumps the persistent counter "cnt1" and uses it as the tick number t that
 * gates every phase. While ITEM_RAGNIR is held in either hand, tick 1 plays the animation and
 * sounds, ticks up to 16 spray particles along the facing direction out to a growing distance, and
 * every third tick places area hits through RangeAttackProcedure. "skill" is set to 0 once t
 * passes 22 or as soon as the item is not held.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.MinepieceMod;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.init.MinepieceModSounds;
import net.mcreator.minepiece.procedures.LogicCanUseHaoshokuHakiWearProcedure;
import net.mcreator.minepiece.procedures.PlayAnimationEntity2Procedure;
import net.mcreator.minepiece.procedures.RangeAttackProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepiece.procedures.SetupAnimationsProcedure;
import net.mcreator.minepieceallblue.entity.LokiEntity;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

public class SkillRagnirFrostMistProcedure {

	/**
	 * Returns at once on a null entity, and all the work below runs only when world.m_5776_() is
	 * false, so in that case nothing happens, not even the counter increment.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null) {
			return;
		}
		double t = 0;
		double mult = 0;
		double damageMult = 0;
		double chargeFactor = 0;
		double cx = 0;
		double cy = 0;
		double cz = 0;
		double w = 0;
		double fx = 0;
		double fy = 0;
		double fz = 0;
		double hx = 0;
		double hy = 0;
		double hz = 0;
		double reach = 0;
		double front = 0;
		double d = 0;
		double sp = 0;
		double px = 0;
		double py = 0;
		double pz = 0;
		if (!world.m_5776_() && entity != null) {
			// mult is the size factor from ReturnEntitySizeProcedure; it scales reach, particle
			// spread, hit spacing and hit radius alike.
			mult = (double) ReturnEntitySizeProcedure.execute(entity);
			damageMult = 1;
			// damageMult goes from 1 to 1.3 only when LogicCanUseHaoshokuHakiWearProcedure returns
			// true.
			if ((boolean) LogicCanUseHaoshokuHakiWearProcedure.execute(entity)) {
				damageMult = 1.3;
			}
			// chargeFactor grows by 0.1 per unit of "cnt6"; for example, cnt6 = 5 gives 1.5, which
			// multiplies both reach and damage.
			chargeFactor = 1 + entity.getPersistentData().m_128459_("cnt6") * 0.1;
			cx = entity.m_20185_();
			cy = entity.m_20186_();
			cz = entity.m_20189_();
			// w sets the spread of the big lightning particle; mult 2 gives 0.3.
			w = mult * 0.15;
			entity.f_19789_ = 0;
			// The cooldown effect is reapplied on every call, lasting "COOLDOWN_TICKS" ticks
			// (negative values clamp to 0) at amplifier 0.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), (int) Math.max(0, (entity.getPersistentData().m_128459_("COOLDOWN_TICKS"))), (int) Math.max(0, 0), false, (true), (true)));
			// The counter is written back before t is read, so the first call after "cnt1" is 0
			// sees t = 1.
			entity.getPersistentData().m_128347_("cnt1", entity.getPersistentData().m_128459_("cnt1") + 1);
			t = entity.getPersistentData().m_128459_("cnt1");
			// Only continue if holding Ragnir
			if ((entity instanceof LivingEntity _entity ? _entity.m_21205_() : ItemStack.f_41583_).m_41720_() == MinepieceAllBlueModItems.ITEM_RAGNIR.get()
					|| (entity instanceof LivingEntity _entity ? _entity.m_21206_() : ItemStack.f_41583_).m_41720_() == MinepieceAllBlueModItems.ITEM_RAGNIR.get()) {

				// One-time setup on the first tick: arm swing, animation, opening sounds and
				// aiming.
				if (t == 1) {
					if (entity instanceof LivingEntity livingEntity) {
						livingEntity.m_21011_(InteractionHand.MAIN_HAND, true);
					}
					if (entity instanceof Player) {
						if (entity instanceof ServerPlayer _ent) {
							MinepieceMod.PACKET_HANDLER.send(
								PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> _ent),
								new SetupAnimationsProcedure.MinepieceModAnimationMessage("loki_niflheim_strike", _ent.m_19879_(), true)
							);
						}
					} else if (entity instanceof LokiEntity) {
						// Players get the animation as a packet to themselves and their trackers,
						// while LokiEntity plays it through PlayAnimationEntity2Procedure; any
						// other entity gets no animation.
						PlayAnimationEntity2Procedure.execute(entity, "loki_niflheim_strike");
					}
					// Spawning Sounds
					if (world instanceof Level _level) {
						if (!_level.m_5776_())
							_level.m_5594_(null, BlockPos.m_274561_(cx, cy, cz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.NEUTRAL, 2, 0.5f);
						else
							_level.m_7785_(cx, cy, cz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.NEUTRAL, 2, 0.5f, false);
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_())
							_level.m_5594_(null, BlockPos.m_274561_(cx, cy, cz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.NEUTRAL, 2, 1.4f);
						else
							_level.m_7785_(cx, cy, cz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.NEUTRAL, 2, 1.4f, false);
					}

					// When Attacking Targetting the Enemy Automatically
					if (!(entity instanceof Player) && (entity instanceof Mob _entity ? _entity.m_5448_() : null) != null) {
						// A non-player Mob with a target is turned toward a point 60% up the
						// target's height on tick 1 only, so the forward vector read below points
						// at that target.
						entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
								new Vec3((entity instanceof Mob _entity ? _entity.m_5448_() : null).m_20185_(), (entity instanceof Mob _entity ? _entity.m_5448_() : null).m_20186_()
										+ (entity instanceof Mob _entity ? _entity.m_5448_() : null).m_20206_() * 0.6, (entity instanceof Mob _entity ? _entity.m_5448_() : null).m_20189_()));
					}
				}

				// Forward vector + spawn point in front of the body
				fx = entity.m_20154_().f_82479_;
				fy = entity.m_20154_().f_82480_;
				fz = entity.m_20154_().f_82481_;
				// The emission origin h sits 0.9 body widths ahead along the forward vector,
				// starting from 0.6 of body height.
				hx = cx + fx * entity.m_20205_() * 0.9;
				hy = cy + entity.m_20206_() * 0.6 + fy * entity.m_20205_() * 0.9;
				hz = cz + fz * entity.m_20205_() * 0.9;

				// Niflheim Range (14)
				reach = 14 * mult * chargeFactor;
				// front grows 1.4 × mult per tick up to reach; with mult 1 and cnt6 0, reach is
				// 14, t = 5 gives 7 and t = 10 is already capped at 14.
				front = Math.min(reach, t * 1.4 * mult);

				if (t <= 16) {
					// Forward frost mist (agua + cristales + relámpagos resultantes)
					for (int _i = 0; _i < 14; _i++) {
						// Each of the 14 particles per tick lands at a random distance d up to
						// front, and its jitter sp widens with distance; with mult 1 and d = 10,
						// sp = 3.6, so offsets fall within ±3.6 on each axis.
						d = front * Math.random();
						sp = mult * 0.4 + d * 0.32;
						px = hx + fx * d + (Math.random() - 0.5) * sp * 2;
						py = hy + fy * d + (Math.random() - 0.5) * sp * 2;
						pz = hz + fz * d + (Math.random() - 0.5) * sp * 2;
						// With a count of 0 the particle command treats the three numbers as a
						// direction, so cloud and snowflake particles drift along the rounded
						// forward vector at speeds 0.25 and 0.4.
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(px, py, pz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("particle minecraft:cloud ~ ~ ~ " + Math.round(fx * 100) / 100.0 + " " + Math.round(fy * 100) / 100.0 + " " + Math.round(fz * 100) / 100.0 + " 0.25 0 force"));
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(px, py, pz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("particle minecraft:snowflake ~ ~ ~ " + Math.round(fx * 100) / 100.0 + " " + Math.round(fy * 100) / 100.0 + " " + Math.round(fz * 100) / 100.0 + " 0.4 0 force"));
						// About 30% of points also get an ice particle and about 8% a big
						// lightning particle, each decided by its own random roll.
						if (Math.random() < 0.30)
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(px, py, pz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
										("particle minepiece:particle_ice ~ ~ ~ " + mult * 0.3 + " " + mult * 0.3 + " " + mult * 0.3 + " 0.02 1 force"));
						if (Math.random() < 0.08)
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(px, py, pz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
										("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + w + " " + w + " " + w + " 0 1 force"));
					}

					// Continous Niflheim Sounds
					if (t % 4 == 0) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_5594_(null, BlockPos.m_274561_(hx, hy, hz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.powder_snow.step")), SoundSource.NEUTRAL, 2, 0.5f);
							else
								_level.m_7785_(hx, hy, hz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.powder_snow.step")), SoundSource.NEUTRAL, 2, 0.5f, false);
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_())
								_level.m_6263_(null, hx, hy, hz, MinepieceModSounds.ELECTRIC_SHORT.get(), SoundSource.NEUTRAL, 1, 1.5f);
							else
								_level.m_7785_(hx, hy, hz, MinepieceModSounds.ELECTRIC_SHORT.get(), SoundSource.NEUTRAL, 1, 1.5f, false);
						}
					}

					// Niflheim Logic (every 3 ticks)
					if (t % 3 == 0) {
						// Effects and Damage
						d = mult * 1.5;
						// Hits are spaced 3 × mult apart starting 1.5 × mult out, with round(front
						// / (3 × mult)) of them and at least one; with mult 1 and front 14 that is
						// 5 hits at 1.5, 4.5, 7.5, 10.5 and 13.5.
						for (int _i = 0; _i < (int) Math.max(1, Math.round(front / (3 * mult))); _i++) {
							// The hit parameters are written to persistent data right before each
							// RangeAttackProcedure call; damage is 7 × chargeFactor × damageMult,
							// so chargeFactor 1.5 with damageMult 1.3 gives 13.65.
							entity.getPersistentData().m_128347_("Damage", 7 * chargeFactor * damageMult);
							// The hit radius widens with distance: 1.2 × mult + 0.28 × d, so with
							// mult 1 it is 1.62 at d = 1.5 and about 4.98 at d = 13.5.
							entity.getPersistentData().m_128347_("Range", mult * 1.2 + d * 0.28);
							entity.getPersistentData().m_128347_("effect", 12);
							entity.getPersistentData().m_128347_("knockback", 0.2);
							entity.getPersistentData().m_128379_("attack", false);
							RangeAttackProcedure.execute(world, hx + fx * d, hy + fy * d, hz + fz * d, entity);
							d += 3 * mult;
						}
					}
				}

				// Finish the attack
				if (t > 22)
					entity.getPersistentData().m_128347_("skill", 0);
			} else {
				// Dropping the item ends the skill at once; otherwise ticks 17 to 22 emit nothing,
				// and "skill" is cleared only after t exceeds 22.
				entity.getPersistentData().m_128347_("skill", 0);
			}
		}
	}
}
