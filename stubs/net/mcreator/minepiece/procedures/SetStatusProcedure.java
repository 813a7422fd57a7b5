// Stand-in for the base mod's SetStatusProcedure (not rebuilt here): sets an NPC's level stats: max health, attack damage and armor from the numbers given (level, health, attack, defense) and stores the level in persistent data.
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class SetStatusProcedure {
	public static void execute(Entity entity, double level, double health, double attack, double defense) {
		// Applied once: a later call with the level already stored changes nothing.
		if (!(entity instanceof LivingEntity living) || entity.getPersistentData().m_128459_("Level") == level)
			return;
		entity.getPersistentData().m_128347_("Level", level);
		AttributeInstance a;
		if ((a = living.m_21051_(Attributes.f_22276_)) != null)
			a.m_22100_(Math.max(1, a.m_22115_() + health * level));
		if ((a = living.m_21051_(Attributes.f_22281_)) != null)
			a.m_22100_(a.m_22115_() + attack * level / 10);
		if ((a = living.m_21051_(Attributes.f_22284_)) != null)
			a.m_22100_(a.m_22115_() + defense * level / 10);
		living.m_21153_(living.m_21233_());
	}
}
