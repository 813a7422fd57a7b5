/*
 * Gives Magellan a triggerAnim that passes animName to setAnimation only when the level's m_5776_
 * is false. controllerName is not used.
 */
package net.mcreator.minepieceallblue.mixins;

import net.mcreator.minepieceallblue.entity.MagellanEntity;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(MagellanEntity.class)
public abstract class MagellanEntityAnimationsMixin {
	public void triggerAnim(String controllerName, String animName) {
		MagellanEntity self = (MagellanEntity) (Object) this;
		if (!self.m_9236_().m_5776_())
			self.setAnimation(animName);
	}
}
