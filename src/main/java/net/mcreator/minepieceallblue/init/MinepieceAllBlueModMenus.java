/*
 * Holds the deferred register for the mod's menu types and the one menu type registered into it.
 * The RegistryObject can only be resolved after the register has run on the mod event bus.
 */
package net.mcreator.minepieceallblue.init;

import net.mcreator.minepieceallblue.world.inventory.SelectTechniqueMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's menus. REGISTRY is attached to the mod event bus by MinepieceAllBlueMod.
 */
public class MinepieceAllBlueModMenus {
	/**
	 * Entries get the "minepiece_all_blue" namespace, so SELECT_TECHNIQUE's id is
	 * minepiece_all_blue:select_technique.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "minepiece_all_blue");
	/**
	 * IForgeMenuType passes the opening buffer to the menu, which reads the block position from it.
	 */
	public static final RegistryObject<MenuType<SelectTechniqueMenu>> SELECT_TECHNIQUE = REGISTRY.register("select_technique", () -> IForgeMenuType.create(SelectTechniqueMenu::new));
}
