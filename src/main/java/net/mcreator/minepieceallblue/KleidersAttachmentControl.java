package net.mcreator.minepieceallblue;

import net.mcreator.minepieceallblue.client.FirstPersonArmPass;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.tideborn.cosmetics_and_attachments_mod.client.ClientPlayerVisualsCache;

/**
 * Suppresses Kleiders Player Renderer for selected entities so CAAM attachments
 * (Bounce Man etc.) are not drawn over a Kleiders-rendered body.
 *
 * Kleiders renderers are recognised by the KleidersIgnoreCancel interface, looked up by
 * name; their RenderLivingEvent.Pre is cancelled at HIGHEST priority.
 *
 * API (persistent, per entity):
 *   KleidersAttachmentControl.disable(entity)
 *   KleidersAttachmentControl.enable(entity)
 *   KleidersAttachmentControl.setDisabled(entity, boolean)
 *   KleidersAttachmentControl.isDisabled(entity)
 *
 * Global override (applies to all entities, ignores per-entity NBT):
 *   KleidersAttachmentControl.disableGlobally()
 *   KleidersAttachmentControl.enableGlobally()
 *   KleidersAttachmentControl.setGlobalDisabled(boolean)
 */
@Mod.EventBusSubscriber(modid = "minepiece_all_blue", value = Dist.CLIENT)
public final class KleidersAttachmentControl {
	/**
	 * Per-entity flag key in the entity's persistent data; disable and enable write it, isDisabled
	 * reads it.
	 */
	public  static final String NBT_DISABLE_KLEIDERS = "FruitPieceDisableKleidersAttachments";
	private static final String KLEIDERS_IGNORE_CANCEL =
			"com.kleiders.kleidersplayerrenderer.KleidersIgnoreCancel";

	/** Global kill-switch. When true, every entity is treated as disabled. */
	private static boolean globalDisableKleiders = false;

	/**
	 * Static API only; never instantiated.
	 */
	private KleidersAttachmentControl() {}

	// ---------- API ----------

	public static void disable(Entity entity)                        { setDisabled(entity, true); }
	public static void enable(Entity entity)                         { setDisabled(entity, false); }
	public static void setDisabled(Entity entity, boolean disabled) {
		if (entity == null) return;
		// Writing false keeps the key but clears the flag, so enable undoes disable.
		entity.getPersistentData().m_128379_(NBT_DISABLE_KLEIDERS, disabled);
	}

	public static boolean isDisabled(Entity entity) {
		if (entity == null) return false;
		// The global switch is checked first and wins over both per-entity sources, including a
		// flag set to false.
		return globalDisableKleiders
				|| entity.getPersistentData().m_128471_(NBT_DISABLE_KLEIDERS)
				|| caamHidesWholeBody(entity);
	}

	/**
	 * True on the client when CAAM's visuals cache hides this entity's whole body: the player
	 * is hidden, all body parts are hidden, or the Bounce Man attachment is present.
	 */
	private static boolean caamHidesWholeBody(Entity entity) {
		// The visuals cache is client state, so it is consulted only when this level check passes.
		if (!entity.m_9236_().m_5776_()) return false;
		// The cache is keyed by the entity's numeric id; no entry means nothing is hidden.
		ClientPlayerVisualsCache.Visuals v = ClientPlayerVisualsCache.get(entity.m_19879_());
		if (v == null) return false;
		// 0xFFF is 4095, the low 12 bits; bits above them are masked off and do not affect the
		// test.
		final int FULL = 0xFFF; // all 12 parts
		if (ClientPlayerVisualsCache.effectiveHidePlayer(v)) return true;
		if ((ClientPlayerVisualsCache.effectiveHiddenParts(v) & FULL) == FULL) return true;
		return v.attachments.containsKey(ClientPlayerVisualsCache.normId("minepiece_all_blue:bounce_man"));
	}

	public static void disableGlobally()                   { globalDisableKleiders = true;  }
	public static void enableGlobally()                    { globalDisableKleiders = false; }
	public static void setGlobalDisabled(boolean disabled) { globalDisableKleiders = disabled; }

	// ---------- Kleiders suppression ----------

	/**
	 * Cancels the render of a disabled entity when it is drawn by a Kleiders renderer.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onKleidersRender(RenderLivingEvent.Pre event) {
		// Only the body is suppressed: a render inside the first-person arm pass is left alone.
		if (FirstPersonArmPass.active()) return;
		Entity entity = event.getEntity();
		// Both must hold: a disabled entity drawn by any other renderer is left alone.
		if (!isDisabled(entity)) return;
		if (!isKleidersRenderer(event.getRenderer())) return;

		// Cancelling at HIGHEST means lower-priority listeners that do not receive cancelled
		// events never see this render.
		event.setCanceled(true);
	}

	// ---------- Helpers ----------

	/**
	 * Walks the renderer's class hierarchy looking for the Kleiders marker interface.
	 */
	private static boolean isKleidersRenderer(Object renderer) {
		if (renderer == null) return false;
		// getInterfaces only returns interfaces declared directly on a class, so every superclass
		// is checked too.
		for (Class<?> c = renderer.getClass(); c != null; c = c.getSuperclass()) {
			if (KLEIDERS_IGNORE_CANCEL.equals(c.getName())) return true;
			for (Class<?> iface : c.getInterfaces()) if (hasKleidersInterface(iface)) return true;
		}
		return false;
	}

	/**
	 * Recurses into super-interfaces, so a renderer implementing a sub-interface of the marker
	 * also matches.
	 */
	private static boolean hasKleidersInterface(Class<?> iface) {
		if (iface == null) return false;
		if (KLEIDERS_IGNORE_CANCEL.equals(iface.getName())) return true;
		for (Class<?> parent : iface.getInterfaces()) if (hasKleidersInterface(parent)) return true;
		return false;
	}
}
