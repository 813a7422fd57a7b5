// Stand-in for GeckoLib 4's AnimationProcessor (not rebuilt here): the bones of the current model by name.
package software.bernie.geckolib.core.animation;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class AnimationProcessor<T extends GeoAnimatable> {
	private final Map<String, CoreGeoBone> bones = new HashMap<>();

	public CoreGeoBone getBone(String boneName) {
		return bones.get(boneName);
	}

	public void registerGeoBone(CoreGeoBone bone) {
		bones.put(bone.getName(), bone);
	}

	public void setActiveModel(Collection<? extends CoreGeoBone> modelBones) {
		bones.clear();
		for (CoreGeoBone bone : modelBones)
			registerGeoBone(bone);
	}
}
