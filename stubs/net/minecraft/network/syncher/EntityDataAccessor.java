// Stand-in for Minecraft's EntityDataAccessor (not rebuilt here): the key of one synced value (id within its class, serializer).
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
	private final int id;
	private final EntityDataSerializer<T> serializer;

	public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
		this.id = id;
		this.serializer = serializer;
	}

	public int m_135015_() { return id; }
	public int getId() { return m_135015_(); }

	@Override
	public boolean equals(Object o) { return o instanceof EntityDataAccessor<?> a && a.id == id; }

	@Override
	public int hashCode() { return id; }

	@Override
	public String toString() { return "<entity data: " + id + ">"; }
}
