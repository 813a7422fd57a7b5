/*
 * Runs one server-tick step of a mob's combat AI: it applies the shared status and activity
 * procedures, then every ten ticks with a target it rolls for a technique by distance and passes
 * the choice to `StartTechniqueEntityProcedure`. It uses the same persistent keys as the other AI
 * procedures, namely "skill", "cnt_x", "cnt9", "PRESS_Z" and "flag1". While the judgement effect
 * is on the mob, the technique that starts it is skipped.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.procedures.AIActiveProcedure;
import net.mcreator.minepiece.procedures.AIDevilFruitUserProcedure;
import net.mcreator.minepiece.procedures.GetDistanceProcedure;
import net.mcreator.minepiece.procedures.LogicStartProcedure;
import net.mcreator.minepiece.procedures.RotateEntityProcedure;
import net.mcreator.minepiece.procedures.SetStatusProcedure;
import net.mcreator.minepiece.procedures.StartTechniqueEntityProcedure;
import net.mcreator.minepiece.procedures.VSStrongEnemyProcedure;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class AIMagellanProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity target = null;
		double rnd = 0;
		double level = 0;
		double tick = 0;
		double hold = 0;
		double distance = 0;
		if (!world.m_5776_() && entity.m_6084_()) {
			AIActiveProcedure.execute(world, entity);
			AIDevilFruitUserProcedure.execute(entity);
			SetStatusProcedure.execute(entity, 16, 3, 5, 5);
			// The target is read once and reused for the rest of the tick, including the turns
			// toward it.
			target = entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null;
			// The hold countdown keeps "PRESS_Z" true while "cnt9" stays above zero.
			if (entity.getPersistentData().m_128459_("cnt9") > 0) {
				entity.getPersistentData().m_128347_("cnt9", (entity.getPersistentData().m_128459_("cnt9") - 1));
				entity.getPersistentData().m_128379_("PRESS_Z", (entity.getPersistentData().m_128459_("cnt9") > 0));
			}
			if (entity.getPersistentData().m_128459_("skill") != 0 && target != null) {
				RotateEntityProcedure.execute(target.m_20185_(), target.m_20186_() + target.m_20206_() * 0.5, target.m_20189_(), entity);
			}
			if (target != null) {
				entity.getPersistentData().m_128347_("cnt_x", (entity.getPersistentData().m_128459_("cnt_x") + 1));
				// The counter resets to 1 rather than 0, so decisions after the first come every
				// ten ticks.
				if (entity.getPersistentData().m_128459_("cnt_x") > 10) {
					entity.getPersistentData().m_128347_("cnt_x", 1);
					rnd = 0;
					level = 0;
					tick = 0;
					hold = 0;
					if (LogicStartProcedure.execute(entity)) {
						distance = GetDistanceProcedure.execute(entity);
						// Later passing rolls overwrite earlier ones; at distance 20, all three
						// rolls can apply, and technique 23 wins if its roll passes.
						if (distance > 3 && distance < 26 && Math.random() < 0.45) {
							rnd = 21;
							level = 0;
							tick = 60;
							hold = Math.random() * 40;
						}
						if (distance > 5 && distance < 32 && Math.random() < 0.35) {
							rnd = 22;
							level = 0;
							tick = 140;
							hold = 20 + Math.random() * 80;
						}
						if (distance > 10 && distance < 45 && Math.random() < 0.5
								&& !((entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_JUDGEMENT_OF_HELL.get())))) {
							// The hold set below is 2 at 15 blocks or closer and adds 11 for every
							// 5.4 blocks beyond that, capped at five steps; at 20.4 blocks it is
							// 2+11=13, and from about 42 blocks on it is 57.
							rnd = 23;
							level = 0;
							tick = 180;
							// Hold time grows with distance beyond 15 blocks, capped
							hold = 2 + 11 * Math.max(0, Math.min(5, (double) (distance - 15) / 5.4));
						}
						// At half health or below, against a strong enemy and without the
						// judgement effect, technique 25 is forced once, with a hold of 45, a roar
						// and a particle burst.
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.5) {
							if (VSStrongEnemyProcedure.execute(entity, target) && !((entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_JUDGEMENT_OF_HELL.get())))
									&& (!entity.getPersistentData().m_128471_("flag1") && distance < 32)) {
								entity.getPersistentData().m_128379_("flag1", true);
								rnd = 25;
								level = 0;
								tick = 60;
								hold = 45;
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minepiece_all_blue:dragon_roar")), SoundSource.NEUTRAL, 2, 0.8f);
									} else {
										_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minepiece_all_blue:dragon_roar")), SoundSource.NEUTRAL,
												2, 0.8f, false);
									}
								}
								if (world instanceof ServerLevel _level)
									_level.m_7654_().m_129892_().m_230957_(
											new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, (y + 1), z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
													(_level).m_7654_(), null).m_81324_(),
											"particle minepiece_all_blue:particle_venom_venom_pink ~ ~ ~ 1.5 1.5 1.5 0.3 120 force");
							}
						} else {
							// Rising above half health clears "flag1", which re-arms the forced
							// move; this happens only on ticks where `LogicStartProcedure` passes.
							entity.getPersistentData().m_128379_("flag1", false);
						}
					}
					if (rnd != 0) {
						RotateEntityProcedure.execute(target.m_20185_(), target.m_20186_() + target.m_20206_() * 0.5, target.m_20189_(), entity);
					}
					// This call is made on every decision tick, even when `rnd` is 0 and no roll
					// passed.
					StartTechniqueEntityProcedure.execute(world, entity, level, rnd, tick);
					if (rnd != 0) {
						entity.getPersistentData().m_128347_("cnt9", hold);
						entity.getPersistentData().m_128379_("PRESS_Z", (hold > 0));
					}
				}
			} else {
				// Without a target the counter goes back to 0, so the first decision after
				// acquiring a target comes 11 ticks later.
				entity.getPersistentData().m_128347_("cnt_x", 0);
			}
		}
	}
}
