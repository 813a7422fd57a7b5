// Stand-in for Minecraft's CreativeModeTab (not rebuilt here): title, icon and display-item generator; listing runs the generator.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
	private final Component displayName;
	private final Supplier<ItemStack> iconGenerator;
	private final DisplayItemsGenerator displayItemsGenerator;
	private final List<ResourceLocation> tabsBefore;
	private final List<ResourceLocation> tabsAfter;
	private final List<ItemStack> displayItems = new ArrayList<>();

	CreativeModeTab(Builder builder) {
		this.displayName = builder.displayName;
		this.iconGenerator = builder.iconGenerator;
		this.displayItemsGenerator = builder.displayItemsGenerator;
		this.tabsBefore = List.copyOf(builder.tabsBefore);
		this.tabsAfter = List.copyOf(builder.tabsAfter);
	}

	public static Builder builder() {
		return new Builder();
	}

	public Component m_40786_() { return displayName; }
	public Component getDisplayName() { return m_40786_(); }

	public ItemStack m_40787_() {
		// The generator runs on every call and its result is not kept, where Minecraft's tab calls
		// it once and caches the stack. A null icon gives EMPTY here.
		ItemStack icon = iconGenerator.get();
		return icon == null ? ItemStack.EMPTY : icon;
	}

	/** Runs the display-items generator with a plain Output and keeps what it adds, in order. */
	public void m_269498_(ItemDisplayParameters parameters) {
		displayItems.clear();
		// Every stack is kept whatever its visibility, count or feature flags, with no duplicate
		// check. Minecraft's builder throws on a repeated stack or on a count other than 1, and
		// fills a separate search-tab list.
		displayItemsGenerator.m_257865_(parameters, (stack, visibility) -> displayItems.add(stack));
	}

	/** Stand-in helper: builds the contents with default parameters and returns them. */
	public List<ItemStack> listDisplayItems() {
		m_269498_(new ItemDisplayParameters(false));
		return List.copyOf(displayItems);
	}

	public static class Builder {
		private Component displayName = Component.m_237119_();
		private Supplier<ItemStack> iconGenerator = () -> ItemStack.EMPTY;
		private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {};
		private final List<ResourceLocation> tabsBefore = new ArrayList<>();
		private final List<ResourceLocation> tabsAfter = new ArrayList<>();

		public Builder m_257941_(Component title) { this.displayName = title; return this; }
		public Builder m_257737_(Supplier<ItemStack> icon) { this.iconGenerator = icon; return this; }
		public Builder m_257501_(DisplayItemsGenerator generator) { this.displayItemsGenerator = generator; return this; }
		public Builder withTabsBefore(ResourceLocation... tabs) { tabsBefore.addAll(Arrays.asList(tabs)); return this; }
		public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
	}

	@FunctionalInterface
	public interface DisplayItemsGenerator {
		void m_257865_(ItemDisplayParameters parameters, Output output);
	}

	/** Stand-in for the record of feature flags, permissions and lookups: only the permission flag is kept. */
	public static class ItemDisplayParameters {
		private final boolean hasPermissions;

		public ItemDisplayParameters(boolean hasPermissions) {
			this.hasPermissions = hasPermissions;
		}

		public boolean f_268709_() { return hasPermissions; }
		public boolean hasPermissions() { return f_268709_(); }
	}

	public enum TabVisibility {
		PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY;
	}

	@FunctionalInterface
	public interface Output {
		void m_246267_(ItemStack stack, TabVisibility visibility);

		default void accept(ItemStack stack, TabVisibility visibility) { m_246267_(stack, visibility); }
		default void m_246342_(ItemStack stack) { m_246267_(stack, TabVisibility.PARENT_AND_SEARCH_TABS); }
		default void accept(ItemStack stack) { m_246342_(stack); }
		default void m_246326_(ItemLike item) { m_246342_(new ItemStack(item)); }
		default void accept(ItemLike item) { m_246326_(item); }
	}
}
