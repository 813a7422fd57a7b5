package net.mcreator.minepieceallblue.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderArmEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Tracks whether a RenderArmEvent is being dispatched, i.e. whether
 * first-person arms are being drawn.
 */
@Mod.EventBusSubscriber(modid = "minepiece_all_blue", value = Dist.CLIENT)
public final class FirstPersonArmPass {
	/**
	 * One global flag. It is true only between the HIGHEST and LOWEST handlers of a single
	 * RenderArmEvent.
	 */
	private static boolean active = false;

	private FirstPersonArmPass() {
	}

	/**
	 * Meaningful only when read from a RenderArmEvent handler running between those two
	 * priorities.
	 */
	public static boolean active() {
		return active;
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onArmStart(RenderArmEvent event) {
		// HIGHEST, so the flag is already set when every other handler of this event runs.
		active = true;
	}

	// LOWEST and receiveCanceled, so the flag is cleared after all other handlers, even if the event was cancelled.
	@SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
	public static void onArmEnd(RenderArmEvent event) {
		active = false;
	}
}
