// Stand-in for the base mod's LogicSwordProcedure (not rebuilt here): whether the entity holds a sword (a SwordItem) in its main hand.
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.SwordItem;

public class LogicSwordProcedure {
	public static boolean execute(Entity entity) {
		return entity instanceof LivingEntity living && living.m_21205_().m_41720_() instanceof SwordItem;
	}
}
