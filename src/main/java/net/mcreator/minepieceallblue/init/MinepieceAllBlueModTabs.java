/*
 * Builds the mod's four creative tabs in a deferred registry and adds two more entries to a
 * built-in tab. Each tab gets a label key, an icon stack and a lambda that lists its items in
 * display order. The items come from MinepieceAllBlueModItems and MinepieceAllBlueModBlocks, so
 * those registries must be filled before any tab is shown. Each later tab names the previous one's
 * id in withTabsBefore, which fixes the order main, items, weapons, mobs.
 */
package net.mcreator.minepieceallblue.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MinepieceAllBlueModTabs {
	/**
	 * Registered under minepiece_all_blue, so tab ids read like minepiece_all_blue:all_blue_main.
	 * The ids are fixed at register time, which is what lets later tabs read getId() of earlier
	 * ones.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "minepiece_all_blue");
	/**
	 * First tab in the chain, so it sets no withTabsBefore. Its label key follows
	 * item_group.minepiece_all_blue.<registry name> like the others. Its icon is
	 * TECHNIQUE_CHANGER, which is also its first entry, and the icon is a supplier, so the
	 * ItemStack is made only when asked for, after items exist.
	 */
	public static final RegistryObject<CreativeModeTab> ALL_BLUE_MAIN = REGISTRY.register("all_blue_main", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.minepiece_all_blue.all_blue_main")).m_257737_(() -> new ItemStack(MinepieceAllBlueModItems.TECHNIQUE_CHANGER.get())).m_257501_((parameters, tabData) -> {
		// Entries show in the order written here: the technique changer first, then six devil
		// fruit items.
		tabData.m_246326_(MinepieceAllBlueModItems.TECHNIQUE_CHANGER.get());
		tabData.m_246326_(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_DOKU_DOKU.get());
		tabData.m_246326_(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_BARI_BARI.get());
		tabData.m_246326_(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_GAS_GAS.get());
		tabData.m_246326_(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_NIDHOGGR.get());
		tabData.m_246326_(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_CLEAR.get());
		tabData.m_246326_(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_SNOW.get());
	}).m_257652_());
	/**
	 * Its icon is the afro chestplate, which also appears as an entry. It lists 33 clothing pieces
	 * grouped by outfit, each outfit in helmet, chestplate, leggings, boots order where that piece
	 * exists.
	 */
	public static final RegistryObject<CreativeModeTab> ALL_BLUE_ITEMS = REGISTRY.register("all_blue_items", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.minepiece_all_blue.all_blue_items")).m_257737_(() -> new ItemStack(MinepieceAllBlueModItems.AFRO_LUFFY_CLOTHES_CHESTPLATE.get())).m_257501_((parameters, tabData) -> {
		tabData.m_246326_(MinepieceAllBlueModItems.AFRO_LUFFY_CLOTHES_HELMET.get());
		tabData.m_246326_(MinepieceAllBlueModItems.AFRO_LUFFY_CLOTHES_CHESTPLATE.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_IMU_CHESTPLATE.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_IMU_LEGGINGS.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_IMU_BOOTS.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_LOKI_HELMET.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_LOKI_CHESTPLATE.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_LOKI_LEGGINGS.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_LOKI_BOOTS.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_MAGELLAN_HELMET.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_MAGELLAN_CHESTPLATE.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_MAGELLAN_LEGGINGS.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_MAGELLAN_BOOTS.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_WHITEBEARD_HELMET.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_WHITEBEARD_CHESTPLATE.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_WHITEBEARD_LEGGINGS.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_WHITEBEARD_BOOTS.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_WHITEBEARD_OLD_HELMET.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_WHITEBEARD_OLD_CHESTPLATE.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_WHITEBEARD_OLD_LEGGINGS.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_WHITEBEARD_OLD_BOOTS.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_SANJI_ELBAF_CHESTPLATE.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_SANJI_ELBAF_LEGGINGS.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_SANJI_ELBAF_BOOTS.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_ZORO_ELBAF_HELMET.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_ZORO_ELBAF_CHESTPLATE.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_ZORO_ELBAF_LEGGINGS.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_ZORO_ELBAF_BOOTS.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_PRISONER_CHESTPLATE.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_PRISONER_LEGGINGS.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_BARTOLOMEO_CHESTPLATE.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_BARTOLOMEO_LEGGINGS.get());
		tabData.m_246326_(MinepieceAllBlueModItems.CLOTHES_BARTOLOMEO_BOOTS.get());
	}).withTabsBefore(ALL_BLUE_MAIN.getId()).m_257652_());
	/**
	 * Unlike the other tabs, its icon ITEM_ICON is not one of the entries listed in this tab.
	 */
	public static final RegistryObject<CreativeModeTab> ALL_BLUE_WEAPONS = REGISTRY.register("all_blue_weapons", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.minepiece_all_blue.all_blue_weapons")).m_257737_(() -> new ItemStack(MinepieceAllBlueModItems.ITEM_ICON.get())).m_257501_((parameters, tabData) -> {
		tabData.m_246326_(MinepieceAllBlueModItems.ITEM_BLUE_SWORD.get());
		tabData.m_246326_(MinepieceAllBlueModItems.ITEM_ICE_SABER.get());
		tabData.m_246326_(MinepieceAllBlueModItems.ITEM_CERBERUS.get());
		tabData.m_246326_(MinepieceAllBlueModItems.ITEM_FRAGARACH.get());
		tabData.m_246326_(MinepieceAllBlueModItems.ITEM_RAGNIR.get());
	}).withTabsBefore(ALL_BLUE_ITEMS.getId()).m_257652_());
	/**
	 * Last in the chain, after weapons. It lists three spawn eggs, while the Cerberus egg goes to
	 * a built-in tab in the handler below.
	 */
	public static final RegistryObject<CreativeModeTab> ALL_BLUE_MOBS = REGISTRY.register("all_blue_mobs", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.minepiece_all_blue.all_blue_mobs")).m_257737_(() -> new ItemStack(MinepieceAllBlueModItems.MAGELLAN_SPAWN_EGG.get())).m_257501_((parameters, tabData) -> {
		tabData.m_246326_(MinepieceAllBlueModItems.MAGELLAN_SPAWN_EGG.get());
		tabData.m_246326_(MinepieceAllBlueModItems.LOKI_SPAWN_EGG.get());
		tabData.m_246326_(MinepieceAllBlueModItems.BARTOLOMEO_SPAWN_EGG.get());
	}).withTabsBefore(ALL_BLUE_WEAPONS.getId()).m_257652_());

	/**
	 * Fires once for each tab as it is built, this mod's own tabs included. Only the built-in tab
	 * whose key is CreativeModeTabs.f_256731_ gets entries, and the identity test works because
	 * resource keys for the same id are shared instances.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		if (tabData.getTabKey() == CreativeModeTabs.f_256731_) {
			tabData.m_246326_(MinepieceAllBlueModItems.CERBERUS_SPAWN_EGG.get());
			// VENOM is a block, so its entry comes from the block's m_5456_ result rather than
			// from an item field.
			tabData.m_246326_(MinepieceAllBlueModBlocks.VENOM.get().m_5456_());
		}
	}
}
