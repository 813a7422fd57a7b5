/*
 * Drives the mod's custom player movement animations on each player tick through the CAAM
 * animation API. Two gates decide whether anything plays: gear5, which is the GEAR effect at
 * amplifier 4, and full, which needs a nonzero first skill, battle mode and the MovementAnimations
 * setting all on. With neither gate open, all four animations are ended. Otherwise, on the client
 * side only, horizontal speed, the sprint flag, ground contact and a set of blocking states choose
 * which of sprint, sprint_gear5, idle_wide or falling runs, and the others are ended. Every start
 * is guarded by an is-playing check so a running animation is not restarted each tick.
 */
package net.mcreator.minepieceallblue.procedures;

import javax.annotation.Nullable;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepieceallblue.network.MinepieceAllBlueModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMCoreAPI;

@Mod.EventBusSubscriber
public class PlayerMovementAnimationsProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so the checks read the state left after this tick's
		// movement.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	/**
	 * Entry point for callers that have no event; the event value is not used by the logic below.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		boolean sprinting = false;
		boolean idle = false;
		boolean walking = false;
		double horizontalSpeedSqr = 0;
		boolean gear5 = false;
		boolean legsRun = false;
		boolean full = false;
		// Gear 5 means the GEAR effect at amplifier 4, that is level five; a player without the
		// effect reads as 0 and fails.
		gear5 = ((entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(MinepieceModMobEffects.GEAR.get()) ? _livingEntity.m_21124_(MinepieceModMobEffects.GEAR.get()).m_19564_() : 0) == 4)
				&& (entity instanceof LivingEntity _livingEntity6 && _livingEntity6.m_21023_(MinepieceModMobEffects.GEAR.get()));
		// This checks only whether the gear5_legs attachment is playing "run".
		legsRun = gear5
				&& CAAMApi.isAttachmentAnimPlaying(entity, "minepiece_all_blue:gear5_legs", "run");
		// Both capability lookups fall back to new default variable objects, so a missing
		// capability makes the checks read defaults instead of failing.
		full = ((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerSkill1 != 0)
				&& ((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerBattleMode)
						&& ((entity.getCapability(MinepieceAllBlueModVariables.PLAYER_VARIABLES).orElseGet(MinepieceAllBlueModVariables.PlayerVariables::new)).MovementAnimations);
		// This branch has no side check, so leaving both modes clears the animations on whichever
		// side runs the tick.
		if (!(full || gear5)) {
			if (entity != null) {
				CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:sprint");
			}
			if (entity != null) {
				CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:sprint_gear5", 0);
			}
			if (entity != null) {
				CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:falling");
			}
			if (entity != null) {
				CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:idle_wide");
			}
		} else {
			// Speed and animation choices are made only for players on the client side; on the
			// server, nothing else happens in this branch.
			if (entity instanceof Player && world.m_5776_()) {
				// Squared horizontal speed from the x and z velocity, which skips the square root;
				// vertical motion is ignored, so a jump alone does not count as moving.
				horizontalSpeedSqr = entity.m_20184_().m_7096_() * entity.m_20184_().m_7096_() + entity.m_20184_().m_7094_() * entity.m_20184_().m_7094_();
				// The threshold of 0.001 squared is about 0.032 blocks per tick. For example, x
				// 0.03 and z 0.01 give exactly 0.001, which counts as not moving, so a player
				// there who is not sprinting is idle. A sprinting player at or below the threshold
				// matches none of the three flags.
				walking = !entity.m_20142_() && horizontalSpeedSqr > 0.001;
				sprinting = entity.m_20142_() && horizontalSpeedSqr > 0.001;
				idle = !entity.m_20142_() && horizontalSpeedSqr <= 0.001;
				// Flying (persistent isFlying), the SKILL, GUARD or STUN effects, swimming,
				// crouching, elytra gliding and riding all suppress the movement animations and
				// fall to the branch that ends all four.
				if (!entity.getPersistentData().m_128471_("isFlying") && !(entity
						instanceof LivingEntity _livingEntity13 && _livingEntity13.m_21023_(MinepieceModMobEffects.SKILL.get())) && !(entity instanceof LivingEntity _livingEntity15 && _livingEntity15.m_21023_(MinepieceModMobEffects.GUARD.get()))
						&& !(entity instanceof LivingEntity _livingEntity17 && _livingEntity17.m_21023_(MinepieceModMobEffects.STUN.get())) && !entity.m_6069_() && !entity.m_6144_()
						&& !(entity instanceof LivingEntity _livingEntity23 && _livingEntity23.m_21255_()) && !entity.m_20159_()) {
					// On the ground, falling is dropped first, then one animation is chosen: gear5
					// leg running takes priority over sprinting, then idle, then walking.
					if (entity.m_20096_()) {
						if (entity != null) {
							CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:falling");
						}
						// Leg running wins even when the player is not sprinting, and swaps in the
						// gear5 sprint.
						if (legsRun) {
							if (entity != null) {
								CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:idle_wide");
							}
							if (entity != null) {
								CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:sprint");
							}
							if ((!((entity != null) ? CAAMCoreAPI.isPlayerAnimationPlaying(entity, "minepiece_all_blue:sprint_gear5") : false) && entity != null)) {
								CAAMCoreAPI.startPlayerAnimation(entity, "minepiece_all_blue:sprint_gear5", 2, 0, 1);
							}
						} else if (sprinting) {
							if (entity != null) {
								CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:idle_wide");
							}
							if (entity != null) {
								CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:sprint_gear5", 0);
							}
							if ((!((entity != null) ? CAAMCoreAPI.isPlayerAnimationPlaying(entity, "minepiece_all_blue:sprint") : false) && entity != null)) {
								CAAMCoreAPI.startPlayerAnimation(entity, "minepiece_all_blue:sprint", 5);
							}
						} else if (idle) {
							if (entity != null) {
								CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:sprint");
							}
							if (entity != null) {
								CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:sprint_gear5", 0);
							}
							// idle_wide starts only under full, so a player who has only gear5 and
							// stands still plays no custom animation.
							if ((full && (!((entity != null) ? CAAMCoreAPI.isPlayerAnimationPlaying(entity, "minepiece_all_blue:idle_wide") : false) && entity != null))) {
								CAAMCoreAPI.startPlayerAnimation(entity, "minepiece_all_blue:idle_wide", 5);
							}
						} else if (walking) {
							if (entity != null) {
								CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:sprint");
							}
							if (entity != null) {
								CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:sprint_gear5", 0);
							}
							if (entity != null) {
								CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:idle_wide");
							}
						}
					} else {
						// In the air, the ground-only animations are dropped before the choice
						// between the gear5 sprint and falling.
						if (entity != null) {
							CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:sprint");
						}
						if (entity != null) {
							CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:idle_wide");
						}
						if (legsRun) {
							if (entity != null) {
								CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:falling");
							}
							if ((!((entity != null) ? CAAMCoreAPI.isPlayerAnimationPlaying(entity, "minepiece_all_blue:sprint_gear5") : false) && entity != null)) {
								CAAMCoreAPI.startPlayerAnimation(entity, "minepiece_all_blue:sprint_gear5", 2, 0, 1);
							}
						} else {
							if (entity != null) {
								CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:sprint_gear5", 0);
							}
							// Falling plays only under full and after more than two blocks of fall
							// distance, so short hops and steps do not trigger it.
							if (full && entity.f_19789_ > 2) {
								if ((!((entity != null) ? CAAMCoreAPI.isPlayerAnimationPlaying(entity, "minepiece_all_blue:falling") : false) && entity != null)) {
									CAAMCoreAPI.startPlayerAnimation(entity, "minepiece_all_blue:falling", 10);
								}
							} else {
								if (entity != null) {
									CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:falling");
								}
							}
						}
					}
				} else {
					// A blocking state clears every custom animation.
					if (entity != null) {
						CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:sprint");
					}
					if (entity != null) {
						CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:sprint_gear5", 0);
					}
					if (entity != null) {
						CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:falling");
					}
					if (entity != null) {
						CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:idle_wide");
					}
				}
			}
		}
	}
}
