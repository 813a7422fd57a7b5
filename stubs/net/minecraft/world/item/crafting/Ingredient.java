// Stand-in for Minecraft's Ingredient (not rebuilt here): a set of item stacks a recipe slot accepts.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient f_43901_ = new Ingredient(List.of());
	public static final Ingredient EMPTY = f_43901_;

	private final List<ItemStack> items;

	protected Ingredient(List<ItemStack> items) {
		this.items = items;
	}

	public static Ingredient m_43927_(ItemStack... stacks) {
		return new Ingredient(List.of(stacks));
	}

	public static Ingredient of(ItemStack... stacks) { return m_43927_(stacks); }

	public static Ingredient m_43929_(ItemLike... items) {
		List<ItemStack> stacks = new ArrayList<>();
		for (ItemLike item : items)
			stacks.add(new ItemStack(item));
		return new Ingredient(stacks);
	}

	public static Ingredient of(ItemLike... items) { return m_43929_(items); }

	public ItemStack[] m_43908_() { return items.toArray(new ItemStack[0]); }
	public boolean m_43947_() { return items.isEmpty(); }
	public boolean isEmpty() { return m_43947_(); }

	@Override
	public boolean test(ItemStack stack) {
		if (stack == null)
			return false;
		// With no items this gives false even for an empty stack, unlike Minecraft's Ingredient,
		// which then matches only empty stacks.
		for (ItemStack s : items)
			if (s.m_150930_(stack.m_41720_()))
				return true;
		return false;
	}

	@Override
	public String toString() {
		return "Ingredient" + Arrays.toString(m_43908_());
	}
}
