/*
 * Adds a public triggerAnim to BartolomeoEntity that ignores the controller name and passes
 * animName to setAnimation, but only when m_5776_() on the entity's m_9236_() is false.
 */
package net.mcreator.minepieceallblue.mixins;

import net.mcreator.minepieceallblue.entity.BartolomeoEntity;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(BartolomeoEntity.class)
public abstract class BartolomeoEntityAnimationsMixin {
	public void triggerAnim(String controllerName, String animName) {
		BartolomeoEntity self = (BartolomeoEntity) (Object) this;
		if (!self.m_9236_().m_5776_())
			self.setAnimation(animName);
	}
}
