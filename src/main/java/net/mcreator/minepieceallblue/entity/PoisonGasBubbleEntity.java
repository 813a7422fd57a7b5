/*
 * Defines an arrow-based projectile that also supplies an item stack; both item overrides return
 * one shared empty stack. When it strikes a block, the arrow's own hit handling runs first.
 * PoisonGasBubbleHitBlockProcedure then receives the entity and sees the state the base handling
 * left.
 */
package net.mcreator.minepieceallblue.entity;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.mcreator.minepieceallblue.procedures.PoisonGasBubbleHitBlockProcedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * Poison gas bubble projectile. It is drawn with ThrownItemRenderer, so it supplies an item; on
 * hitting a block its procedure sets its "cnt6" to 1.
 */
public class PoisonGasBubbleEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * No item is named for the bubble, so it supplies the empty stack.
	 */
	public static final ItemStack PROJECTILE_ITEM = ItemStack.f_41583_;

	public PoisonGasBubbleEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The packet is not read; the entity is built from the registered POISON_GAS_BUBBLE type
		// and the level.
		this(MinepieceAllBlueModEntities.POISON_GAS_BUBBLE.get(), world);
	}

	public PoisonGasBubbleEntity(EntityType<PoisonGasBubbleEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public ItemStack m_7846_() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected ItemStack m_7941_() {
		return PROJECTILE_ITEM;
	}

	@Override
	public void m_8060_(BlockHitResult blockHitResult) {
		// The base handling must run before the procedure, because the procedure acts on the
		// entity as that handling leaves it.
		super.m_8060_(blockHitResult);
		PoisonGasBubbleHitBlockProcedure.execute(this);
	}
}
