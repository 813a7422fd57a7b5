// Stand-in for the base mod's Luffy2YearsLaterEntity (not rebuilt here): the members this mod uses, with plain behaviour.
package net.mcreator.minepiece.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class Luffy2YearsLaterEntity extends Monster {
	public Luffy2YearsLaterEntity(EntityType<Luffy2YearsLaterEntity> type, Level world) {
		super(type, world);
	}
}
