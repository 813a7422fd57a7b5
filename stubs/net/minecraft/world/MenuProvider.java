// Stand-in for Minecraft's MenuProvider (not rebuilt here): a title and a menu factory for opening a screen.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuProvider {
	Component m_5446_();

	AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player);

	default Component getDisplayName() { return m_5446_(); }
}
