/*
 * Defines a monster driven entirely by its tick: after the base update,
 * SnowBunnyOnEntityTickUpdateProcedure receives the level, three values read from the entity at
 * that moment, and the entity itself. Unlike PoisonCloudEntity, the constructor does not call
 * m_21530_. The remaining overrides return fixed answers or ignore their argument.
 */
package net.mcreator.minepieceallblue.entity;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.mcreator.minepieceallblue.procedures.SnowBunnyOnEntityTickUpdateProcedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * Snow bunny spawned in pairs by SkillSnowBunnyProcedure, which aims it and sets cnt6 to launch
 * it. Its tick procedure flies it, hits, scales it and removes it after its life.
 */
public class SnowBunnyEntity extends Monster {
	public SnowBunnyEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The spawn packet is not read; the registered SNOW_BUNNY type and the level build the
		// entity.
		this(MinepieceAllBlueModEntities.SNOW_BUNNY.get(), world);
	}

	public SnowBunnyEntity(EntityType<SnowBunnyEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	protected void m_7324_(Entity entity) {
	}

	@Override
	public void m_7334_(Entity entity) {
	}

	@Override
	public boolean m_7337_(Entity entity) {
		return false;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	/**
	 * The tick procedure runs after the base tick.
	 */
	@Override
	public void m_6075_() {
		super.m_6075_();
		// m_20185_, m_20186_ and m_20189_ are read after super.m_6075_(), so the procedure gets
		// the values as the base tick left them.
		SnowBunnyOnEntityTickUpdateProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// The same six attribute values as the other Monster entities here.
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.0).m_22268_(Attributes.f_22276_, 100.0).m_22268_(Attributes.f_22284_, 10.0).m_22268_(Attributes.f_22281_, 8.0).m_22268_(Attributes.f_22277_, 32.0).m_22268_(Attributes.f_22278_, 1.0);
	}
}
