/*
 * On every living-entity tick on the client, the ticking entity is checked against sixteen entity
 * types. For each type it matches, a pending animation name is copied into that entity's
 * animationprocedure field. The name comes from getSyncedAnimation, and the string "undefined"
 * means nothing is pending. Each match reads the name, passes "undefined" to setAnimation, then
 * stores the name it read. The class holds no state of its own; everything read or written lives
 * on the entities.
 */
package net.mcreator.minepieceallblue.init;

import net.mcreator.minepieceallblue.entity.AbyssGateEntity;
import net.mcreator.minepieceallblue.entity.BarrierBullEntity;
import net.mcreator.minepieceallblue.entity.BarrierEntity;
import net.mcreator.minepieceallblue.entity.BartolomeoEntity;
import net.mcreator.minepieceallblue.entity.BounceManEntity;
import net.mcreator.minepieceallblue.entity.CerberusHoundEntity;
import net.mcreator.minepieceallblue.entity.GasRobeEntity;
import net.mcreator.minepieceallblue.entity.GasRobeLeftArmEntity;
import net.mcreator.minepieceallblue.entity.GasRobeRightArmEntity;
import net.mcreator.minepieceallblue.entity.Gear5LegsEntity;
import net.mcreator.minepieceallblue.entity.HomageFistEntity;
import net.mcreator.minepieceallblue.entity.JudgementOfHellEntity;
import net.mcreator.minepieceallblue.entity.LokiEntity;
import net.mcreator.minepieceallblue.entity.MagellanEntity;
import net.mcreator.minepieceallblue.entity.NidhoggrEntity;
import net.mcreator.minepieceallblue.entity.ThunderWorldEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT limits this subscriber to the physical client, so the handler never runs on a
 * dedicated server; being static, the method is registered on the Forge event bus without an
 * instance.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class EntityAnimationFactory {
    
	/**
	 * Forge fires LivingTickEvent for each living entity every tick, so this runs very often; an
	 * entity of none of the listed types falls through all sixteen instanceof tests and nothing
	 * changes.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// An instanceof test on null is already false, so this guard only skips the chain of tests
		// early.
		if (event != null && event.getEntity() != null) {
			// The checks are separate if statements rather than else-if, so an entity that is an
			// instance of more than one listed type is handled by each matching block in turn.
			if (event.getEntity() instanceof JudgementOfHellEntity animatable) {
				String syncedAnimation = animatable.getSyncedAnimation();
				// When the synced value equals "undefined", this block does nothing and
				// animationprocedure keeps whatever it already held.
				if (!syncedAnimation.equals("undefined")) {
					// The name was already read into syncedAnimation before this reset, so passing
					// "undefined" to setAnimation does not lose it; the next line still stores it.
					animatable.setAnimation("undefined");
					// For example, if getSyncedAnimation returned "attack", setAnimation receives
					// "undefined" and animationprocedure becomes "attack".
					animatable.animationprocedure = syncedAnimation;
				}
			}
			if (event.getEntity() instanceof BounceManEntity animatable) {
				String syncedAnimation = animatable.getSyncedAnimation();
				if (!syncedAnimation.equals("undefined")) {
					animatable.setAnimation("undefined");
					animatable.animationprocedure = syncedAnimation;
				}
			}
			if (event.getEntity() instanceof NidhoggrEntity animatable) {
				String syncedAnimation = animatable.getSyncedAnimation();
				if (!syncedAnimation.equals("undefined")) {
					animatable.setAnimation("undefined");
					animatable.animationprocedure = syncedAnimation;
				}
			}
			if (event.getEntity() instanceof GasRobeEntity animatable) {
				String syncedAnimation = animatable.getSyncedAnimation();
				if (!syncedAnimation.equals("undefined")) {
					animatable.setAnimation("undefined");
					animatable.animationprocedure = syncedAnimation;
				}
			}
			if (event.getEntity() instanceof GasRobeRightArmEntity animatable) {
				String syncedAnimation = animatable.getSyncedAnimation();
				if (!syncedAnimation.equals("undefined")) {
					animatable.setAnimation("undefined");
					animatable.animationprocedure = syncedAnimation;
				}
			}
			if (event.getEntity() instanceof GasRobeLeftArmEntity animatable) {
				String syncedAnimation = animatable.getSyncedAnimation();
				if (!syncedAnimation.equals("undefined")) {
					animatable.setAnimation("undefined");
					animatable.animationprocedure = syncedAnimation;
				}
			}
			// Same read, reset and store sequence as the blocks above, written out per type
			// because each block calls the members through its own entity class.
			if (event.getEntity() instanceof MagellanEntity animatable) {
				String syncedAnimation = animatable.getSyncedAnimation();
				if (!syncedAnimation.equals("undefined")) {
					animatable.setAnimation("undefined");
					animatable.animationprocedure = syncedAnimation;
				}
			}
			if (event.getEntity() instanceof ThunderWorldEntity animatable) {
				String syncedAnimation = animatable.getSyncedAnimation();
				if (!syncedAnimation.equals("undefined")) {
					animatable.setAnimation("undefined");
					animatable.animationprocedure = syncedAnimation;
				}
			}
			if (event.getEntity() instanceof LokiEntity animatable) {
				String syncedAnimation = animatable.getSyncedAnimation();
				if (!syncedAnimation.equals("undefined")) {
					animatable.setAnimation("undefined");
					animatable.animationprocedure = syncedAnimation;
				}
			}
			if (event.getEntity() instanceof BartolomeoEntity animatable) {
				String syncedAnimation = animatable.getSyncedAnimation();
				if (!syncedAnimation.equals("undefined")) {
					animatable.setAnimation("undefined");
					animatable.animationprocedure = syncedAnimation;
				}
			}
			if (event.getEntity() instanceof BarrierEntity animatable) {
				String syncedAnimation = animatable.getSyncedAnimation();
				if (!syncedAnimation.equals("undefined")) {
					animatable.setAnimation("undefined");
					animatable.animationprocedure = syncedAnimation;
				}
			}
			if (event.getEntity() instanceof BarrierBullEntity animatable) {
				String syncedAnimation = animatable.getSyncedAnimation();
				if (!syncedAnimation.equals("undefined")) {
					animatable.setAnimation("undefined");
					animatable.animationprocedure = syncedAnimation;
				}
			}
			if (event.getEntity() instanceof HomageFistEntity animatable) {
				String syncedAnimation = animatable.getSyncedAnimation();
				if (!syncedAnimation.equals("undefined")) {
					animatable.setAnimation("undefined");
					animatable.animationprocedure = syncedAnimation;
				}
			}
			if (event.getEntity() instanceof Gear5LegsEntity animatable) {
				String syncedAnimation = animatable.getSyncedAnimation();
				if (!syncedAnimation.equals("undefined")) {
					animatable.setAnimation("undefined");
					animatable.animationprocedure = syncedAnimation;
				}
			}
			if (event.getEntity() instanceof AbyssGateEntity animatable) {
				String syncedAnimation = animatable.getSyncedAnimation();
				if (!syncedAnimation.equals("undefined")) {
					animatable.setAnimation("undefined");
					animatable.animationprocedure = syncedAnimation;
				}
			}
			// Last type in the chain; a new animated entity needs another block of this shape
			// here, plus an import, or its pending animation is never copied.
			if (event.getEntity() instanceof CerberusHoundEntity animatable) {
				String syncedAnimation = animatable.getSyncedAnimation();
				if (!syncedAnimation.equals("undefined")) {
					animatable.setAnimation("undefined");
					animatable.animationprocedure = syncedAnimation;
				}
			}
		}
	}
	
}
