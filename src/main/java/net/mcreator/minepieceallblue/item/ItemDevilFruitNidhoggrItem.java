/*
 * Makes an item with no behaviour of its own: all of it comes from the properties, a rarity of
 * EPIC and food built with the values 4 and 0.3.
 */
package net.mcreator.minepieceallblue.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * The Nidhoggr devil fruit. It uses the property chain and values that every devil fruit item
 * shares (see ItemDevilFruitBariBariItem); keep them matching.
 */
public class ItemDevilFruitNidhoggrItem extends Item {
	public ItemDevilFruitNidhoggrItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41489_((new FoodProperties.Builder()).m_38760_(4).m_38758_(0.3f).m_38765_().m_38767_()));
	}
}
