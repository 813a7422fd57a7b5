// Stand-in for the base mod's SSharkEntity (not rebuilt here): the members this mod uses, with plain behaviour.
package net.mcreator.minepiece.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class SSharkEntity extends Monster {
	public SSharkEntity(EntityType<SSharkEntity> type, Level world) {
		super(type, world);
	}
}
