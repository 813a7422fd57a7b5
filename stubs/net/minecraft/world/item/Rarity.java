// Stand-in for Minecraft's Rarity (not rebuilt here): the rarity tiers of an item.
package net.minecraft.world.item;

public enum Rarity {
	/**
	 * These tiers carry no text colour, unlike Minecraft's Rarity.
	 */
	COMMON, UNCOMMON, RARE, EPIC;
}
