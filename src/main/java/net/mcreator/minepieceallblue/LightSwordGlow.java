package net.mcreator.minepieceallblue;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Gives the Light Sword its glow by swapping its inventory model.
 *
 * The model special/light_sword in our namespace is registered as an additional model,
 * and once baked it replaces the baked model of the Light Sword's inventory variant.
 */
@Mod.EventBusSubscriber(modid = "minepiece_all_blue", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class LightSwordGlow {
	// The actual model file: assets/minepiece_all_blue/models/special/light_sword.json.
	private static final ResourceLocation GLOW_MODEL =
			new ResourceLocation("minepiece_all_blue", "special/light_sword");

	/**
	 * The replaced variant is the inventory model of an item in the minepiece namespace, not this
	 * mod's.
	 */
	private static final ModelResourceLocation LIGHT_SWORD =
			new ModelResourceLocation(new ResourceLocation("minepiece", "amano_murakumo"), "inventory");

	private LightSwordGlow() {}

	@SubscribeEvent
	public static void onRegisterAdditional(ModelEvent.RegisterAdditional event) {
		// Without this registration the glow model is never baked and onModifyBakingResult finds
		// nothing to swap in.
		event.register(GLOW_MODEL);
	}

	@SubscribeEvent
	public static void onModifyBakingResult(ModelEvent.ModifyBakingResult event) {
		BakedModel bakedGlow = event.getModels().get(GLOW_MODEL);
		if (bakedGlow == null) return;
		// put would otherwise add a new entry; the swap happens only when the sword's inventory
		// model is already baked.
		if (event.getModels().containsKey(LIGHT_SWORD)) {
			event.getModels().put(LIGHT_SWORD, bakedGlow);
		}
	}
}
