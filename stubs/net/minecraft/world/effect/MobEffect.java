// Stand-in for Minecraft's MobEffect (not rebuilt here): category, colour, attribute modifiers, and the tick hooks the host calls.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
	private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
	private final MobEffectCategory category;
	private final int color;

	protected MobEffect(MobEffectCategory category, int color) {
		this.category = category;
		this.color = color;
	}

	/** applyEffectTick: called by the host when isDurationEffectTick says so. */
	public void m_6742_(LivingEntity entity, int amplifier) {}
	public void applyEffectTick(LivingEntity entity, int amplifier) { m_6742_(entity, amplifier); }

	/** isDurationEffectTick */
	public boolean m_6584_(int duration, int amplifier) { return false; }
	public boolean isDurationEffectTick(int duration, int amplifier) { return m_6584_(duration, amplifier); }

	public MobEffectCategory m_19483_() { return category; }
	public MobEffectCategory getCategory() { return m_19483_(); }
	public int m_19484_() { return color; }
	public int getColor() { return m_19484_(); }

	/** addAttributeModifier(attribute, uuid, amount, operation) */
	public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
		attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), getClass().getSimpleName(), amount, operation));
		return this;
	}
	public MobEffect addAttributeModifier(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
		return m_19472_(attribute, uuid, amount, operation);
	}

	/** removeAttributeModifiers: takes this effect's modifiers off the entity's attributes. */
	public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
		for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
			AttributeInstance inst = attributes.m_22146_(e.getKey());
			if (inst != null) inst.m_22130_(e.getValue());
		}
	}
	public void removeAttributeModifiers(LivingEntity entity, AttributeMap attributes, int amplifier) { m_6386_(entity, attributes, amplifier); }

	/** addAttributeModifiers: puts this effect's modifiers on, scaled by (amplifier + 1). */
	public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
		for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
			AttributeInstance inst = attributes.m_22146_(e.getKey());
			if (inst != null) {
				AttributeModifier m = e.getValue();
				inst.m_22130_(m);
				inst.m_22125_(new AttributeModifier(m.m_22209_(), m.m_22214_() + " " + amplifier, m.m_22218_() * (amplifier + 1), m.m_22217_()));
			}
		}
	}
	public void addAttributeModifiers(LivingEntity entity, AttributeMap attributes, int amplifier) { m_6385_(entity, attributes, amplifier); }

	public String m_19481_() {
		net.minecraft.resources.ResourceLocation id = net.minecraftforge.registries.ForgeRegistries.MOB_EFFECTS.getKey(this);
		return id == null ? "effect.unregistered" : "effect." + id.m_135827_() + "." + id.m_135815_();
	}
	public String getDescriptionId() { return m_19481_(); }

	@Override
	public String toString() {
		net.minecraft.resources.ResourceLocation id = net.minecraftforge.registries.ForgeRegistries.MOB_EFFECTS.getKey(this);
		return id == null ? getClass().getSimpleName() : id.toString();
	}
}
