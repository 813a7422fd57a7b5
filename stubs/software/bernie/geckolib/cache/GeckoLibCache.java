// Stand-in for GeckoLib 4's GeckoLibCache (not rebuilt here): the baked models and animations by resource location.
// No art is loaded here, so both maps start empty; a caller may put entries in.
package software.bernie.geckolib.cache;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.loading.object.BakedAnimations;

public final class GeckoLibCache {
	/**
	 * Kept and mutable; GeckoLib replaces both maps on every resource reload.
	 */
	private static final Map<ResourceLocation, BakedAnimations> ANIMATIONS = new HashMap<>();
	private static final Map<ResourceLocation, BakedGeoModel> MODELS = new HashMap<>();

	private GeckoLibCache() {
	}

	public static Map<ResourceLocation, BakedAnimations> getBakedAnimations() {
		return ANIMATIONS;
	}

	public static Map<ResourceLocation, BakedGeoModel> getBakedModels() {
		return MODELS;
	}
}
