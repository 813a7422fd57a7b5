// Stand-in for Minecraft's ItemStack (not rebuilt here): item, count, tag (damage and name live in the tag), plain behaviour.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((Item) null);
	public static final ItemStack EMPTY = f_41583_;

	private final Item item;
	private int count;
	private CompoundTag tag;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
	}

	public ItemStack(Holder<Item> item) {
		this(item.m_203334_(), 1);
	}

	public ItemStack(ItemLike item, int count, CompoundTag tag) {
		this(item, count);
		this.tag = tag;
	}

	public boolean m_41619_() {
		return this == EMPTY || item == null || item == Items.f_41852_ || count <= 0;
	}

	public boolean isEmpty() { return m_41619_(); }

	public Item m_41720_() {
		return m_41619_() ? Items.f_41852_ : item;
	}

	public Item getItem() { return m_41720_(); }

	/** use: asks the item. */
	public net.minecraft.world.InteractionResultHolder<ItemStack> m_41682_(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
		return m_41720_().m_7203_(level, player, hand);
	}
	public net.minecraft.world.InteractionResultHolder<ItemStack> use(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) { return m_41682_(level, player, hand); }
	/** inventoryTick: asks the item. */
	public void m_41666_(net.minecraft.world.level.Level level, net.minecraft.world.entity.Entity entity, int slot, boolean selected) {
		if (!m_41619_()) m_41720_().m_6883_(this, level, entity, slot, selected);
	}

	public boolean m_150930_(Item other) {
		return m_41720_() == other;
	}

	public boolean is(Item other) { return m_150930_(other); }

	/** Asks the item tag (read from the data files) whether it holds this stack's item id. */
	public boolean m_204117_(TagKey<Item> tagKey) {
		net.minecraft.resources.ResourceLocation id = net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(m_41720_());
		return id != null && tagKey.contains(id);
	}

	public boolean is(TagKey<Item> tagKey) { return m_204117_(tagKey); }

	public ItemStack m_41777_() {
		if (m_41619_())
			return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		if (tag != null)
			copy.tag = tag.copy();
		return copy;
	}

	public ItemStack copy() { return m_41777_(); }

	public ItemStack m_255036_(int count) {
		ItemStack copy = m_41777_();
		if (!copy.m_41619_())
			copy.m_41764_(count);
		return copy;
	}

	// --- count ---
	public int m_41613_() { return m_41619_() ? 0 : count; }
	public void m_41764_(int count) { if (this != EMPTY) this.count = count; }
	public void m_41769_(int amount) { m_41764_(count + amount); }
	public void m_41774_(int amount) { m_41769_(-amount); }
	public ItemStack m_41620_(int amount) {
		int taken = Math.min(amount, count);
		ItemStack split = m_255036_(taken);
		m_41774_(taken);
		return split;
	}
	public ItemStack split(int amount) { return m_41620_(amount); }
	public int m_41741_() { return m_41720_().m_41459_(); }

	// --- tag ---
	public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128456_(); }
	public CompoundTag m_41783_() { return tag; }
	public void m_41751_(CompoundTag tag) { if (this != EMPTY) this.tag = tag; }

	public CompoundTag m_41784_() {
		if (tag == null)
			m_41751_(new CompoundTag());
		return tag == null ? new CompoundTag() : tag;
	}

	public CompoundTag getOrCreateTag() { return m_41784_(); }

	// --- damage (kept in the tag under "Damage", as the game does) ---
	public boolean m_41763_() { return !m_41619_() && m_41720_().m_41465_(); }
	public int m_41776_() { return m_41720_().m_41462_(); }
	public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
	public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }

	public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
		// No Unbreaking roll, creative-mode or client-side check is made here, so each call adds
		// the full amount. Minecraft skips creative players and the client side, and lets
		// Unbreaking cancel points of damage.
		if (!m_41763_() || amount <= 0)
			return;
		m_41721_(m_41773_() + amount);
		if (m_41773_() >= m_41776_()) {
			if (onBroken != null)
				onBroken.accept(entity);
			m_41774_(1);
			m_41721_(0);
		}
	}

	// --- saving: {id, Count, tag} as the game writes it ---
	public CompoundTag m_41739_(CompoundTag out) {
		net.minecraft.resources.ResourceLocation id = net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(m_41720_());
		out.m_128359_("id", id == null ? "minecraft:air" : id.toString());
		out.m_128344_("Count", (byte) m_41613_());
		if (tag != null)
			out.m_128365_("tag", tag.copy());
		return out;
	}

	public static ItemStack m_41712_(CompoundTag in) {
		// Any exception from reading the tag leaves this method here, where Minecraft's
		// ItemStack.of catches a RuntimeException and returns EMPTY.
		Item item = net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation(in.m_128461_("id")));
		if (item == null || item == Items.f_41852_)
			return EMPTY;
		ItemStack stack = new ItemStack(item, in.m_128445_("Count"));
		if (in.m_128441_("tag"))
			stack.tag = in.m_128469_("tag").copy();
		return stack;
	}

	public static ItemStack of(CompoundTag in) { return m_41712_(in); }

	// --- comparisons ---
	public static boolean m_41656_(ItemStack a, ItemStack b) {
		return a.m_150930_(b.m_41720_());
	}

	public static boolean isSameItem(ItemStack a, ItemStack b) { return m_41656_(a, b); }

	public static boolean m_150942_(ItemStack a, ItemStack b) {
		if (!a.m_150930_(b.m_41720_()))
			return false;
		if (a.m_41619_() && b.m_41619_())
			return true;
		return java.util.Objects.equals(a.tag, b.tag);
	}

	public static boolean m_41728_(ItemStack a, ItemStack b) {
		return a == b || (a.m_41613_() == b.m_41613_() && m_150942_(a, b));
	}

	public static boolean matches(ItemStack a, ItemStack b) { return m_41728_(a, b); }

	@Override
	public String toString() {
		return m_41613_() + " " + m_41720_();
	}
}
