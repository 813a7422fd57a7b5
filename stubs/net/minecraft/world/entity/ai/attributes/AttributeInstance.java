// Stand-in for Minecraft's AttributeInstance (not rebuilt here): base value plus modifiers, computed as the game does.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

public class AttributeInstance {
	private final Attribute attribute;
	private double baseValue;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	private final Set<UUID> permanent = new HashSet<>();
	private final Consumer<AttributeInstance> onDirty;

	public AttributeInstance(Attribute attribute, Consumer<AttributeInstance> onDirty) {
		this.attribute = attribute;
		this.baseValue = attribute.m_22082_();
		this.onDirty = onDirty;
	}

	public Attribute m_22099_() { return attribute; }
	public Attribute getAttribute() { return m_22099_(); }
	public double m_22115_() { return baseValue; }
	public double getBaseValue() { return m_22115_(); }
	public void m_22100_(double value) {
		if (value != baseValue) {
			baseValue = value;
			onDirty.accept(this);
		}
	}
	public void setBaseValue(double value) { m_22100_(value); }

	public Set<AttributeModifier> m_22122_() { return Set.copyOf(modifiers.values()); }
	public Set<AttributeModifier> getModifiers() { return m_22122_(); }
	@Nullable public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }
	@Nullable public AttributeModifier getModifier(UUID id) { return m_22111_(id); }
	public boolean m_22109_(AttributeModifier modifier) { return modifiers.containsKey(modifier.m_22209_()); }

	private void add(AttributeModifier modifier) {
		if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null)
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		onDirty.accept(this);
	}
	/** addTransientModifier */
	public void m_22118_(AttributeModifier modifier) { add(modifier); }
	/** addPermanentModifier */
	public void m_22125_(AttributeModifier modifier) { add(modifier); permanent.add(modifier.m_22209_()); }
	public void m_22130_(AttributeModifier modifier) { m_22120_(modifier.m_22209_()); }
	public void m_22120_(UUID id) {
		permanent.remove(id);
		if (modifiers.remove(id) != null) onDirty.accept(this);
	}

	/** getValue: base, then ADDITION, then MULTIPLY_BASE on that sum, then MULTIPLY_TOTAL, then the attribute's clamp. */
	public double m_22135_() {
		// Recomputed on every call here, whereas Minecraft caches the value until the instance is
		// marked dirty.
		double base = baseValue;
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.ADDITION) base += m.m_22218_();
		double value = base;
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) value += base * m.m_22218_();
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1.0 + m.m_22218_();
		// The stub Attribute's sanitizeValue returns its input unchanged, so nothing is clamped,
		// while Minecraft's ranged attributes clamp to their bounds.
		return attribute.m_6740_(value);
	}
	public double getValue() { return m_22135_(); }

	/** replaceFrom */
	public void m_22102_(AttributeInstance other) {
		baseValue = other.baseValue;
		modifiers.clear();
		modifiers.putAll(other.modifiers);
		permanent.clear();
		permanent.addAll(other.permanent);
		onDirty.accept(this);
	}
}
