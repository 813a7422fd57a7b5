// Stand-in for the base mod's SelectedArmorEquipProcedure (not rebuilt here): equips a character outfit: chest, feet, head, legs, offhand(unused here), body(unused), main hand, offhand; empty stacks leave a slot alone.
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class SelectedArmorEquipProcedure {
	public static void execute(Entity entity, ItemStack s1, ItemStack s2, ItemStack s3, ItemStack s4, ItemStack s5, ItemStack s6, ItemStack s7, ItemStack s8) {
		if (!(entity instanceof LivingEntity living))
			return;
		put(living, EquipmentSlot.CHEST, s1);
		put(living, EquipmentSlot.FEET, s2);
		put(living, EquipmentSlot.HEAD, s3);
		put(living, EquipmentSlot.LEGS, s4);
		put(living, EquipmentSlot.MAINHAND, s7);
		put(living, EquipmentSlot.OFFHAND, s8);
	}

	private static void put(LivingEntity living, EquipmentSlot slot, ItemStack stack) {
		if (stack != null && !stack.m_41619_())
			living.m_8061_(slot, stack.m_41777_());
	}
}
