package net.mcreator.minepieceallblue.item;

import net.minecraft.world.item.Item;

/**
 * Icon and first entry of the main tab. No code gives it a behaviour, so it is a plain item.
 */
public class TechniqueChangerItem extends Item {
	public TechniqueChangerItem() {
		super(new Item.Properties());
	}
}
