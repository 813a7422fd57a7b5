// Stand-in for the base mod's SSnakeEntity (not rebuilt here): the members this mod uses, with plain behaviour.
package net.mcreator.minepiece.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class SSnakeEntity extends Monster {
	public SSnakeEntity(EntityType<SSnakeEntity> type, Level world) {
		super(type, world);
	}
}
