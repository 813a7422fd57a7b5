// Stand-in for GeckoLib 4's GeckoLibUtil (not rebuilt here): the members this mod calls, with plain behaviour.
package software.bernie.geckolib.util;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;

public final class GeckoLibUtil {
	private GeckoLibUtil() {
	}

	public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
		// GeckoLib picks a singleton or a per-instance cache depending on the animatable, but this
		// always builds the same kind.
		return new AnimatableInstanceCache(animatable);
	}
}
