// Stand-in for GeckoLib 4's GeoModel (not rebuilt here): resource choice per animatable, a bone processor and the custom-animation hook.
package software.bernie.geckolib.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationProcessor;
import software.bernie.geckolib.core.animation.AnimationState;

public abstract class GeoModel<T extends GeoAnimatable> {
	private final AnimationProcessor<T> processor = new AnimationProcessor<>();
	private BakedGeoModel currentModel;

	public abstract ResourceLocation getModelResource(T animatable);

	public abstract ResourceLocation getTextureResource(T animatable);

	public abstract ResourceLocation getAnimationResource(T animatable);

	/** The baked model at that location; an empty model when none is loaded (no art here). */
	public BakedGeoModel getBakedModel(ResourceLocation location) {
		BakedGeoModel model = GeckoLibCache.getBakedModels().get(location);
		// A location with no loaded model gives an empty model here, whereas GeckoLib throws an
		// exception.
		if (model == null)
			model = new BakedGeoModel();
		if (model != currentModel) {
			List<GeoBone> all = new ArrayList<>();
			for (GeoBone bone : model.topLevelBones())
				collect(bone, all);
			processor.setActiveModel(all);
			currentModel = model;
		}
		return model;
	}

	private static void collect(GeoBone bone, List<GeoBone> out) {
		out.add(bone);
		for (GeoBone child : bone.getChildBones())
			collect(child, out);
	}

	public AnimationProcessor<T> getAnimationProcessor() {
		return processor;
	}

	public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
	}
}
