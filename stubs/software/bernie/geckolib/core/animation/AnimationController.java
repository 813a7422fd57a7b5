// Stand-in for GeckoLib 4's AnimationController (not rebuilt here): keeps the chosen animation and a state;
// runPredicate(AnimationState) runs one step of the handler so a caller can see what it chose. Nothing is played.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
	public enum State {
		RUNNING, TRANSITIONING, PAUSED, STOPPED
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}

	protected final T animatable;
	protected final String name;
	protected final AnimationStateHandler<T> stateHandler;
	protected final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
	protected int transitionLength;
	protected State animationState = State.STOPPED;
	protected RawAnimation currentRawAnimation;
	protected RawAnimation triggeredAnimation;
	protected boolean needsAnimationReload = false;
	protected int resetCount = 0;

	public AnimationController(T animatable, AnimationStateHandler<T> handler) {
		this(animatable, "base_controller", 0, handler);
	}

	public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
		this.animatable = animatable;
		this.name = name;
		this.transitionLength = transitionTickTime;
		this.stateHandler = handler;
	}

	public String getName() {
		return name;
	}

	/** Plays a registered triggerable animation, or a one-shot of that name when none is registered. */
	public boolean tryTriggerAnimation(String animName) {
		RawAnimation anim = triggerableAnimations.getOrDefault(animName, RawAnimation.begin().thenPlay(animName));
		this.triggeredAnimation = anim;
		this.needsAnimationReload = true;
		setAnimation(anim);
		// Always true here. GeckoLib returns false for a name that is not registered and leaves
		// the controller unchanged.
		return true;
	}

	/** Chooses the animation to play; an empty or null one stops the controller. */
	public void setAnimation(RawAnimation rawAnimation) {
		if (rawAnimation == null || rawAnimation.getStageCount() == 0) {
			stop();
			return;
		}
		if (needsAnimationReload || !rawAnimation.equals(currentRawAnimation) || animationState == State.STOPPED) {
			this.currentRawAnimation = rawAnimation;
			this.animationState = transitionLength > 0 ? State.TRANSITIONING : State.RUNNING;
			this.needsAnimationReload = false;
		}
	}

	public void forceAnimationReset() {
		this.needsAnimationReload = true;
		this.resetCount++;
	}

	public State getAnimationState() {
		return animationState;
	}

	public void stop() {
		this.animationState = State.STOPPED;
	}
}
