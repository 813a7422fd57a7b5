/*
 * Counts how many stacks an entity carries whose item is the same as a given weapon stack's item,
 * and returns the tally as a double. A player is searched through three inventory compartments.
 * Any other living entity is checked slot by slot, and every other entity yields 0.
 */
package net.mcreator.minepieceallblue.procedures;

import com.google.common.collect.ImmutableList;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ScabbardGetNumberInventoryProcedure {
	/**
	 * How many stacks of the weapon's item the entity carries (ScabbardEquiperProcedure shows one
	 * scabbard for 1 and a second one for 2 or more). Only the item is compared, as in
	 * ScabbardsInHandProcedure. A player's whole inventory counts (main, armour and offhand); any
	 * other living entity counts its hands and its head slot.
	 */
	public static double execute(LevelAccessor world, Entity entity, ItemStack weapon) {
		// An empty weapon returns 0 before any slot is read. This matters below, where empty hand
		// and head slots are not filtered and would otherwise match an empty weapon's item.
		if (entity == null || weapon.m_41619_())
			return 0;
		double count = 0;
		if (entity instanceof Player player) {
			Inventory inventory = player.getInventory();
			List<NonNullList<ItemStack>> compartments = ImmutableList.of(inventory.items, inventory.armor, inventory.offhand);
			for (List<ItemStack> list : compartments) {
				for (ItemStack itemstackiterator : list) {
					// Each matching stack adds 1 whatever its size, so two stacks of 16 swords
					// count as 2, not 32.
					if (!itemstackiterator.m_41619_() && itemstackiterator.m_41720_() == weapon.m_41720_())
						count += 1;
				}
			}
		} else if (entity instanceof LivingEntity living) {
			// The three checks are independent, so the same item held in both hands and worn on
			// the head gives 3.
			if (living.m_21205_().m_41720_() == weapon.m_41720_())
				count += 1;
			if (living.m_21206_().m_41720_() == weapon.m_41720_())
				count += 1;
			if (living.m_6844_(EquipmentSlot.HEAD).m_41720_() == weapon.m_41720_())
				count += 1;
		}
		return count;
	}
}
