/*
 * Makes a wearable item whose worn look is drawn by GeckoLib instead of the vanilla armour layer.
 * The constructor fixes the material as leather, so only the slot type and properties differ
 * between registrations. On the client, initializeClient gives Forge an extension whose
 * getHumanoidArmorModel builds a single GeoArmorRenderer on first use and re-prepares it for every
 * entity, stack and slot it draws. GeckoLib reaches the per-item animation state only through
 * getAnimatableInstanceCache, which returns the cache field.
 */
package net.mcreator.minepieceallblue.item;

import java.util.function.Consumer;

import net.mcreator.minepieceallblue.item.model.ClothesPrisonerModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Clothes worn as armour and drawn by GeckoLib through ClothesPrisonerModel:
 * leather armour, with no animations.
 */
public class ClothesPrisonerItem extends ArmorItem implements GeoItem {
	/**
	 * Made once per item object with this item as the animatable; getAnimatableInstanceCache must
	 * keep returning this same instance.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public ClothesPrisonerItem(ArmorItem.Type type, Item.Properties properties) {
		super(ArmorMaterials.LEATHER, type, properties);
	}

	/**
	 * The client draws the worn piece with a GeoArmorRenderer, made once and prepared for each
	 * entity and slot before it is returned as the armour model.
	 */
	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			private GeoArmorRenderer<ClothesPrisonerItem> renderer;

			@Override
			public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
				// Built on the first armour-model request and then kept, so one renderer serves
				// every wearer and every slot.
				if (this.renderer == null)
					this.renderer = new GeoArmorRenderer<>(new ClothesPrisonerModel());
				// Has to run on every call before returning, because the shared renderer must be
				// rebound to this entity, stack and slot and to the base model it stands in for.
				this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
				return this.renderer;
			}
		});
	}

	/**
	 * No controllers are added, so the model is drawn still.
	 */
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
