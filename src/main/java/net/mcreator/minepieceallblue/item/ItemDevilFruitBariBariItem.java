/*
 * Item type with no behavior of its own; its settings chain passes 1, Rarity.EPIC and a
 * FoodProperties built from 4 and 0.3f.
 */
package net.mcreator.minepieceallblue.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class ItemDevilFruitBariBariItem extends Item {
	public ItemDevilFruitBariBariItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41489_((new FoodProperties.Builder()).m_38760_(4).m_38758_(0.3f).m_38765_().m_38767_()));
	}
}
