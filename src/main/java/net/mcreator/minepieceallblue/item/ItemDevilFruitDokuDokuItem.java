/*
 * Item type with no overrides; the only logic is a settings chain taking 1, Rarity.EPIC and a
 * FoodProperties from 4 and 0.3f.
 */
package net.mcreator.minepieceallblue.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class ItemDevilFruitDokuDokuItem extends Item {
	public ItemDevilFruitDokuDokuItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41489_((new FoodProperties.Builder()).m_38760_(4).m_38758_(0.3f).m_38765_().m_38767_()));
	}
}
