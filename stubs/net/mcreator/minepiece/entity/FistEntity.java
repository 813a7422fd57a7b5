// Stand-in for the base mod's FistEntity (not rebuilt here): the members this mod uses, with plain behaviour.
package net.mcreator.minepiece.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class FistEntity extends Monster {
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(FistEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Integer> DATA_move = SynchedEntityData.m_135353_(FistEntity.class, EntityDataSerializers.f_135028_);

	public FistEntity(EntityType<FistEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(TEXTURE, "fist");
		this.f_19804_.m_135372_(DATA_move, 0);
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}
}
