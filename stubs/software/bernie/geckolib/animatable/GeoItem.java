// Stand-in for GeckoLib 4's GeoItem (not rebuilt here): the members an animated item uses, with plain behaviour.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.SingletonGeoAnimatable;

/**
 * Unlike GeckoLib's GeoItem, adds no getTick, so ticks read 0.
 */
public interface GeoItem extends SingletonGeoAnimatable {
}
