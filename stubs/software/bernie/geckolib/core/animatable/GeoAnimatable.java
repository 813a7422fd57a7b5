// Stand-in for GeckoLib 4's GeoAnimatable (not rebuilt here): the members this mod calls, with plain behaviour.
package software.bernie.geckolib.core.animatable;

import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

public interface GeoAnimatable {
	void registerControllers(AnimatableManager.ControllerRegistrar controllers);

	AnimatableInstanceCache getAnimatableInstanceCache();

	/** The animation clock in ticks; the stand-in has none of its own. */
	default double getTick(Object object) {
		// Gives 0 here; in GeckoLib, getTick is abstract.
		return 0;
	}
}
