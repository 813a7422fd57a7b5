// Stand-in for GeckoLib 4's GeoItem (not rebuilt here): the members an animated item uses, with plain behaviour.
package software.bernie.geckolib.animatable;

import java.util.function.Consumer;
import java.util.function.Supplier;

import software.bernie.geckolib.core.animatable.SingletonGeoAnimatable;

public interface GeoItem extends SingletonGeoAnimatable {
	/** A supplier of what createRenderer hands out, asked for once. */
	static Supplier<Object> makeRenderer(GeoItem item) {
		return new Supplier<>() {
			private Object provider;
			private boolean made;

			@Override
			public Object get() {
				if (!made) {
					made = true;
					item.createRenderer(p -> provider = p);
				}
				return provider;
			}
		};
	}

	default void createRenderer(Consumer<Object> consumer) {
	}

	default Supplier<Object> getRenderProvider() {
		return null;
	}
}
