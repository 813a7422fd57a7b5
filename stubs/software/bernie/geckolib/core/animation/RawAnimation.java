// Stand-in for GeckoLib 4's RawAnimation (not rebuilt here): a list of stages (animation name + loop type), built fluently.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RawAnimation {
	/**
	 * This is an enum here. In GeckoLib the loop types are constants of Animation.LoopType, an
	 * interface that also accepts custom loop behaviour.
	 */
	public enum LoopType {
		DEFAULT, PLAY_ONCE, HOLD_ON_LAST_FRAME, LOOP
	}

	public record Stage(String animationName, LoopType loopType, int additionalTicks) {
		public Stage(String animationName, LoopType loopType) {
			this(animationName, loopType, 0);
		}
	}

	private final List<Stage> animationList = new ArrayList<>();

	private RawAnimation() {
	}

	public static RawAnimation begin() {
		return new RawAnimation();
	}

	public RawAnimation thenPlay(String animationName) {
		return then(animationName, LoopType.DEFAULT);
	}

	public RawAnimation thenLoop(String animationName) {
		return then(animationName, LoopType.LOOP);
	}

	public RawAnimation then(String animationName, LoopType loopType) {
		animationList.add(new Stage(animationName, loopType));
		return this;
	}

	public int getStageCount() {
		return animationList.size();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof RawAnimation r && r.animationList.equals(animationList);
	}

	@Override
	public int hashCode() {
		return Objects.hash(animationList);
	}

	@Override
	public String toString() {
		return "RawAnimation" + animationList;
	}
}
