// Stand-in for Minecraft's Slot (not rebuilt here): one place of a container shown by a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
	private final int slot;
	public final Container f_40218_;
	public int index;
	public final int x;
	public final int y;

	public Slot(Container container, int slot, int x, int y) {
		this.f_40218_ = container;
		this.slot = slot;
		this.x = x;
		this.y = y;
	}

	public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }
	public ItemStack getItem() { return m_7993_(); }
	public void m_5852_(ItemStack stack) { f_40218_.m_6836_(slot, stack); m_6654_(); }
	public void set(ItemStack stack) { m_5852_(stack); }
	public void m_6654_() { f_40218_.m_6596_(); }
	public ItemStack m_6201_(int amount) { return f_40218_.m_7407_(slot, amount); }
	public ItemStack remove(int amount) { return m_6201_(amount); }
}
