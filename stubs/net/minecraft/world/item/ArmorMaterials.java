// Stand-in for Minecraft's ArmorMaterials (not rebuilt here): the vanilla armour materials with their numbers.
// No sound is played and no recipe is run here, so the equip sound is null and the repair ingredient empty.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.crafting.Ingredient;

public enum ArmorMaterials implements ArmorMaterial {
	LEATHER("leather", 5, new int[] { 1, 2, 3, 1 }, 15, 0.0F, 0.0F),
	CHAIN("chainmail", 15, new int[] { 1, 4, 5, 2 }, 12, 0.0F, 0.0F),
	IRON("iron", 15, new int[] { 2, 5, 6, 2 }, 9, 0.0F, 0.0F),
	GOLD("gold", 7, new int[] { 1, 3, 5, 2 }, 25, 0.0F, 0.0F),
	DIAMOND("diamond", 33, new int[] { 3, 6, 8, 3 }, 10, 2.0F, 0.0F),
	TURTLE("turtle", 25, new int[] { 2, 5, 6, 2 }, 9, 0.0F, 0.0F),
	NETHERITE("netherite", 37, new int[] { 3, 6, 8, 3 }, 15, 3.0F, 0.1F);

	/** Base durability by slot: boots, leggings, chestplate, helmet. */
	private static final int[] HEALTH = { 13, 15, 16, 11 };

	private final String name;
	private final int durabilityMultiplier;
	/** Defence by slot: boots, leggings, chestplate, helmet. */
	private final int[] protection;
	private final int enchantmentValue;
	private final float toughness;
	private final float knockbackResistance;

	ArmorMaterials(String name, int durabilityMultiplier, int[] protection, int enchantmentValue, float toughness, float knockbackResistance) {
		this.name = name;
		this.durabilityMultiplier = durabilityMultiplier;
		this.protection = protection;
		this.enchantmentValue = enchantmentValue;
		this.toughness = toughness;
		this.knockbackResistance = knockbackResistance;
	}

	private static int index(ArmorItem.Type type) {
		return switch (type) {
			case BOOTS -> 0;
			case LEGGINGS -> 1;
			case CHESTPLATE -> 2;
			case HELMET -> 3;
		};
	}

	public int m_266425_(ArmorItem.Type type) { return HEALTH[index(type)] * durabilityMultiplier; }
	public int m_7366_(ArmorItem.Type type) { return protection[index(type)]; }
	public int m_6646_() { return enchantmentValue; }
	public SoundEvent m_7344_() { return null; }
	public Ingredient m_6230_() { return Ingredient.f_43901_; }
	public String m_6082_() { return name; }
	public float m_6651_() { return toughness; }
	public float m_6649_() { return knockbackResistance; }
}
