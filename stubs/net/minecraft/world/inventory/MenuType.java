// Stand-in for Minecraft's MenuType (not rebuilt here): a factory of menus.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class MenuType<T extends AbstractContainerMenu> {
	private final MenuSupplier<T> constructor;

	/**
	 * Takes no FeatureFlagSet, unlike Minecraft's constructor.
	 */
	public MenuType(MenuSupplier<T> constructor) {
		this.constructor = constructor;
	}

	public T m_39985_(int containerId, Inventory inventory) {
		return constructor.m_39994_(containerId, inventory);
	}

	public T create(int containerId, Inventory inventory) {
		return m_39985_(containerId, inventory);
	}

	/** Forge: builds the menu with the extra data when the factory takes it. */
	public T create(int containerId, Inventory inventory, net.minecraft.network.FriendlyByteBuf extraData) {
		if (constructor instanceof net.minecraftforge.network.IContainerFactory<T> factory)
			return factory.create(containerId, inventory, extraData);
		return m_39985_(containerId, inventory);
	}

	@FunctionalInterface
	public interface MenuSupplier<T extends AbstractContainerMenu> {
		T m_39994_(int containerId, Inventory inventory);
	}
}
