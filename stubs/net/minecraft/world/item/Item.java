// Stand-in for Minecraft's Item (not rebuilt here): the members this mod calls, with plain behaviour.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
	/** Block -> its block item, filled as block items are made (Block.asItem reads it through byBlock). */
	public static final java.util.Map<net.minecraft.world.level.block.Block, Item> BY_BLOCK = new java.util.HashMap<>();

	private final Properties properties;

	public Item(Properties properties) {
		this.properties = properties;
	}

	public Properties getProperties() {
		return properties;
	}

	@Override
	public Item m_5456_() {
		return this;
	}

	// --- properties ---
	public int m_41459_() { return properties.maxStackSize; }
	public int m_41462_() { return properties.maxDamage; }
	public boolean m_41465_() { return properties.maxDamage > 0; }
	public boolean m_41472_() { return properties.food != null; }

	public int m_6473_() { return 0; }

	public String m_5524_() {
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
		// An unregistered item gets item.unregistered here, where Minecraft's
		// Util.makeDescriptionId gives item.unregistered_sadface. Minecraft also caches the id,
		// while this builds it on every call.
		return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
	}

	public String getDescriptionId() {
		return m_5524_();
	}

	public String m_5671_(ItemStack stack) {
		return m_5524_();
	}

	public Component m_7626_(ItemStack stack) {
		return Component.m_237115_(m_5671_(stack));
	}

	public Component getName(ItemStack stack) {
		return m_7626_(stack);
	}

	// --- behaviour hooks (overridden by the mod's items) ---
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		// A food item gives CONSUME here without starting to use the item or checking that the
		// player can eat. Minecraft's Item starts the use when canEat allows it and otherwise
		// gives FAIL.
		if (m_41472_())
			return new InteractionResultHolder<>(InteractionResult.CONSUME, stack);
		return new InteractionResultHolder<>(InteractionResult.PASS, stack);
	}

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return m_7203_(level, player, hand);
	}

	public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
	}

	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		return false;
	}

	/** Forge: client extensions (renderers); the stand-in keeps what the item hands over. */
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
	}

	private IClientItemExtensions clientExtensions;

	/** Stand-in helper behind IClientItemExtensions.of: asks initializeClient once and keeps the answer. */
	public IClientItemExtensions getClientExtensions() {
		if (clientExtensions == null) {
			IClientItemExtensions[] got = { IClientItemExtensions.DEFAULT };
			initializeClient(ext -> got[0] = ext);
			clientExtensions = got[0];
		}
		return clientExtensions;
	}

	public static class Properties {
		int maxStackSize = 64;
		int maxDamage;
		Item craftingRemainingItem;
		Rarity rarity = Rarity.COMMON;
		FoodProperties food;
		boolean fireResistant;

		public Properties m_41489_(FoodProperties food) { this.food = food; return this; }
		public Properties m_41487_(int maxStackSize) {
			if (this.maxDamage > 0)
				throw new RuntimeException("Unable to have damage AND stack.");
			this.maxStackSize = maxStackSize;
			return this;
		}
		public Properties m_41499_(int maxDamage) { return this.maxDamage == 0 ? m_41503_(maxDamage) : this; }
		public Properties m_41503_(int maxDamage) { this.maxDamage = maxDamage; this.maxStackSize = 1; return this; }
		public Properties m_41497_(Rarity rarity) { this.rarity = rarity; return this; }
	}
}
