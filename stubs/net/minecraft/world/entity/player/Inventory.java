// Stand-in for Minecraft's Inventory (not rebuilt here): a player's main (36), armour (4) and offhand (1) stacks.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
	public final NonNullList<ItemStack> armor = NonNullList.m_122780_(4, ItemStack.f_41583_);
	public final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35974_ = items;
	private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
	/** selected hotbar slot */
	public int f_35977_;
	public final Player f_35978_;
	private int timesChanged;

	public Inventory(Player player) {
		this.f_35978_ = player;
	}

	public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? items.get(f_35977_) : ItemStack.f_41583_; }
	public int m_6643_() { return items.size() + armor.size() + offhand.size(); }

	private NonNullList<ItemStack> listFor(int[] slot) {
		for (NonNullList<ItemStack> list : compartments) {
			if (slot[0] < list.size()) return list;
			slot[0] -= list.size();
		}
		return null;
	}

	public ItemStack m_8020_(int slot) {
		int[] s = {slot};
		NonNullList<ItemStack> list = listFor(s);
		return list == null ? ItemStack.f_41583_ : list.get(s[0]);
	}
	public ItemStack getItem(int slot) { return m_8020_(slot); }
	public void m_6836_(int slot, ItemStack stack) {
		int[] s = {slot};
		NonNullList<ItemStack> list = listFor(s);
		if (list != null) list.set(s[0], stack);
		m_6596_();
	}

	/** add: into a matching stack of the main inventory first (up to the stack's max size), then into a free slot. */
	public boolean m_36054_(ItemStack stack) {
		// Unlike Minecraft, this neither tries the selected slot and offhand first nor puts a
		// damaged item straight into a free slot; what is left after merging goes whole into one
		// free slot, even past the stack's max size.
		if (stack.m_41619_()) return false;
		for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
			ItemStack s = items.get(i);
			if (!s.m_41619_() && sameItemSameTags(s, stack) && s.m_41613_() < s.m_41741_()) {
				int move = Math.min(stack.m_41613_(), s.m_41741_() - s.m_41613_());
				s.m_41769_(move);
				stack.m_41774_(move);
			}
		}
		for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
			if (items.get(i).m_41619_()) {
				items.set(i, stack.m_41777_());
				stack.m_41764_(0);
			}
		}
		m_6596_();
		return stack.m_41619_();
	}
	public boolean add(ItemStack stack) { return m_36054_(stack); }

	private static boolean sameItemSameTags(ItemStack a, ItemStack b) {
		return a.m_41720_() == b.m_41720_() && java.util.Objects.equals(a.m_41783_(), b.m_41783_());
	}

	public boolean m_36063_(ItemStack stack) {
		for (NonNullList<ItemStack> list : compartments)
			for (ItemStack s : list)
				if (!s.m_41619_() && sameItemSameTags(s, stack)) return true;
		return false;
	}
	public boolean contains(ItemStack stack) { return m_36063_(stack); }

	public void m_6211_() {
		for (NonNullList<ItemStack> list : compartments)
			for (int i = 0; i < list.size(); i++) list.set(i, ItemStack.f_41583_);
	}

	/** setChanged */
	public void m_6596_() { timesChanged++; }

	/** tick: every stack's inventory tick (slot index within its list; selected when that index is the selected one). */
	public void m_36068_() {
		for (NonNullList<ItemStack> list : compartments)
			for (int i = 0; i < list.size(); i++)
				if (!list.get(i).m_41619_()) list.get(i).m_41666_(f_35978_.m_9236_(), f_35978_, i, f_35977_ == i);
	}
	public void tick() { m_36068_(); }
}
