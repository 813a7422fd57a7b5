// Stand-in for Minecraft's EntityDataSerializer (not rebuilt here): the kind of a synced value (no network here).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
	default EntityDataAccessor<T> m_135021_(int id) { return new EntityDataAccessor<>(id, this); }

	static <T> EntityDataSerializer<T> simple(String name) {
		return new EntityDataSerializer<>() {
			@Override
			public String toString() { return name; }
		};
	}
}
