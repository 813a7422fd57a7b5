/*
 * Makes an item with default properties and no overrides; it does nothing of its own.
 */
package net.mcreator.minepieceallblue.item;

import net.minecraft.world.item.Item;

/**
 * Icon and first entry of the main tab: an item with no behaviour of its own.
 */
public class TechniqueChangerItem extends Item {
	public TechniqueChangerItem() {
		super(new Item.Properties());
	}
}
