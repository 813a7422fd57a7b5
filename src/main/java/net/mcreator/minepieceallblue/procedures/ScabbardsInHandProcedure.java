/*
 * Counts how many of three equipment positions on a living entity hold the same Item as a given
 * stack, giving 0 to 3. ScabbardEquiperProcedure uses the count to choose shealth textures.
 */
package net.mcreator.minepieceallblue.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ScabbardsInHandProcedure {
	/**
	 * Only the Item is compared, so stack size and data are ignored. If no position matches, the
	 * first test returns 0. Otherwise m_21205_, m_21206_ and the HEAD slot each add 1, so the same
	 * saber in m_21205_ and m_21206_ gives 2.
	 */
	public static double execute(Entity entity, ItemStack weapons) {
		if (entity == null)
			return 0;
		boolean weapon_logic = false;
		double adder = 0;
		weapon_logic = ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41720_() == weapons.m_41720_())
				|| ((entity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_21206_() : ItemStack.f_41583_).m_41720_() == weapons.m_41720_())
				|| ((entity instanceof LivingEntity _entGetArmor4 ? _entGetArmor4.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == weapons.m_41720_());
		if (weapon_logic) {
			if (((entity instanceof LivingEntity _entGetArmor6 ? _entGetArmor6.m_21205_() : ItemStack.f_41583_).m_41720_() == weapons.m_41720_()))
				adder += 1;
			if (((entity instanceof LivingEntity _entGetArmor10 ? _entGetArmor10.m_21206_() : ItemStack.f_41583_).m_41720_() == weapons.m_41720_()))
				adder += 1;
			if (((entity instanceof LivingEntity _entGetArmor14 ? _entGetArmor14.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == weapons.m_41720_()))
				adder += 1;
		} else {
			adder = 0;
		}
		return adder;
	}
}
