/*
 * Binds sixteen of the mod's entity types to their renderer constructors on the client, during
 * Forge's renderer registration event on the mod event bus. Each line pairs one entry of
 * MinepieceAllBlueModEntities with the matching renderer's constructor reference; the event keeps
 * that pairing and the game later calls the constructor to build the renderer. No state is kept in
 * the class, and the calls do not depend on one another, so their order carries no meaning.
 */
package net.mcreator.minepieceallblue.client;

import net.mcreator.minepieceallblue.client.renderer.AbyssGateRenderer;
import net.mcreator.minepieceallblue.client.renderer.BarrierBullRenderer;
import net.mcreator.minepieceallblue.client.renderer.BarrierRenderer;
import net.mcreator.minepieceallblue.client.renderer.BartolomeoRenderer;
import net.mcreator.minepieceallblue.client.renderer.BounceManRenderer;
import net.mcreator.minepieceallblue.client.renderer.CerberusHoundRenderer;
import net.mcreator.minepieceallblue.client.renderer.GasRobeLeftArmRenderer;
import net.mcreator.minepieceallblue.client.renderer.GasRobeRenderer;
import net.mcreator.minepieceallblue.client.renderer.GasRobeRightArmRenderer;
import net.mcreator.minepieceallblue.client.renderer.Gear5LegsRenderer;
import net.mcreator.minepieceallblue.client.renderer.HomageFistRenderer;
import net.mcreator.minepieceallblue.client.renderer.JudgementOfHellRenderer;
import net.mcreator.minepieceallblue.client.renderer.LokiRenderer;
import net.mcreator.minepieceallblue.client.renderer.MagellanRenderer;
import net.mcreator.minepieceallblue.client.renderer.NidhoggrRenderer;
import net.mcreator.minepieceallblue.client.renderer.ThunderWorldRenderer;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Registers the geo entity renderers.
@Mod.EventBusSubscriber(modid = "minepiece_all_blue", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AnimatedEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each .get() reads an entity type that must already be registered when this event fires;
		// ::new passes a factory, so no renderer is built at this point.
		event.registerEntityRenderer(MinepieceAllBlueModEntities.JUDGEMENT_OF_HELL.get(), JudgementOfHellRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.BOUNCE_MAN.get(), BounceManRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.NIDHOGGR.get(), NidhoggrRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.GAS_ROBE.get(), GasRobeRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.GAS_ROBE_RIGHT_ARM.get(), GasRobeRightArmRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.GAS_ROBE_LEFT_ARM.get(), GasRobeLeftArmRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.MAGELLAN.get(), MagellanRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.THUNDER_WORLD.get(), ThunderWorldRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.LOKI.get(), LokiRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.BARTOLOMEO.get(), BartolomeoRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.BARRIER.get(), BarrierRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.BARRIER_BULL.get(), BarrierBullRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.HOMAGE_FIST.get(), HomageFistRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.GEAR_5_LEGS.get(), Gear5LegsRenderer::new);
		event.registerEntityRenderer(MinepieceAllBlueModEntities.ABYSS_GATE.get(), AbyssGateRenderer::new);
		// Adding an entity type means adding one more line here that pairs its registry entry with
		// its renderer constructor.
		event.registerEntityRenderer(MinepieceAllBlueModEntities.CERBERUS_HOUND.get(), CerberusHoundRenderer::new);
	}
}
