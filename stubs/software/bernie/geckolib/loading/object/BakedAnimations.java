// Stand-in for GeckoLib 4's BakedAnimations (not rebuilt here): the animation names one animation file holds.
package software.bernie.geckolib.loading.object;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only names here, whereas GeckoLib's record maps each name to its Animation.
 */
public record BakedAnimations(List<String> animationNames) {
	public BakedAnimations() {
		this(new ArrayList<>());
	}
}
