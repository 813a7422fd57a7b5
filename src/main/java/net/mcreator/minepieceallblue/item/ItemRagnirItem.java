/*
 * Makes a sword whose only extra behaviour is on use. SwordItem builds the normal result first;
 * the stack inside it then goes, with the world, the player and the player's current coordinates,
 * to ItemRagnirRightclickedProcedure. The holder returned is the superclass's own. The inventory
 * tick is not overridden, so unlike the other weapons this one does not get its stats written into
 * its tag each tick.
 */
package net.mcreator.minepieceallblue.item;

import net.mcreator.minepieceallblue.procedures.ItemRagnirRightclickedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;

/**
 * Loki's weapon: use runs the selected weapon skill, sneak-use cycles it.
 * An iron-tier sword: attack damage 3, attack speed -2.4.
 */
public class ItemRagnirItem extends SwordItem {
	public ItemRagnirItem() {
		// The 3 is added by SwordItem to the iron tier's damage bonus; -2.4 is the speed modifier.
		super(Tiers.IRON, 3, -2.4f, new Item.Properties());
	}

	/**
	 * The procedure gets the stack from the usual result, so it may change its tag (the selected skill).
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// Coordinates are read from the player when used; the procedure can change the stack but
		// not the result returned.
		ItemRagnirRightclickedProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, ar.m_19095_());
		return ar;
	}
}
