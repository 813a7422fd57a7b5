// Stand-in for the base mod's MarshallDTeachFourEmperorsEntity (not rebuilt here): the members this mod uses, with plain behaviour.
package net.mcreator.minepiece.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class MarshallDTeachFourEmperorsEntity extends Monster {
	public static final EntityDataAccessor<Integer> DATA_devil_fruit = SynchedEntityData.m_135353_(MarshallDTeachFourEmperorsEntity.class, EntityDataSerializers.f_135028_);

	public MarshallDTeachFourEmperorsEntity(EntityType<MarshallDTeachFourEmperorsEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_devil_fruit, 0);
	}
}
