/*
 * Server-side triggerAnim for Loki: unless the level's m_5776_ is true, animName goes to
 * setAnimation. controllerName is ignored.
 */
package net.mcreator.minepieceallblue.mixins;

import net.mcreator.minepieceallblue.entity.LokiEntity;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(LokiEntity.class)
public abstract class LokiEntityAnimationsMixin {
	public void triggerAnim(String controllerName, String animName) {
		LokiEntity self = (LokiEntity) (Object) this;
		if (!self.m_9236_().m_5776_())
			self.setAnimation(animName);
	}
}
