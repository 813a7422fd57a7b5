// Stand-in for GeckoLib 4's GeoEntity (not rebuilt here): the members this mod calls, with plain behaviour.
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

public interface GeoEntity extends GeoAnimatable {
	/** Plays animName on the named controller (or on every controller when null) of this entity's manager. */
	default void triggerAnim(String controllerName, String animName) {
		// Runs at once on either side; GeckoLib's server side sends a packet instead.
		long id = this instanceof Entity entity ? entity.m_19879_() : 0;
		AnimatableManager<?> manager = getAnimatableInstanceCache().getManagerForId(id);
		manager.tryTriggerAnimation(controllerName, animName);
	}

	@Override
	default double getTick(Object entity) {
		return entity instanceof Entity e ? e.f_19797_ : 0;
	}
}
