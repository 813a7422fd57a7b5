/*
 * Makes a sword that overrides nothing, so it acts exactly like an iron-tier SwordItem with these
 * modifiers.
 */
package net.mcreator.minepieceallblue.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

/**
 * The Ice Saber: an iron-tier sword, attack damage 3, attack speed -2.4.
 */
public class ItemIceSaberItem extends SwordItem {
	public ItemIceSaberItem() {
		super(Tiers.IRON, 3, -2.4f, new Item.Properties());
	}
}
