// Stand-in for the attachments mod's PlayerVisualsCapability (not rebuilt here): one PlayerVisuals store per entity UUID, so a
// player's server and client copies share it.
package net.tideborn.cosmetics_and_attachments_mod.player;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.Entity;

public final class PlayerVisualsCapability {
	private static final Map<UUID, Store> STORES = new HashMap<>();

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
		return STORES.computeIfAbsent(entity.m_20148_(), e -> new Store());
	}
}
