/*
 * Client-only renderer wiring for the mod's entity types: when Forge posts the renderer
 * registration event, it maps 13 of the types declared in MinepieceAllBlueModEntities to the
 * constructor of the renderer that draws them.
 */
package net.mcreator.minepieceallblue.init;

import net.mcreator.minepieceallblue.client.renderer.AirlessWorldRenderer;
import net.mcreator.minepieceallblue.client.renderer.BounceManArmRenderer;
import net.mcreator.minepieceallblue.client.renderer.BounceManPlayerRenderer;
import net.mcreator.minepieceallblue.client.renderer.CerberusRenderer;
import net.mcreator.minepieceallblue.client.renderer.CerberusShealthRenderer;
import net.mcreator.minepieceallblue.client.renderer.FrozenLightningArrowRenderer;
import net.mcreator.minepieceallblue.client.renderer.FrozenLightningGreatArrowRenderer;
import net.mcreator.minepieceallblue.client.renderer.HydraRenderer;
import net.mcreator.minepieceallblue.client.renderer.PoisonCloudRenderer;
import net.mcreator.minepieceallblue.client.renderer.RedHawkArmRenderer;
import net.mcreator.minepieceallblue.client.renderer.SaberScabbardRenderer;
import net.mcreator.minepieceallblue.client.renderer.SnowBunnyRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * value = Dist.CLIENT keeps this class from loading on a dedicated server, where the client
 * renderer classes it imports are absent.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MinepieceAllBlueModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each call pairs an EntityType, read with get() because registration has finished when
		// this event fires, with a constructor reference that Forge invokes later with a renderer
		// context to build the renderer.
		event.registerEntityRenderer(MinepieceAllBlueModEntities.BOUNCE_MAN_PLAYER.get(), BounceManPlayerRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.CERBERUS_SHEALTH.get(), CerberusShealthRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.SABER_SCABBARD.get(), SaberScabbardRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.SNOW_BUNNY.get(), SnowBunnyRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.BOUNCE_MAN_ARM.get(), BounceManArmRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.CERBERUS.get(), CerberusRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.HYDRA.get(), HydraRenderer::new);
		// ThrownItemRenderer is the stock renderer that draws an entity as an item, so its type
		// bound requires PoisonGasBubbleEntity to supply that item.
		event.registerEntityRenderer(MinepieceAllBlueModEntities.POISON_GAS_BUBBLE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.AIRLESS_WORLD.get(),
				AirlessWorldRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.POISON_CLOUD.get(),
				PoisonCloudRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.FROZEN_LIGHTNING_ARROW.get(), FrozenLightningArrowRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.FROZEN_LIGHTNING_GREAT_ARROW.get(), FrozenLightningGreatArrowRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.RED_HAWK_ARM.get(), RedHawkArmRenderer::new);
	}
}
