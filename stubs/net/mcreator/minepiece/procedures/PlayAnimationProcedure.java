// Stand-in for the base mod's PlayAnimationProcedure (not rebuilt here): plays the animation chosen by the ANIMATION_1 / ANIMATION_2 attributes: recorded in persistent "animation_1" / "animation_2".
package net.mcreator.minepiece.procedures;

import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.LevelAccessor;

public class PlayAnimationProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (!(entity instanceof LivingEntity living))
			return;
		AttributeInstance a1 = living.m_21051_(MinepieceModAttributes.ANIMATION_1.get());
		AttributeInstance a2 = living.m_21051_(MinepieceModAttributes.ANIMATION_2.get());
		if (a1 != null)
			entity.getPersistentData().m_128347_("animation_1", a1.m_22115_());
		if (a2 != null)
			entity.getPersistentData().m_128347_("animation_2", a2.m_22115_());
	}
}
