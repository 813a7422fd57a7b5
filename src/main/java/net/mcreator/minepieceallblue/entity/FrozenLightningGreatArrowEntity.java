/*
 * Defines the larger arrow projectile, which routes its tick, entity hit and block hit to the same
 * three FrozenLightning procedures as FrozenLightningArrowEntity. Each override first runs the
 * AbstractArrow behaviour and then the procedure, so the procedure always works on the arrow after
 * the base handling. Apart from the registered type it is built from, the code matches the small
 * arrow line for line.
 */
package net.mcreator.minepieceallblue.entity;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.mcreator.minepieceallblue.procedures.FrozenLightningHitBlockProcedure;
import net.mcreator.minepieceallblue.procedures.FrozenLightningHitEntityProcedure;
import net.mcreator.minepieceallblue.procedures.FrozenLightningTickProcedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * Great frozen-lightning arrow (the big blast, block breaking, ice and quake branch). The
 * FrozenLightning procedures tell it from the other arrow by its class; the shooter is the owner,
 * and its "cnt6" scales the damage.
 */
public class FrozenLightningGreatArrowEntity extends AbstractArrow {
	/**
	 * The packet is not read; the arrow is built from the registered FROZEN_LIGHTNING_GREAT_ARROW
	 * type.
	 */
	public FrozenLightningGreatArrowEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MinepieceAllBlueModEntities.FROZEN_LIGHTNING_GREAT_ARROW.get(), world);
	}

	public FrozenLightningGreatArrowEntity(EntityType<FrozenLightningGreatArrowEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Forge builds the spawn packet for this arrow in place of the base one.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * Nothing is picked up.
	 */
	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	public void m_5790_(EntityHitResult entityHitResult) {
		super.m_5790_(entityHitResult);
		// Sends the arrow's own m_20185_/m_20186_/m_20189_ values instead of a hit point, then the
		// entity from m_82443_(), the arrow and m_19749_().
		FrozenLightningHitEntityProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), entityHitResult.m_82443_(), this, this.m_19749_());
	}

	/**
	 * The shooter comes before the arrow here, as the procedure takes them.
	 */
	@Override
	public void m_8060_(BlockHitResult blockHitResult) {
		super.m_8060_(blockHitResult);
		// Position values are read from m_82425_() of the block hit result rather than from the
		// arrow.
		FrozenLightningHitBlockProcedure.execute(this.m_9236_(), blockHitResult.m_82425_().m_123341_(), blockHitResult.m_82425_().m_123342_(), blockHitResult.m_82425_().m_123343_(), this.m_19749_(), this);
	}

	/**
	 * The tick procedure draws the trail and removes the arrow after 60 ticks.
	 */
	@Override
	public void m_8119_() {
		super.m_8119_();
		// Called after super.m_8119_() on every call, with only the level and the arrow passed in.
		FrozenLightningTickProcedure.execute(this.m_9236_(), this);
	}
}
