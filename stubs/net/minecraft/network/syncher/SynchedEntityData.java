// Stand-in for Minecraft's SynchedEntityData (not rebuilt here): an entity's synced values, kept in a map keyed by accessor.
// Ids are given per class, counting on from the superclass's ids, as the game does.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
	private static final Map<Class<?>, Integer> ENTITY_ID_POOL = new HashMap<>();

	private final Entity entity;
	private final Map<Integer, DataItem<?>> itemsById = new LinkedHashMap<>();
	private boolean isDirty;

	public SynchedEntityData(Entity entity) {
		this.entity = entity;
	}

	/** defineId: the next id for this class. */
	public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
		// No upper bound is checked, unlike Minecraft, which throws once an id passes 254.
		synchronized (ENTITY_ID_POOL) {
			int id;
			if (ENTITY_ID_POOL.containsKey(clazz)) {
				id = ENTITY_ID_POOL.get(clazz) + 1;
			} else {
				int parent = 0;
				Class<?> c = clazz;
				while (c != Entity.class && c != null) {
					c = c.getSuperclass();
					if (ENTITY_ID_POOL.containsKey(c)) {
						parent = ENTITY_ID_POOL.get(c) + 1;
						break;
					}
				}
				id = parent;
			}
			ENTITY_ID_POOL.put(clazz, id);
			return serializer.m_135021_(id);
		}
	}

	/** define: the starting value; each accessor once. */
	public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
		int id = key.m_135015_();
		if (itemsById.containsKey(id)) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
		itemsById.put(id, new DataItem<>(key, value));
	}

	@SuppressWarnings("unchecked")
	private <T> DataItem<T> getItem(EntityDataAccessor<T> key) {
		DataItem<T> item = (DataItem<T>) itemsById.get(key.m_135015_());
		if (item == null) throw new IllegalArgumentException("Unknown data id " + key.m_135015_() + " for " + entity.getClass().getName());
		return item;
	}

	/** get */
	public <T> T m_135370_(EntityDataAccessor<T> key) { return getItem(key).value; }
	public <T> T get(EntityDataAccessor<T> key) { return m_135370_(key); }

	/** set */
	public <T> void m_135381_(EntityDataAccessor<T> key, T value) { m_276349_(key, value, false); }
	public <T> void set(EntityDataAccessor<T> key, T value) { m_135381_(key, value); }
	public <T> void m_276349_(EntityDataAccessor<T> key, T value, boolean force) {
		DataItem<T> item = getItem(key);
		// Unlike Minecraft, a change does not call the entity's onSyncedDataUpdated hook; it only
		// marks the item and the whole set dirty.
		if (force || !java.util.Objects.equals(value, item.value)) {
			item.value = value;
			item.dirty = true;
			isDirty = true;
		}
	}

	private static final class DataItem<T> {
		final EntityDataAccessor<T> accessor;
		T value;
		boolean dirty;

		DataItem(EntityDataAccessor<T> accessor, T value) {
			this.accessor = accessor;
			this.value = value;
		}
	}
}
