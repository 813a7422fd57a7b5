/*
 * Drives a hostile mob's combat AI once per server tick, first running the shared status and
 * activity procedures and then choosing a technique for `StartTechniqueEntityProcedure`. State
 * lives in the entity's persistent data and is shared with that procedure: "skill" marks a
 * technique in progress, "cnt_x" spaces decisions ten ticks apart, "cnt9" with "PRESS_Z" holds a
 * technique's input for a number of ticks, and "flag1" limits the low-health roar to once per
 * episode. A separate form, marked by the nidhoggr attachment, has its own technique set and keeps
 * a flight effect running. The mob enters and leaves that form through
 * `TransformNidhoggrProcedure`.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.AIActiveProcedure;
import net.mcreator.minepiece.procedures.AIDevilFruitUserProcedure;
import net.mcreator.minepiece.procedures.GetDistanceProcedure;
import net.mcreator.minepiece.procedures.LogicStartProcedure;
import net.mcreator.minepiece.procedures.RotateEntityProcedure;
import net.mcreator.minepiece.procedures.SetStatusProcedure;
import net.mcreator.minepiece.procedures.StartTechniqueEntityProcedure;
import net.mcreator.minepiece.procedures.VSStrongEnemyProcedure;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;

public class AILokiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// These four locals describe the technique to start: `rnd` is its id, with 0 meaning none,
		// `tick` and `level` go to `StartTechniqueEntityProcedure`, and `hold` becomes the
		// countdown in "cnt9".
		double rnd = 0;
		double level = 0;
		double tick = 0;
		double hold = 0;
		double distance = 0;
		// Each attachment test below checks only the nidhoggr attachment.
		if (!world.m_5776_() && entity.m_6084_()) {
			AIActiveProcedure.execute(world, entity);
			AIDevilFruitUserProcedure.execute(entity);
			SetStatusProcedure.execute(entity, 24, 3, 6, 5);
			// While in Nidhoggr form, keep the flight effect topped up
			if (CAAMApi.hasAttachment(entity, "minepiece_all_blue:nidhoggr")) {
				// Fall distance is zeroed on every tick in this form, so landing after flight
				// never builds up fall damage.
				entity.f_19789_ = 0;
				// While the fly cooldown effect is present, the flight effect is only kept alive,
				// and only when the second vanilla effect is present and the first is absent; each
				// tick adds one tick to the current duration, which offsets the tick that wears
				// off.
				if (entity instanceof LivingEntity && ((LivingEntity) entity).m_21023_(MinepieceModMobEffects.COOLDOWN_TIME_FLY.get())) {
					if ((entity instanceof LivingEntity && ((LivingEntity) entity).m_21023_(MinepieceModMobEffects.FLY_EFFECT.get())) && !((entity instanceof LivingEntity
							&& ((LivingEntity) entity).m_21023_(MobEffects.f_19620_)) && (entity instanceof LivingEntity && ((LivingEntity) entity).m_21023_(MobEffects.f_19591_)))) {
						if (entity instanceof LivingEntity _livingEntity && !_livingEntity.m_9236_().m_5776_())
							_livingEntity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.FLY_EFFECT.get(),
									Math.max(0,
											((entity instanceof LivingEntity && ((LivingEntity) entity).m_21023_(MinepieceModMobEffects.FLY_EFFECT.get())
													? ((LivingEntity) entity).m_21124_(MinepieceModMobEffects.FLY_EFFECT.get()).m_19557_()
													: 0) + 1)),
									Math.max(0, 0), false, false, false));
					}
				} else {
					// Without the cooldown, the flight effect gains three ticks per tick, up to
					// 209; from none, the duration goes to 3, then to 2+3=5, and so on, until the
					// cap holds it near 209.
					if (entity instanceof LivingEntity _livingEntity && !_livingEntity.m_9236_().m_5776_())
						_livingEntity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.FLY_EFFECT.get(),
								Math.max(0,
										Math.min((entity instanceof LivingEntity && ((LivingEntity) entity).m_21023_(MinepieceModMobEffects.FLY_EFFECT.get())
												? ((LivingEntity) entity).m_21124_(MinepieceModMobEffects.FLY_EFFECT.get()).m_19557_()
												: 0) + 3, 209)),
								Math.max(0, 0), false, false, false));
				}
			}
			// The "cnt9" countdown keeps "PRESS_Z" true while it stays positive; a hold of 25.3
			// stays pressed for 25 decrements and is released on the 26th, when the value drops to
			// -0.7.
			if (entity.getPersistentData().m_128459_("cnt9") > 0) {
				entity.getPersistentData().m_128347_("cnt9", (entity.getPersistentData().m_128459_("cnt9") - 1));
				entity.getPersistentData().m_128379_("PRESS_Z", (entity.getPersistentData().m_128459_("cnt9") > 0));
			}
			// During a technique, the mob faces the vertical middle of its target: its base height
			// plus half its height.
			if (entity.getPersistentData().m_128459_("skill") != 0 && (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
				RotateEntityProcedure.execute((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
						(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20206_() * 0.5,
						(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_(), entity);
			}
			if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
				entity.getPersistentData().m_128347_("cnt_x", (entity.getPersistentData().m_128459_("cnt_x") + 1));
				// "cnt_x" counts up from 0 and resets to 1 on passing 10, so the first decision
				// comes on the 11th tick with a target and each later one comes ten ticks apart.
				if (entity.getPersistentData().m_128459_("cnt_x") > 10) {
					entity.getPersistentData().m_128347_("cnt_x", 1);
					// The choice starts at none, so a decision round in which every roll fails
					// still reaches `StartTechniqueEntityProcedure` with id 0.
					rnd = 0;
					level = 0;
					tick = 0;
					hold = 0;
					// Transform into Nidhoggr when facing a strong enemy or badly hurt; otherwise occasionally revert
					if (entity.getPersistentData().m_128459_("skill") == 0
							&& !CAAMApi.hasAttachment(entity, "minepiece_all_blue:nidhoggr")
							&& (VSStrongEnemyProcedure.execute(entity, entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null)
									|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.75))
							&& (LogicStartProcedure.execute(entity) && Math.random() < 0.35)) {
						// The roar comes from the block position of the x, y, z passed in, at
						// volume 3 and pitch 0.6.
						TransformNidhoggrProcedure.execute(entity);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ravager.roar")), SoundSource.NEUTRAL, 3, 0.6f);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ravager.roar")), SoundSource.NEUTRAL, 3, 0.6f, false);
							}
						}
					} else if (CAAMApi.hasAttachment(entity, "minepiece_all_blue:nidhoggr")
							&& entity.getPersistentData().m_128459_("skill") == 0 && (!LogicStartProcedure.execute(entity) && Math.random() < 0.1 || Math.random() < 0.03)) {
						// The form is left only when no technique is running, either with a 10%
						// roll when `LogicStartProcedure` is false or with a 3% roll at any time;
						// on leaving, the flight effect is removed.
						TransformNidhoggrProcedure.execute(entity);
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_21195_(MinepieceModMobEffects.FLY_EFFECT.get());
					} else {
						if (LogicStartProcedure.execute(entity)) {
							distance = GetDistanceProcedure.execute(entity);
							if (CAAMApi.hasAttachment(entity, "minepiece_all_blue:nidhoggr")) {
								// Each roll below overwrites the ones before it, so the last
								// passing roll wins; at distance 20, technique 21 replaces 22 or
								// 23 whenever its 40% roll passes.
								if (distance > 10 && distance < 60 && Math.random() < 0.3) {
									rnd = 22;
									level = 0;
									tick = 160;
									hold = 10 + Math.random() * 30;
								}
								if (distance < 70 && Math.random() < 0.2) {
									rnd = 23;
									level = 0;
									tick = 240;
									hold = 20 + Math.random() * 40;
								}
								if (distance > 6 && distance < 48 && Math.random() < 0.4) {
									rnd = 21;
									level = 0;
									tick = 200;
									hold = 20 + Math.random() * 40;
								}
							} else {
								// Technique 11253 needs the named item in either hand, with the
								// target closer than 16.
								if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == MinepieceAllBlueModItems.ITEM_RAGNIR.get())
										|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == MinepieceAllBlueModItems.ITEM_RAGNIR.get()))
										&& (distance > 0 && distance < 16 && Math.random() < 0.3)) {
									rnd = 11253;
									level = 0;
									tick = 40;
									hold = 0;
								}
								if (distance > 0 && distance < 14 && Math.random() < 0.5) {
									rnd = 10053;
									level = 0;
									tick = 60;
									hold = Math.random() * 40;
								}
								if (distance > 8 && distance < 40 && Math.random() < 0.4) {
									rnd = 10054;
									level = 0;
									tick = 140;
									hold = 20 + Math.random() * 40;
								}
								if (distance > 10 && distance < 48 && Math.random() < 0.25) {
									rnd = 10055;
									level = 0;
									tick = 300;
									hold = 20 + Math.random() * 30;
								}
								// Health at or below half, against an enemy that
								// `VSStrongEnemyProcedure` rates strong, forces technique 10055
								// with a fixed hold of 45, overriding the rolls above.
								if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.5) {
									if (VSStrongEnemyProcedure.execute(entity, entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null)
											&& !entity.getPersistentData().m_128471_("flag1") && distance < 48) {
										// Setting "flag1" stops this forced move from repeating
										// until health rises above half again and the branch below
										// clears the flag.
										entity.getPersistentData().m_128379_("flag1", true);
										rnd = 10055;
										level = 0;
										tick = 300;
										hold = 45;
										if (world instanceof Level _level) {
											if (!_level.m_5776_()) {
												_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
														ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ravager.roar")), SoundSource.NEUTRAL, 2, 0.8f);
											} else {
												_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ravager.roar")), SoundSource.NEUTRAL, 2, 0.8f,
														false);
											}
										}
										// The particle command runs at permission level 4 from one
										// block above the mob, and its command output is
										// suppressed.
										if (world instanceof ServerLevel _level)
											_level.m_7654_().m_129892_().m_230957_(
													new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, (y + 1), z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
															(_level).m_7654_(), null).m_81324_(),
													"particle minecraft:snowflake ~ ~ ~ 4 4 4 0.3 200 force");
									}
								} else {
									// Recovery above half health clears "flag1", which lets the
									// forced move fire again in the next low-health episode; the
									// flag is cleared only in this branch, so only outside the
									// form and only when `LogicStartProcedure` passes.
									entity.getPersistentData().m_128379_("flag1", false);
								}
							}
						}
						// The target is non-null here because of the check that opens this branch.
						if (rnd != 0) {
							RotateEntityProcedure.execute((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
									(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20206_() * 0.5,
									(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_(), entity);
						}
						StartTechniqueEntityProcedure.execute(world, entity, level, rnd, tick);
						if (rnd != 0) {
							// The chosen hold seeds the countdown handled at the top of each tick,
							// with "PRESS_Z" set at once when the hold is positive.
							entity.getPersistentData().m_128347_("cnt9", hold);
							entity.getPersistentData().m_128379_("PRESS_Z", (hold > 0));
						}
					}
				}
			} else {
				// Losing the target resets the decision counter, so a new target again waits 11
				// ticks before the first decision.
				entity.getPersistentData().m_128347_("cnt_x", 0);
				// With no target and no technique running, the mob leaves the form on any tick
				// count that is a multiple of 200, and its flight effect is removed.
				if (CAAMApi.hasAttachment(entity, "minepiece_all_blue:nidhoggr")
						&& entity.getPersistentData().m_128459_("skill") == 0 && (entity.f_19797_ % 200 == 0)) {
					TransformNidhoggrProcedure.execute(entity);
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_21195_(MinepieceModMobEffects.FLY_EFFECT.get());
				}
			}
		}
	}
}
