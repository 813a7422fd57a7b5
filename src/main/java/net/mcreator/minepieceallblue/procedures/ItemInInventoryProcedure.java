/*
 * Writes fixed stat tags onto a stack according to its item: Cerberus gets Power 0.25 with a red
 * slash, Fragarach gets Power 0.5, Reach 0.75 and Knockback 0.5 with a black slash, and the blue
 * sword zeroes all three and sets "color3" to flame rather than "slash_color". Other items are
 * left untouched, and the values are rewritten on every call.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.minecraft.world.item.ItemStack;

public class ItemInInventoryProcedure {
	public static void execute(ItemStack itemstack) {
		boolean item_logic = false;
		
		//CERBERUS
		if ((itemstack.m_41720_() == MinepieceAllBlueModItems.ITEM_CERBERUS.get())) {
			itemstack.m_41784_().m_128347_("Power", 0.25);
			itemstack.m_41784_().m_128347_("Reach", 0);
			itemstack.m_41784_().m_128347_("Knockback", 0);
			itemstack.m_41784_().m_128359_("slash_color", "slash_red");
		}
		
			
		//FRAGARACH
		if ((itemstack.m_41720_() == MinepieceAllBlueModItems.ITEM_FRAGARACH.get())) {
			itemstack.m_41784_().m_128347_("Power", 0.5);
			itemstack.m_41784_().m_128347_("Reach", 0.75);
			itemstack.m_41784_().m_128347_("Knockback", 0.5);
			itemstack.m_41784_().m_128359_("slash_color", "slash_black");
		}
			
		//BLUE SWORD
		if ((itemstack.m_41720_() == MinepieceAllBlueModItems.ITEM_BLUE_SWORD.get())) {
			itemstack.m_41784_().m_128347_("Power", 0);
			itemstack.m_41784_().m_128347_("Reach", 0);
			itemstack.m_41784_().m_128347_("Knockback", 0);
			itemstack.m_41784_().m_128359_("color3", "flame");
		}
	}
}
