/*
 * Makes an item with default properties and no overrides, so it does nothing beyond being shown.
 */
package net.mcreator.minepieceallblue.item;

import net.minecraft.world.item.Item;

/**
 * The icon of the weapons tab: an item with no behaviour of its own.
 */
public class ItemIconItem extends Item {
	public ItemIconItem() {
		super(new Item.Properties());
	}
}
