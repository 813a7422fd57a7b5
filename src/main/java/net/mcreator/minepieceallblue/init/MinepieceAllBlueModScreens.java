/*
 * At client setup, pairs the SELECT_TECHNIQUE menu type with the SelectTechniqueScreen
 * constructor, so opening that menu shows that screen.
 */
package net.mcreator.minepieceallblue.init;

import net.mcreator.minepieceallblue.client.gui.SelectTechniqueScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MinepieceAllBlueModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// Setup handlers may run in parallel across mods, so the pairing is deferred to the main
		// thread.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(MinepieceAllBlueModMenus.SELECT_TECHNIQUE.get(), SelectTechniqueScreen::new);
		});
	}

	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
