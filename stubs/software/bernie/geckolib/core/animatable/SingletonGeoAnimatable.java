// Stand-in for GeckoLib 4's SingletonGeoAnimatable (not rebuilt here): a marker for animatables that share one instance (items).
package software.bernie.geckolib.core.animatable;

public interface SingletonGeoAnimatable extends GeoAnimatable {
}
