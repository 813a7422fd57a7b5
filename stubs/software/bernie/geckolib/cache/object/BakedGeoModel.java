// Stand-in for GeckoLib 4's BakedGeoModel (not rebuilt here): a model's top-level bones; getBone searches the tree by name.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public record BakedGeoModel(List<GeoBone> topLevelBones) {
	public BakedGeoModel() {
		this(new ArrayList<>());
	}

	public Optional<GeoBone> getBone(String name) {
		for (GeoBone bone : topLevelBones) {
			GeoBone found = find(bone, name);
			if (found != null)
				return Optional.of(found);
		}
		return Optional.empty();
	}

	private static GeoBone find(GeoBone bone, String name) {
		if (bone.getName().equals(name))
			return bone;
		for (GeoBone child : bone.getChildBones()) {
			GeoBone found = find(child, name);
			if (found != null)
				return found;
		}
		return null;
	}
}
