/*
 * Makes a sword with no use override, so use behaves exactly as in SwordItem. Only the inventory
 * tick is extended: after the superclass tick, ItemInInventoryProcedure updates the stack each
 * time the item is ticked in an inventory.
 */
package net.mcreator.minepieceallblue.item;

import net.mcreator.minepieceallblue.procedures.ItemInInventoryProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;

/**
 * Imu's sword: it has no use procedure; its inventory tick sets its weapon stats.
 * An iron-tier sword: attack damage 3, attack speed -2.4.
 */
public class ItemFragarachItem extends SwordItem {
	public ItemFragarachItem() {
		// SwordItem adds the 3 to the iron tier's damage bonus; -2.4 is the speed modifier.
		super(Tiers.IRON, 3, -2.4f, new Item.Properties());
	}

	/**
	 * Each inventory tick writes this weapon's Power, Reach, Knockback and slash colour into its tag.
	 */
	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Gets only the stack, so it runs the same for every slot and whether or not the item is
		// held.
		ItemInInventoryProcedure.execute(itemstack);
	}
}
