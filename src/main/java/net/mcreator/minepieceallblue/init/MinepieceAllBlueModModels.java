/*
 * On the client only, this answers Forge's layer-definition event by pairing each model class's
 * LAYER_LOCATION key with its createBodyLayer method. The game can then bake those model layers
 * when renderers request them by location. Limiting the subscriber to Dist.CLIENT keeps these
 * client model classes from loading on a dedicated server.
 */
package net.mcreator.minepieceallblue.init;

import net.mcreator.minepieceallblue.client.model.ModelSnowBunny;
import net.mcreator.minepieceallblue.client.model.Modelafro_luffy;
import net.mcreator.minepieceallblue.client.model.Modelfrozen_lightning;
import net.mcreator.minepieceallblue.client.model.Modelfrozen_lightning_great;
import net.mcreator.minepieceallblue.client.model.Modelice_leg;
import net.mcreator.minepieceallblue.client.model.Modelprisoner_outfit;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class MinepieceAllBlueModModels {

	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// createBodyLayer is passed as a supplier, not called here. Forge invokes it when it
		// builds the layer definitions during this event.
		event.registerLayerDefinition(ModelSnowBunny.LAYER_LOCATION, ModelSnowBunny::createBodyLayer);
		event.registerLayerDefinition(Modelafro_luffy.LAYER_LOCATION, Modelafro_luffy::createBodyLayer);
		event.registerLayerDefinition(Modelfrozen_lightning.LAYER_LOCATION, Modelfrozen_lightning::createBodyLayer);
		event.registerLayerDefinition(Modelice_leg.LAYER_LOCATION, Modelice_leg::createBodyLayer);
		event.registerLayerDefinition(Modelprisoner_outfit.LAYER_LOCATION, Modelprisoner_outfit::createBodyLayer);
		event.registerLayerDefinition(Modelfrozen_lightning_great.LAYER_LOCATION, Modelfrozen_lightning_great::createBodyLayer);
	}

}
