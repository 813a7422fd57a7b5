/*
 * Declares the mod's items as deferred entries in Forge's item registry under the namespace
 * minepiece_all_blue. Each static field hands REGISTRY a name and a factory, and Forge runs the
 * factory when the item registry is built, so the RegistryObject fields are handles whose get()
 * works only after that. Most entries build a custom item class. Armour pieces pass an
 * ArmorItem.Type to one shared class per outfit. Spawn eggs point at entity handles in
 * MinepieceAllBlueModEntities. The block item reuses a handle from MinepieceAllBlueModBlocks
 * through the private block helpers.
 */
package net.mcreator.minepieceallblue.init;

import net.mcreator.minepieceallblue.item.AfroLuffyClothesItem;
import net.mcreator.minepieceallblue.item.ClothesBartolomeoItem;
import net.mcreator.minepieceallblue.item.ClothesImuItem;
import net.mcreator.minepieceallblue.item.ClothesLokiItem;
import net.mcreator.minepieceallblue.item.ClothesMagellanItem;
import net.mcreator.minepieceallblue.item.ClothesPrisonerItem;
import net.mcreator.minepieceallblue.item.ClothesSanjiElbafItem;
import net.mcreator.minepieceallblue.item.ClothesWhitebeardItem;
import net.mcreator.minepieceallblue.item.ClothesWhitebeardOldItem;
import net.mcreator.minepieceallblue.item.ClothesZoroElbafItem;
import net.mcreator.minepieceallblue.item.ItemBlueSwordItem;
import net.mcreator.minepieceallblue.item.ItemCerberusItem;
import net.mcreator.minepieceallblue.item.ItemDevilFruitBariBariItem;
import net.mcreator.minepieceallblue.item.ItemDevilFruitClearItem;
import net.mcreator.minepieceallblue.item.ItemDevilFruitDokuDokuItem;
import net.mcreator.minepieceallblue.item.ItemDevilFruitGasGasItem;
import net.mcreator.minepieceallblue.item.ItemDevilFruitNidhoggrItem;
import net.mcreator.minepieceallblue.item.ItemDevilFruitSnowItem;
import net.mcreator.minepieceallblue.item.ItemFragarachItem;
import net.mcreator.minepieceallblue.item.ItemIceSaberItem;
import net.mcreator.minepieceallblue.item.ItemIconItem;
import net.mcreator.minepieceallblue.item.ItemRagnirItem;
import net.mcreator.minepieceallblue.item.TechniqueChangerItem;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MinepieceAllBlueModItems {

	/**
	 * This is the single deferred register for items in this namespace, and its entries are
	 * created only once it is attached to the mod event bus. It must stay the first static field.
	 * Static initialisers run top to bottom and every later field calls REGISTRY.register, so
	 * declaring it below them would hit a null reference. Each name passed to register must be
	 * unique within this register, because DeferredRegister rejects a repeated name with an
	 * exception while the class initialises.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "minepiece_all_blue");

	/**
	 * Constructor references such as TechniqueChangerItem::new serve as the supplier because these
	 * classes have no-argument constructors. The constructor runs only when Forge fires
	 * registration, not when this field is initialised.
	 */
	public static final RegistryObject<Item> TECHNIQUE_CHANGER = REGISTRY.register("technique_changer", TechniqueChangerItem::new);
	public static final RegistryObject<Item> ITEM_DEVIL_FRUIT_DOKU_DOKU = REGISTRY.register("item_devil_fruit_doku_doku", ItemDevilFruitDokuDokuItem::new);
	/**
	 * The afro Luffy outfit registers only a helmet and a chestplate. Each comes from its own
	 * nested class of AfroLuffyClothesItem rather than from one class taking an ArmorItem.Type.
	 */
	public static final RegistryObject<Item> AFRO_LUFFY_CLOTHES_HELMET = REGISTRY.register("afro_luffy_clothes_helmet", AfroLuffyClothesItem.Helmet::new);
	public static final RegistryObject<Item> AFRO_LUFFY_CLOTHES_CHESTPLATE = REGISTRY.register("afro_luffy_clothes_chestplate", AfroLuffyClothesItem.Chestplate::new);
	public static final RegistryObject<Item> ITEM_BLUE_SWORD = REGISTRY.register("item_blue_sword", ItemBlueSwordItem::new);
	public static final RegistryObject<Item> ITEM_ICE_SABER = REGISTRY.register("item_ice_saber", ItemIceSaberItem::new);
	public static final RegistryObject<Item> ITEM_CERBERUS = REGISTRY.register("item_cerberus", ItemCerberusItem::new);
	public static final RegistryObject<Item> ITEM_ICON = REGISTRY.register("item_icon", ItemIconItem::new);
	public static final RegistryObject<Item> ITEM_FRAGARACH = REGISTRY.register("item_fragarach", ItemFragarachItem::new);
	public static final RegistryObject<Item> ITEM_DEVIL_FRUIT_BARI_BARI = REGISTRY.register("item_devil_fruit_bari_bari", ItemDevilFruitBariBariItem::new);
	public static final RegistryObject<Item> ITEM_RAGNIR = REGISTRY.register("item_ragnir", ItemRagnirItem::new);
	public static final RegistryObject<Item> ITEM_DEVIL_FRUIT_GAS_GAS = REGISTRY.register("item_devil_fruit_gas_gas", ItemDevilFruitGasGasItem::new);
	public static final RegistryObject<Item> ITEM_DEVIL_FRUIT_NIDHOGGR = REGISTRY.register("item_devil_fruit_nidhoggr", ItemDevilFruitNidhoggrItem::new);
	public static final RegistryObject<Item> ITEM_DEVIL_FRUIT_CLEAR = REGISTRY.register("item_devil_fruit_clear", ItemDevilFruitClearItem::new);
	public static final RegistryObject<Item> ITEM_DEVIL_FRUIT_SNOW = REGISTRY.register("item_devil_fruit_snow", ItemDevilFruitSnowItem::new);
	/**
	 * ForgeSpawnEggItem takes the entity RegistryObject as a supplier, so the entity type is
	 * resolved later rather than when this item is constructed. The two ints are the egg's base
	 * and spot colours, and both are -1 here.
	 */
	public static final RegistryObject<Item> CERBERUS_SPAWN_EGG = REGISTRY.register("cerberus_spawn_egg", () -> new ForgeSpawnEggItem(MinepieceAllBlueModEntities.CERBERUS, -1, -1, new Item.Properties()));
	/**
	 * Armour fields are typed with the concrete outfit class rather than Item, so get() returns a
	 * ClothesImuItem without a cast. One class serves every piece of an outfit, and the
	 * ArmorItem.Type argument picks the slot. This outfit has a chestplate, leggings and boots but
	 * no helmet.
	 */
	public static final RegistryObject<ClothesImuItem> CLOTHES_IMU_CHESTPLATE = REGISTRY.register("clothes_imu_chestplate", () -> new ClothesImuItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<ClothesImuItem> CLOTHES_IMU_LEGGINGS = REGISTRY.register("clothes_imu_leggings", () -> new ClothesImuItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<ClothesImuItem> CLOTHES_IMU_BOOTS = REGISTRY.register("clothes_imu_boots", () -> new ClothesImuItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	/**
	 * The Loki, Magellan, Whitebeard, old Whitebeard and Zoro Elbaf outfits each get all four
	 * slots. The Sanji Elbaf, prisoner and Bartolomeo outfits skip some slots, so a missing piece
	 * has no field to look up.
	 */
	public static final RegistryObject<ClothesLokiItem> CLOTHES_LOKI_HELMET = REGISTRY.register("clothes_loki_helmet", () -> new ClothesLokiItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<ClothesLokiItem> CLOTHES_LOKI_CHESTPLATE = REGISTRY.register("clothes_loki_chestplate", () -> new ClothesLokiItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<ClothesLokiItem> CLOTHES_LOKI_LEGGINGS = REGISTRY.register("clothes_loki_leggings", () -> new ClothesLokiItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<ClothesLokiItem> CLOTHES_LOKI_BOOTS = REGISTRY.register("clothes_loki_boots", () -> new ClothesLokiItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	public static final RegistryObject<ClothesMagellanItem> CLOTHES_MAGELLAN_HELMET = REGISTRY.register("clothes_magellan_helmet", () -> new ClothesMagellanItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<ClothesMagellanItem> CLOTHES_MAGELLAN_CHESTPLATE = REGISTRY.register("clothes_magellan_chestplate", () -> new ClothesMagellanItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<ClothesMagellanItem> CLOTHES_MAGELLAN_LEGGINGS = REGISTRY.register("clothes_magellan_leggings", () -> new ClothesMagellanItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<ClothesMagellanItem> CLOTHES_MAGELLAN_BOOTS = REGISTRY.register("clothes_magellan_boots", () -> new ClothesMagellanItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	public static final RegistryObject<ClothesWhitebeardItem> CLOTHES_WHITEBEARD_HELMET = REGISTRY.register("clothes_whitebeard_helmet", () -> new ClothesWhitebeardItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<ClothesWhitebeardItem> CLOTHES_WHITEBEARD_CHESTPLATE = REGISTRY.register("clothes_whitebeard_chestplate", () -> new ClothesWhitebeardItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<ClothesWhitebeardItem> CLOTHES_WHITEBEARD_LEGGINGS = REGISTRY.register("clothes_whitebeard_leggings", () -> new ClothesWhitebeardItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<ClothesWhitebeardItem> CLOTHES_WHITEBEARD_BOOTS = REGISTRY.register("clothes_whitebeard_boots", () -> new ClothesWhitebeardItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	public static final RegistryObject<ClothesWhitebeardOldItem> CLOTHES_WHITEBEARD_OLD_HELMET = REGISTRY.register("clothes_whitebeard_old_helmet", () -> new ClothesWhitebeardOldItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<ClothesWhitebeardOldItem> CLOTHES_WHITEBEARD_OLD_CHESTPLATE = REGISTRY.register("clothes_whitebeard_old_chestplate", () -> new ClothesWhitebeardOldItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<ClothesWhitebeardOldItem> CLOTHES_WHITEBEARD_OLD_LEGGINGS = REGISTRY.register("clothes_whitebeard_old_leggings", () -> new ClothesWhitebeardOldItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<ClothesWhitebeardOldItem> CLOTHES_WHITEBEARD_OLD_BOOTS = REGISTRY.register("clothes_whitebeard_old_boots", () -> new ClothesWhitebeardOldItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	public static final RegistryObject<ClothesSanjiElbafItem> CLOTHES_SANJI_ELBAF_CHESTPLATE = REGISTRY.register("clothes_sanji_elbaf_chestplate", () -> new ClothesSanjiElbafItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<ClothesSanjiElbafItem> CLOTHES_SANJI_ELBAF_LEGGINGS = REGISTRY.register("clothes_sanji_elbaf_leggings", () -> new ClothesSanjiElbafItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<ClothesSanjiElbafItem> CLOTHES_SANJI_ELBAF_BOOTS = REGISTRY.register("clothes_sanji_elbaf_boots", () -> new ClothesSanjiElbafItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	public static final RegistryObject<ClothesZoroElbafItem> CLOTHES_ZORO_ELBAF_HELMET = REGISTRY.register("clothes_zoro_elbaf_helmet", () -> new ClothesZoroElbafItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<ClothesZoroElbafItem> CLOTHES_ZORO_ELBAF_CHESTPLATE = REGISTRY.register("clothes_zoro_elbaf_chestplate", () -> new ClothesZoroElbafItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<ClothesZoroElbafItem> CLOTHES_ZORO_ELBAF_LEGGINGS = REGISTRY.register("clothes_zoro_elbaf_leggings", () -> new ClothesZoroElbafItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<ClothesZoroElbafItem> CLOTHES_ZORO_ELBAF_BOOTS = REGISTRY.register("clothes_zoro_elbaf_boots", () -> new ClothesZoroElbafItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	public static final RegistryObject<ClothesPrisonerItem> CLOTHES_PRISONER_CHESTPLATE = REGISTRY.register("clothes_prisoner_chestplate", () -> new ClothesPrisonerItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<ClothesPrisonerItem> CLOTHES_PRISONER_LEGGINGS = REGISTRY.register("clothes_prisoner_leggings", () -> new ClothesPrisonerItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	/**
	 * This is the block item for the venom block. Unlike the other entries, its name comes from
	 * the block handle's id through the block helper rather than from a literal string here.
	 */
	public static final RegistryObject<Item> VENOM = block(MinepieceAllBlueModBlocks.VENOM);
	/**
	 * Each egg passes explicit colour ints; the negative literals are simply ints with the top bit
	 * set. Each egg names its own handle in MinepieceAllBlueModEntities, so swapping handles would
	 * change which entity the egg spawns.
	 */
	public static final RegistryObject<Item> MAGELLAN_SPAWN_EGG = REGISTRY.register("magellan_spawn_egg", () -> new ForgeSpawnEggItem(MinepieceAllBlueModEntities.MAGELLAN, -10092442, -16777216, new Item.Properties()));
	public static final RegistryObject<Item> LOKI_SPAWN_EGG = REGISTRY.register("loki_spawn_egg", () -> new ForgeSpawnEggItem(MinepieceAllBlueModEntities.LOKI, -13421773, -7286017, new Item.Properties()));
	public static final RegistryObject<ClothesBartolomeoItem> CLOTHES_BARTOLOMEO_CHESTPLATE = REGISTRY.register("clothes_bartolomeo_chestplate", () -> new ClothesBartolomeoItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<ClothesBartolomeoItem> CLOTHES_BARTOLOMEO_LEGGINGS = REGISTRY.register("clothes_bartolomeo_leggings", () -> new ClothesBartolomeoItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<ClothesBartolomeoItem> CLOTHES_BARTOLOMEO_BOOTS = REGISTRY.register("clothes_bartolomeo_boots", () -> new ClothesBartolomeoItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	public static final RegistryObject<Item> BARTOLOMEO_SPAWN_EGG = REGISTRY.register("bartolomeo_spawn_egg", () -> new ForgeSpawnEggItem(MinepieceAllBlueModEntities.BARTOLOMEO, -6750157, -10040320, new Item.Properties()));

	/**
	 * This is a shortcut for block items that need no special item settings. It delegates to the
	 * two-argument block with a fresh default Item.Properties, as VENOM does.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return block(block, new Item.Properties());
	}

	/**
	 * Registers a BlockItem whose name comes from block.getId() via m_135815_; the id on the
	 * handle is readable right away. block.get() sits inside the lambda on purpose: Forge builds
	 * blocks before items, so the block exists by the time this supplier runs. Calling get()
	 * during class initialisation would throw, because the block is not registered yet. The lambda
	 * captures the given properties instance and uses it for the one BlockItem it makes.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block, Item.Properties properties) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), properties));
	}

}
