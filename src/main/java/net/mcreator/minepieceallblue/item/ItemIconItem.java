package net.mcreator.minepieceallblue.item;

import net.minecraft.world.item.Item;

/**
 * Only the icon of the weapons tab: a plain item with no behaviour.
 */
public class ItemIconItem extends Item {
	public ItemIconItem() {
		super(new Item.Properties());
	}
}
