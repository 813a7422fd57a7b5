// Stand-in for the base mod's attribute registry (not rebuilt here): the four attributes this mod reads and writes.
// The launcher registers REGISTRY (see MinepieceMod.register); MinepieceMod adds them to players and the base mod's mobs.
package net.mcreator.minepiece.init;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MinepieceModAttributes {
	public static final DeferredRegister<Attribute> REGISTRY = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "minepiece");

	public static final RegistryObject<Attribute> ANIMATION_1 = REGISTRY.register("animation_1", () -> new RangedAttribute("attribute.minepiece.animation_1", 0, -10000, 10000));
	public static final RegistryObject<Attribute> ANIMATION_2 = REGISTRY.register("animation_2", () -> new RangedAttribute("attribute.minepiece.animation_2", 0, -10000, 10000));
	public static final RegistryObject<Attribute> FORM = REGISTRY.register("form", () -> new RangedAttribute("attribute.minepiece.form", 0, 0, 100));
	public static final RegistryObject<Attribute> SIZE = REGISTRY.register("size", () -> new RangedAttribute("attribute.minepiece.size", 1, 0, 1000));
}
