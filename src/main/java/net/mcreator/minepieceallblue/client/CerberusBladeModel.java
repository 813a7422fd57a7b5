/*
 * Works in two steps on the client mod bus: registerHilt adds the extra hilt model so it is baked
 * with the rest, then wrapCerberus, after baking, replaces the Cerberus inventory model with a
 * wrapper whose override lookup can return that hilt. Both handlers share the two fixed model
 * locations, and the second depends on the first having run.
 */
package net.mcreator.minepieceallblue.client;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.model.BakedModelWrapper;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * While the Cerberus item stack has CerberusOut set to true, render the standalone
 * hilt model instead of the base item model.
 */
@Mod.EventBusSubscriber(modid = "minepiece_all_blue", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class CerberusBladeModel {
	private static final ResourceLocation HILT = new ResourceLocation("minepiece_all_blue", "item/cerberus_hilt");
	private static final ModelResourceLocation CERBERUS = new ModelResourceLocation(
			new ResourceLocation("minepiece_all_blue", "item_cerberus"), "inventory");

	private CerberusBladeModel() {
	}

	@SubscribeEvent
	public static void registerHilt(ModelEvent.RegisterAdditional event) {
		event.register(HILT);
	}

	@SubscribeEvent
	public static void wrapCerberus(ModelEvent.ModifyBakingResult event) {
		BakedModel sword = event.getModels().get(CERBERUS);
		BakedModel hilt = event.getModels().get(HILT);
		// If either model is absent from the baked map, the Cerberus item keeps its unwrapped
		// model.
		if (sword == null || hilt == null)
			return;
		// Kept so that stacks without the flag still go through the item's own overrides.
		ItemOverrides original = sword.m_7343_();
		ItemOverrides bladeOut = new ItemOverrides() {
			@Override
			@Nullable
			public BakedModel m_173464_(BakedModel model, ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed) {
				// m_41782_ is tested first, so m_41783_ is read only on stacks where it returned
				// true.
				if (stack.m_41782_() && stack.m_41783_().m_128471_("CerberusOut"))
					return hilt;
				return original.m_173464_(model, stack, level, entity, seed);
			}
		};
		event.getModels().put(CERBERUS, new BakedModelWrapper<BakedModel>(sword) {
			@Override
			public ItemOverrides m_7343_() {
				return bladeOut;
			}
		});
	}
}
