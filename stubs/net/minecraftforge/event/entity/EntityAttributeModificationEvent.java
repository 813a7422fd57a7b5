// Stand-in for Forge's EntityAttributeModificationEvent (not rebuilt here): adds attributes to types that already have a supplier.
package net.minecraftforge.event.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeModificationEvent extends Event {
	public EntityAttributeModificationEvent() {}

	public void add(EntityType<? extends LivingEntity> type, Attribute attribute, double value) {
		// Each call writes a rebuilt supplier into DefaultAttributes at once; Forge gathers
		// additions in builders and applies them after the event.
		AttributeSupplier.Builder b = new AttributeSupplier.Builder(DefaultAttributes.m_22297_(type));
		b.m_22268_(attribute, value);
		DefaultAttributes.put(type, b.m_22265_());
	}

	public void add(EntityType<? extends LivingEntity> type, Attribute attribute) {
		add(type, attribute, attribute.m_22082_());
	}

	public boolean has(EntityType<? extends LivingEntity> type, Attribute attribute) {
		return DefaultAttributes.m_22297_(type).m_22258_(attribute);
	}

	@SuppressWarnings("unchecked")
	public List<EntityType<? extends LivingEntity>> getTypes() {
		List<EntityType<? extends LivingEntity>> out = new ArrayList<>();
		for (EntityType<?> t : DefaultAttributes.all().keySet()) out.add((EntityType<? extends LivingEntity>) t);
		return out;
	}
}
