// Stand-in for GeckoLib 4's AnimatableManager (not rebuilt here): the controllers an animatable registered, by name.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimatableManager<T extends GeoAnimatable> {
	private final Map<String, AnimationController<T>> animationControllers = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public AnimatableManager(GeoAnimatable animatable) {
		ControllerRegistrar registrar = new ControllerRegistrar(new ArrayList<>());
		animatable.registerControllers(registrar);
		for (AnimationController<? extends GeoAnimatable> controller : registrar.controllers())
			animationControllers.put(controller.getName(), (AnimationController<T>) controller);
	}

	public AnimationController<T> getController(String name) {
		return animationControllers.get(name);
	}

	/** Triggers animName on the named controller, or on every controller when the name is null. */
	public void tryTriggerAnimation(String controllerName, String animName) {
		// Every matching controller is triggered here; GeckoLib stops at the first controller
		// whose tryTriggerAnimation reports success.
		for (AnimationController<T> controller : animationControllers.values()) {
			if (controllerName == null || controllerName.equals(controller.getName()))
				controller.tryTriggerAnimation(animName);
		}
	}

	public record ControllerRegistrar(List<AnimationController<? extends GeoAnimatable>> controllers) {
		@SafeVarargs
		public final ControllerRegistrar add(AnimationController<? extends GeoAnimatable>... controllers) {
			this.controllers.addAll(List.of(controllers));
			return this;
		}

		public ControllerRegistrar remove(String name) {
			this.controllers.removeIf(controller -> controller.getName().equals(name));
			return this;
		}
	}
}
