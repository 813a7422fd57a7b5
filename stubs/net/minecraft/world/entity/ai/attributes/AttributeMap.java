// Stand-in for Minecraft's AttributeMap (not rebuilt here): the attribute instances of one living entity, from its supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
	private final AttributeSupplier supplier;

	public AttributeMap(AttributeSupplier supplier) {
		this.supplier = supplier;
	}

	/** getInstance: the entity's own instance, made from the supplier on first use; null if the supplier lacks the attribute. */
	@Nullable public AttributeInstance m_22146_(Attribute attribute) {
		// Each instance gets a no-op dirty callback, so changes to it are not tracked, unlike
		// Minecraft's AttributeMap, which records changed syncable attributes.
		return attributes.computeIfAbsent(attribute, a -> supplier.m_22250_(a, inst -> {}));
	}
	@Nullable public AttributeInstance getInstance(Attribute attribute) { return m_22146_(attribute); }
	public boolean m_22171_(Attribute attribute) { return attributes.get(attribute) != null || supplier.m_22258_(attribute); }
	public boolean hasAttribute(Attribute attribute) { return m_22171_(attribute); }
	public double m_22181_(Attribute attribute) {
		AttributeInstance inst = attributes.get(attribute);
		return inst != null ? inst.m_22135_() : supplier.m_22245_(attribute);
	}
	public double getValue(Attribute attribute) { return m_22181_(attribute); }
	public double m_22185_(Attribute attribute) {
		AttributeInstance inst = attributes.get(attribute);
		return inst != null ? inst.m_22115_() : supplier.m_22253_(attribute);
	}
	public double getBaseValue(Attribute attribute) { return m_22185_(attribute); }
}
