// Stand-in for Minecraft's AttributeSupplier (not rebuilt here): the attributes and base values an entity type starts with.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

public class AttributeSupplier {
	private final Map<Attribute, AttributeInstance> instances;

	public AttributeSupplier(Map<Attribute, AttributeInstance> instances) {
		this.instances = Map.copyOf(instances);
	}

	private AttributeInstance get(Attribute attribute) {
		AttributeInstance inst = instances.get(attribute);
		// The message names the attribute by its toString (description id), where Minecraft names
		// its registry key.
		if (inst == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
		return inst;
	}

	public double m_22245_(Attribute attribute) { return get(attribute).m_22135_(); }
	public double getValue(Attribute attribute) { return m_22245_(attribute); }
	public double m_22253_(Attribute attribute) { return get(attribute).m_22115_(); }
	public double getBaseValue(Attribute attribute) { return m_22253_(attribute); }
	public boolean m_22258_(Attribute attribute) { return instances.containsKey(attribute); }
	public boolean hasAttribute(Attribute attribute) { return m_22258_(attribute); }
	/** createInstance: a fresh copy of the type's instance, or null when the type lacks the attribute. */
	@Nullable public AttributeInstance m_22250_(Attribute attribute, Consumer<AttributeInstance> onDirty) {
		AttributeInstance inst = instances.get(attribute);
		if (inst == null) return null;
		AttributeInstance copy = new AttributeInstance(attribute, onDirty);
		copy.m_22102_(inst);
		return copy;
	}
	public Map<Attribute, AttributeInstance> instances() { return instances; }

	public static Builder m_22244_() { return new Builder(); }
	public static Builder builder() { return m_22244_(); }

	public static class Builder {
		private final Map<Attribute, AttributeInstance> builder = new HashMap<>();

		public Builder() {}

		/** Forge: a builder starting from an existing supplier. */
		public Builder(AttributeSupplier from) {
			builder.putAll(from.instances);
		}

		private AttributeInstance create(Attribute attribute) {
			// The callback never throws, so the instances of a built supplier stay changeable,
			// unlike Minecraft, which throws once build has run.
			AttributeInstance inst = new AttributeInstance(attribute, i -> {});
			builder.put(attribute, inst);
			return inst;
		}

		public Builder m_22266_(Attribute attribute) { create(attribute); return this; }
		public Builder m_22268_(Attribute attribute, double value) { create(attribute).m_22100_(value); return this; }
		public Builder add(Attribute attribute) { return m_22266_(attribute); }
		public Builder add(Attribute attribute, double value) { return m_22268_(attribute, value); }
		/** Forge: whether the attribute has been added. */
		public boolean hasAttribute(Attribute attribute) { return builder.containsKey(attribute); }
		public AttributeSupplier m_22265_() { return new AttributeSupplier(builder); }
	}
}
