// Stand-in for the second base mod's main class (not rebuilt here): loaded beside the base mod, it registers its entities,
// its player variables and its form attribute, which players carry.
package net.mcreator.hakminepiece;

import net.mcreator.hakminepiece.init.HakminepieceModEntities;
import net.mcreator.hakminepiece.network.HakminepieceModVariables;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("hakminepiece")
public class HakminepieceMod {
	public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "hakminepiece");
	public static final RegistryObject<Attribute> FORM = ATTRIBUTES.register("form", () -> new RangedAttribute("attribute.hakminepiece.form", 0, 0, 100));

	public HakminepieceMod() {
		HakminepieceModEntities.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
		ATTRIBUTES.register(FMLJavaModLoadingContext.get().getModEventBus());
		FMLJavaModLoadingContext.get().getModEventBus().register(HakminepieceMod.class);
		MinecraftForge.EVENT_BUS.register(HakminepieceModVariables.class);
	}

	/** Mod bus. */
	@SubscribeEvent
	public static void onAttributeModification(EntityAttributeModificationEvent event) {
		event.add(EntityType.f_20532_, FORM.get());
	}
}
