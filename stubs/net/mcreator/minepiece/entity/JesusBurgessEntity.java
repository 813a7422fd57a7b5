// Stand-in for the base mod's JesusBurgessEntity (not rebuilt here): the members this mod uses, with plain behaviour.
package net.mcreator.minepiece.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class JesusBurgessEntity extends Monster {
	public JesusBurgessEntity(EntityType<JesusBurgessEntity> type, Level world) {
		super(type, world);
	}
}
