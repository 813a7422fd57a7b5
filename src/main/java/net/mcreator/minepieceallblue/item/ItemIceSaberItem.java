package net.mcreator.minepieceallblue.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

/**
 * A sword that no procedure names: a plain sword.
 * Its tier and attack values are those of the plainest sword (iron, 3, -2.4), as no code asks for others.
 */
public class ItemIceSaberItem extends SwordItem {
	public ItemIceSaberItem() {
		super(Tiers.IRON, 3, -2.4f, new Item.Properties());
	}
}
