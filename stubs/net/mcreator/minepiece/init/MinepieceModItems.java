// Stand-in for the base mod's item registry (not rebuilt here): the items this mod names, as plain items.
package net.mcreator.minepiece.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MinepieceModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "minepiece");

	public static final RegistryObject<Item> ITEM_DEVIL_FRUIT_GOMU_GOMU = fruit("item_devil_fruit_gomu_gomu");
	public static final RegistryObject<Item> ITEM_DEVIL_FRUIT_HIE_HIE = fruit("item_devil_fruit_hie_hie");
	public static final RegistryObject<Item> ITEM_DEVIL_FRUIT_GORO_GORO = fruit("item_devil_fruit_goro_goro");
	public static final RegistryObject<Item> ITEM_DEVIL_FRUIT_MAGU_MAGU = fruit("item_devil_fruit_magu_magu");
	public static final RegistryObject<Item> ITEM_DEVIL_FRUIT_MERA_MERA = fruit("item_devil_fruit_mera_mera");
	public static final RegistryObject<Item> ITEM_DEVIL_FRUIT_MOKU_MOKU = fruit("item_devil_fruit_moku_moku");
	public static final RegistryObject<Item> ITEM_DEVIL_FRUIT_SUNA_SUNA = fruit("item_devil_fruit_suna_suna");
	public static final RegistryObject<Item> ITEM_DEVIL_FRUIT_MORI_MORI = fruit("item_devil_fruit_mori_mori");
	public static final RegistryObject<Item> ITEM_DEVIL_FRUIT_TORI_TORI_PHOENIX = fruit("item_devil_fruit_tori_tori_phoenix");
	public static final RegistryObject<Item> ITEM_DEVIL_FRUIT_UO_UO_SEIRYU = fruit("item_devil_fruit_uo_uo_seiryu");
	public static final RegistryObject<Item> SABER = plain("saber");
	public static final RegistryObject<Item> MURAKUMOGIRI = plain("murakumogiri");
	/** The light sword, whose inventory model LightSwordGlow replaces (named by id only). */
	public static final RegistryObject<Item> AMANO_MURAKUMO = plain("amano_murakumo");
	public static final RegistryObject<Item> FIGARLAND_SHAMROCK_CHESTPLATE = plain("figarland_shamrock_chestplate");
	public static final RegistryObject<Item> FIGARLAND_SHAMROCK_LEGGINGS = plain("figarland_shamrock_leggings");
	public static final RegistryObject<Item> FIGARLAND_SHAMROCK_BOOTS = plain("figarland_shamrock_boots");

	private static RegistryObject<Item> fruit(String name) {
		return REGISTRY.register(name, () -> new Item(new Item.Properties()));
	}

	private static RegistryObject<Item> plain(String name) {
		return REGISTRY.register(name, () -> new Item(new Item.Properties()));
	}
}
