/*
 * Provides leather armour pieces that draw with parts taken from Modelafro_luffy. Each subclass's
 * client extension builds a fresh model on every armour-model request and picks the parts for its
 * slot. armourModel puts those parts into a humanoid root and fills every other named part with an
 * empty one. No model is cached, so every request builds a new model.
 */
package net.mcreator.minepieceallblue.item;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.mcreator.minepieceallblue.client.model.Modelafro_luffy;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * The afro Luffy outfit: a helmet (the afro) and a chestplate, drawn with the layer model
 * Modelafro_luffy, as leather armour.
 */
public abstract class AfroLuffyClothesItem extends ArmorItem {
	public AfroLuffyClothesItem(ArmorItem.Type type, Item.Properties properties) {
		// The material is always leather; only the slot type varies between the subclasses.
		super(ArmorMaterials.LEATHER, type, properties);
	}

	/**
	 * A humanoid armour model whose named parts come from Modelafro_luffy where given, and are
	 * empty elsewhere, so only the piece's own parts are drawn.
	 */
	private static HumanoidModel<LivingEntity> armourModel(Map<String, ModelPart> parts) {
		// HumanoidModel's constructor takes each of these children from the root, so every name
		// needs an entry even when it draws nothing.
		String[] names = {"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"};
		Map<String, ModelPart> children = new HashMap<>();
		// Example: the Helmet passes only "head", so "hat", "body", both arms and both legs get
		// parts with no cubes and no children. Keys outside these seven are never looked up.
		for (String name : names)
			children.put(name, parts.containsKey(name) ? parts.get(name) : new ModelPart(Collections.emptyList(), Collections.emptyMap()));
		// Forge copies the pose of the wearer's model onto the returned one.
		return new HumanoidModel<>(new ModelPart(Collections.emptyList(), children));
	}

	private static Modelafro_luffy<LivingEntity> bakeModel() {
		// Builds a new Modelafro_luffy on every call from the part the client returns for
		// LAYER_LOCATION; nothing is kept between calls.
		return new Modelafro_luffy<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelafro_luffy.LAYER_LOCATION));
	}

	public static class Helmet extends AfroLuffyClothesItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}

		@Override
		public void initializeClient(Consumer<IClientItemExtensions> consumer) {
			consumer.accept(new IClientItemExtensions() {
				@Override
				public HumanoidModel<?> getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> original) {
					// Takes only the head part, so the helmet draws nothing on the body or limbs.
					return armourModel(Map.of("head", bakeModel().head));
				}
			});
		}
	}

	public static class Chestplate extends AfroLuffyClothesItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}

		@Override
		public void initializeClient(Consumer<IClientItemExtensions> consumer) {
			consumer.accept(new IClientItemExtensions() {
				@Override
				public HumanoidModel<?> getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> original) {
					// One model supplies all three parts, so they come from the same build.
					Modelafro_luffy<LivingEntity> model = bakeModel();
					// The body and both arms are taken; the legs and head stay empty.
					return armourModel(Map.of("body", model.body, "right_arm", model.right_arm, "left_arm", model.left_arm));
				}
			});
		}
	}
}
