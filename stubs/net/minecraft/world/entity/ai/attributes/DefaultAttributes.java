// Stand-in for Minecraft's DefaultAttributes (not rebuilt here): the attribute supplier of each entity type, as the
// attribute events filled it (EntityAttributeCreationEvent puts, EntityAttributeModificationEvent adds).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
	private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

	public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
		AttributeSupplier s = SUPPLIERS.get(type);
		if (s != null) return s;
		// The player type, and any living type no event filled, gets the player's / a living entity's defaults.
		if (type == EntityType.f_20532_) {
			s = Player.m_36340_().m_22265_();
			SUPPLIERS.put(type, s);
			return s;
		}
		// A type no event filled gets a fresh living-entity supplier on every call, and it is not
		// stored; Minecraft has no such fallback.
		return LivingEntity.m_21183_().m_22265_();
	}
	public static boolean m_22301_(EntityType<?> type) { return SUPPLIERS.containsKey(type); }
	/** Stand-in: what EntityAttributeCreationEvent#put and the modification event store. */
	public static void put(EntityType<?> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
	public static Map<EntityType<?>, AttributeSupplier> all() { return SUPPLIERS; }
}
