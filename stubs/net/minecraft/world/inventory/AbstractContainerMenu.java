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

	protected Slot m_38897_(Slot slot) {
		slot.index = f_38839_.size();
		f_38839_.add(slot);
		return slot;
	}

	protected Slot addSlot(Slot slot) { return m_38897_(slot); }

	public Slot m_38853_(int index) { return f_38839_.get(index); }
	public Slot getSlot(int index) { return m_38853_(index); }

	public abstract boolean m_6875_(Player player);

	public abstract ItemStack m_7648_(Player player, int index);

	public boolean stillValid(Player player) { return m_6875_(player); }
	public ItemStack quickMoveStack(Player player, int index) { return m_7648_(player, index); }

	public void m_6877_(Player player) {
		removed = true;
	}

	public void removed(Player player) { m_6877_(player); }

	public boolean isRemoved() { return removed; }

	public boolean m_6366_(Player player, int id) {
		return false;
	}

	public boolean clickMenuButton(Player player, int id) { return m_6366_(player, id); }

	public void m_38946_() {
	}

	public void broadcastChanges() { m_38946_(); }

	protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
		return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60713_(block)
				&& player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D, true);
	}

	/** Moves the stack into slots [start, end), merging first; returns true when anything moved. */
	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
			for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
				Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
				ItemStack in = slot.m_7993_();
				if (pass == 0 && !in.m_41619_() && ItemStack.m_150942_(stack, in)) {
					int room = Math.min(slot.m_6641_(), stack.m_41741_()) - in.m_41613_();
					if (room > 0) {
						int n = Math.min(room, stack.m_41613_());
						in.m_41769_(n);
						stack.m_41774_(n);
						slot.m_6654_();
						moved = true;
					}
				} else if (pass == 1 && in.m_41619_() && slot.m_5857_(stack)) {
					slot.m_5852_(stack.m_41620_(Math.min(slot.m_6641_(), stack.m_41613_())));
					moved = true;
				}
			}
		}
		return moved;
	}

	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		return m_38903_(stack, start, end, reverse);
	}
}
