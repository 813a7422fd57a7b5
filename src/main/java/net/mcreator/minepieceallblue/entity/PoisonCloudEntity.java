/*
 * Defines a monster that does its work on each tick: after the base update it hands its level and
 * itself to PoisonCloudOnEntityTickUpdateProcedure. The other overrides return fixed answers or
 * ignore the entity passed to them, so none of them depends on the cloud's state. createAttributes
 * supplies its attribute builder.
 */
package net.mcreator.minepieceallblue.entity;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.mcreator.minepieceallblue.procedures.PoisonCloudOnEntityTickUpdateProcedure;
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
 * Poison cloud spawned by SkillPoisonCloudProcedure. Its tick procedure holds it still, invisible
 * and invulnerable, and runs the cloud branch of SkillPoisonCloudProcedure, which also ends it.
 */
public class PoisonCloudEntity extends Monster {
	public PoisonCloudEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The spawn packet is not read; the registered POISON_CLOUD type and the level are enough
		// to build the entity.
		this(MinepieceAllBlueModEntities.POISON_CLOUD.get(), world);
	}

	public PoisonCloudEntity(EntityType<PoisonCloudEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21530_();
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Returns a Forge spawning packet for the constructor above to receive.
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

	@Override
	public boolean m_6783_(double distance) {
		return true;
	}

	/**
	 * The tick procedure runs after the base tick.
	 */
	@Override
	public void m_6075_() {
		super.m_6075_();
		// The procedure gets the level from m_9236_ and this entity, so each call sees the state
		// the base tick has just left.
		PoisonCloudOnEntityTickUpdateProcedure.execute(this.m_9236_(), this);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// The same six attribute values as the other Monster entities here.
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.0).m_22268_(Attributes.f_22276_, 100.0).m_22268_(Attributes.f_22284_, 10.0).m_22268_(Attributes.f_22281_, 8.0).m_22268_(Attributes.f_22277_, 32.0).m_22268_(Attributes.f_22278_, 1.0);
	}
}
