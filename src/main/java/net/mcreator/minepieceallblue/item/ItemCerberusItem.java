/*
 * Makes a sword whose use and inventory-tick hooks pass their work to procedures. Use lets
 * SwordItem build its normal result first, then gives ItemCerberusRightclickedProcedure the world,
 * the player and that result's stack, without coordinates, and returns the unchanged result. Each
 * inventory tick runs the superclass first and then ItemInInventoryProcedure on the stack.
 */
package net.mcreator.minepieceallblue.item;

import net.mcreator.minepieceallblue.procedures.ItemCerberusRightclickedProcedure;
import net.mcreator.minepieceallblue.procedures.ItemInInventoryProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;

/**
 * Shamrock's sword: use runs the selected weapon skill, sneak-use cycles it.
 * An iron-tier sword: attack damage 3, attack speed -2.4.
 */
public class ItemCerberusItem extends SwordItem {
	public ItemCerberusItem() {
		// The 3 is added to the iron tier's own damage bonus by SwordItem; -2.4 is the speed
		// modifier.
		super(Tiers.IRON, 3, -2.4f, new Item.Properties());
	}

	/**
	 * The procedure gets the stack from the usual result, so it may change its tag (the selected skill).
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// Unlike the other swords' use procedures, this one takes no coordinates; the returned
		// holder is still the superclass's.
		ItemCerberusRightclickedProcedure.execute(world, entity, ar.m_19095_());
		return ar;
	}

	/**
	 * Each inventory tick writes this weapon's Power, Reach, Knockback and slash colour into its tag.
	 */
	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Called after the superclass tick with the stack alone, so slot and selection play no
		// part.
		ItemInInventoryProcedure.execute(itemstack);
	}
}
