// Stand-in for Minecraft's AbstractContainerMenu (not rebuilt here): menu type, id and slots; no syncing.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
	private final MenuType<?> menuType;
	public final int f_38840_;
	public final List<Slot> f_38839_ = new ArrayList<>();
	private boolean removed;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.f_38840_ = containerId;
	}

	public MenuType<?> m_6772_() {
		if (menuType == null)
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		return menuType;
	}

	public MenuType<?> getType() { return m_6772_(); }

	public Slot m_38853_(int index) { return f_38839_.get(index); }
	public Slot getSlot(int index) { return m_38853_(index); }

	public abstract boolean m_6875_(Player player);

	public abstract ItemStack m_7648_(Player player, int index);

	public void m_6877_(Player player) {
		removed = true;
	}

	public void removed(Player player) { m_6877_(player); }

	public boolean isRemoved() { return removed; }
}
