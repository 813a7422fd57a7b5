/*
 * Builds a menu with no slots that only remembers who opened it and where. The constructor takes
 * the player from the inventory, the level from that player and a block position from the opening
 * buffer, and keeps them in public fields for the screen to read.
 */
package net.mcreator.minepieceallblue.world.inventory;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The menu behind the character selection screen. It has no slots: it only carries the player,
 * the level and the block position that OpenAddonGuiMessage wrote into the buffer.
 */
public class SelectTechniqueMenu extends AbstractContainerMenu {
	public final Level world;
	public final Player entity;
	public int x, y, z;

	public SelectTechniqueMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(MinepieceAllBlueModMenus.SELECT_TECHNIQUE.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		// Both the server (OpenAddonGuiMessage) and the client side write the position first.
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
	}

	@Override
	public boolean m_6875_(Player player) {
		// Always valid, so the menu is never closed because of distance or a missing block.
		return true;
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		// With no slots, a shift-click moves nothing and gets the empty stack back.
		return ItemStack.f_41583_;
	}
}
