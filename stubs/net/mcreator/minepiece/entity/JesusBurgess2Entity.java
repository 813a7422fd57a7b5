// Stand-in for the base mod's JesusBurgess2Entity (not rebuilt here): the members this mod uses, with plain behaviour.
package net.mcreator.minepiece.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class JesusBurgess2Entity extends Monster {
	public JesusBurgess2Entity(EntityType<JesusBurgess2Entity> type, Level world) {
		super(type, world);
	}
}
