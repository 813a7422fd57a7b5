/*
 * Client-only setup that registers an "additive" named render type and a bone-mounted model for
 * the dragon attachment. The render type is registered on the mod bus during startup. The
 * attachment profile is registered when the client logs in, through registerClientAttachments, and
 * a static flag makes every later login or direct call do nothing.
 */
package net.mcreator.minepieceallblue;

import net.mcreator.minepiece.init.MinepieceModEntities;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RegisterNamedRenderTypesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.tideborn.cosmetics_and_attachments_mod.client.render.bone.BoneMountedProfile;
import net.tideborn.cosmetics_and_attachments_mod.client.render.bone.BoneMountedRegistry;
import net.tideborn.cosmetics_and_attachments_mod.client.render.bone.PlayerBone;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "minepiece_all_blue")
public final class CaamAttachmentSetup {

	public static final String DRAGON = "minepiece_all_blue:dragon";

	/**
	 * Registers the "additive" named render type.
	 */
	@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD, modid = "minepiece_all_blue")
	public static final class RenderTypes {
		@SubscribeEvent
		public static void onRegisterNamedRenderTypes(RegisterNamedRenderTypesEvent event) {
			// Models can refer to this pair of render types by the name "additive"; the second one
			// is built on the atlas texture held by InventoryMenu.
			event.register("additive",
					RenderType.m_110466_(),
					RenderType.m_110488_(InventoryMenu.f_39692_));
		}
	}

	private static boolean registered;

	private CaamAttachmentSetup() {
	}

	@SubscribeEvent
	public static void onClientLogin(ClientPlayerNetworkEvent.LoggingIn event) {
		registerClientAttachments();
	}

	public static void registerClientAttachments() {
		if (registered)
			return;
		// The flag is set before the registry call, so a registration that throws is not tried
		// again on the next login.
		registered = true;
		// The KAIDOU entity model is mounted detached from the player's bones, with no offset or
		// rotation, at a fifth of its size, and plays its idle animation.
		BoneMountedRegistry.register(new BoneMountedProfile(DRAGON, MinepieceModEntities.KAIDOU.get(), PlayerBone.DETACHED)
				.offset(0.0F, 0.0F, 0.0F)
				.rotate(0.0F, 0.0F, 0.0F)
				.scale(0.2f)
				.anim("idle"));
	}
}
