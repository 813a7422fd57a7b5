/*
 * Makes CerberusHoundEntity play only its own clips. Every setAnimation request is first mapped by
 * houndClip. Names the hound already has pass through, others are turned into claw or bite clips,
 * and anything unmatched is dropped. Separately, while no animation is set ("empty"), the movement
 * predicate switches to a looping "run" once horizontal speed passes a threshold that grows with
 * m_20205_().
 */
package net.mcreator.minepieceallblue.mixins;

import net.mcreator.minepieceallblue.entity.CerberusHoundEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

@Mixin(CerberusHoundEntity.class)
public abstract class CerberusHoundEntityAnimationsMixin {
	/**
	 * controllerName is ignored. A non-null name goes through setAnimation, so the clip mapping
	 * below still applies.
	 */
	public void triggerAnim(String controllerName, String animName) {
		if (animName != null)
			((CerberusHoundEntity) (Object) this).setAnimation(animName);
	}

	/** Se traduce a la clip propia de la forma Cerberus. */
	@Unique
	private static String minepieceAllBlue$houndClip(String anim) {
		// Names the hound already plays are returned unchanged, and the caller uses that to let
		// the original setAnimation run.
		if (anim.equals("undefined") || anim.equals("empty") || anim.equals("bite") || anim.startsWith("claw_")
				|| anim.startsWith("hide_head") || anim.equals("summon") || anim.equals("idle")
				|| anim.equals("walk") || anim.equals("run"))
			return anim;
		if (anim.equals("cancel"))
			return "empty";
		// Los ataques laterales se comprueban antes que los frontales.
		if (anim.contains("left"))
			return "claw_left";
		// Because "left" is tested first, "sweep_left" becomes claw_left, while "sweep" or
		// "rotate_right" becomes claw_right.
		if (anim.contains("right") || anim.contains("rotate") || anim.contains("sweep"))
			return "claw_right";
		// Impactos y golpes directos se muestran como mordisco.
		if (anim.contains("overhead") || anim.contains("speed_attack") || anim.contains("punch")
				|| anim.contains("kick") || anim.contains("head") || anim.contains("jump")
				|| anim.contains("tackle") || anim.contains("sword"))
			return "bite";
		return null;
	}

	/** Sustituye la animación pedida por su clip del perro; si no tiene equivalente, la petición se ignora. */
	@Inject(method = "setAnimation", at = @At("HEAD"), cancellable = true, remap = false)
	private void minepieceAllBlue$mapToHoundClip(String animation, CallbackInfo ci) {
		if (animation == null)
			return;
		String clip = minepieceAllBlue$houndClip(animation);
		// Pass-through names let the original method run. Mapped or unmatched names cancel it.
		if (clip != null && clip.equals(animation))
			return;
		ci.cancel();
		// An unmatched request is dropped, and the current animation keeps playing.
		if (clip == null)
			return;
		CerberusHoundEntity self = (CerberusHoundEntity) (Object) this;
		// The mapped clip is written to both the synced ANIMATION value and animationprocedure,
		// which is what setAnimation would otherwise receive.
		self.m_20088_().m_135381_(CerberusHoundEntity.ANIMATION, clip);
		self.animationprocedure = clip;
	}

	@Inject(method = "movementPredicate", at = @At("HEAD"), cancellable = true, remap = false)
	private void minepieceAllBlue$runWhenFast(AnimationState event, CallbackInfoReturnable<PlayState> cir) {
		CerberusHoundEntity self = (CerberusHoundEntity) (Object) this;
		if (!"empty".equals(self.animationprocedure))
			return;
		// Horizontal distance moved since f_19854_/f_19856_ were recorded; the vertical difference
		// is ignored.
		double dx = self.m_20185_() - self.f_19854_;
		double dz = self.m_20189_() - self.f_19856_;
		double speed = Math.sqrt(dx * dx + dz * dz);
		// m_20205_() is floored at 0.4 after dividing by 3. At 1.5 the threshold is 0.28*0.5 =
		// 0.14; at 0.6 it is 0.28*0.4 = 0.112.
		double threshold = 0.28 * Math.max(self.m_20205_() / 3.0, 0.4);
		if (speed > threshold) {
			// Returning here skips the original predicate. Below the threshold the original
			// predicate decides.
			cir.setReturnValue(event.setAndContinue(RawAnimation.begin().thenLoop("run")));
		}
	}
}
