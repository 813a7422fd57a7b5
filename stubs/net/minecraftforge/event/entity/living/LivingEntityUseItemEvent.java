// Stand-in for Forge's LivingEntityUseItemEvent (not rebuilt here): the item a living entity uses; Finish is posted when its use is finished.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class LivingEntityUseItemEvent extends LivingEvent {
	private final ItemStack item;

	public LivingEntityUseItemEvent(LivingEntity entity, ItemStack item) {
		super(entity);
		this.item = item;
	}

	public ItemStack getItem() { return item; }

	public static class Finish extends LivingEntityUseItemEvent {
		/**
		 * Unlike Forge's Finish, this one carries no replaceable result stack.
		 */
		public Finish(LivingEntity entity, ItemStack item) {
			super(entity, item);
		}
	}
}
