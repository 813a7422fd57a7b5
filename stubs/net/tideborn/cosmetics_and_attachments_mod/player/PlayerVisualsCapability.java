// Stand-in for the attachments mod's PlayerVisualsCapability (not rebuilt here): one PlayerVisuals store per entity.
package net.tideborn.cosmetics_and_attachments_mod.player;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Entity;

public final class PlayerVisualsCapability {
	private static final Map<Entity, Store> STORES = new WeakHashMap<>();

	private PlayerVisualsCapability() {
	}

	public static class Store {
		private PlayerVisuals visuals = new PlayerVisuals();

		public PlayerVisuals get() {
			return visuals;
		}

		public void set(PlayerVisuals visuals) {
			this.visuals = visuals;
		}
	}

	public static synchronized Store store(Entity entity) {
		if (entity == null)
			return null;
		return STORES.computeIfAbsent(entity, e -> new Store());
	}
}
