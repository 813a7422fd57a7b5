// Stand-in for the base mod's main class (not rebuilt here): its network channel and the registration of its
// registers and event handlers, made when the launcher constructs the mod.
package net.mcreator.minepiece;

import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModEntities;
import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.init.MinepieceModParticleTypes;
import net.mcreator.minepiece.init.MinepieceModSounds;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepiece.procedures.SetupAnimationsProcedure;
import net.mcreator.minepiece.procedures.WhenEntityDieProcedure;
import net.mcreator.minepiece.procedures.WhenRespawnProcedure;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("minepiece")
public class MinepieceMod {
	public static final String MODID = "minepiece";
	private static final String PROTOCOL_VERSION = "1";
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	private static boolean registered;

	public MinepieceMod() {
		register(FMLJavaModLoadingContext.get().getModEventBus());
	}

	/** Registers the base mod's registers and handlers; the launcher calls it with the mod event bus. */
	public static synchronized void register(IEventBus modBus) {
		if (registered)
			return;
		registered = true;
		MinepieceModMobEffects.REGISTRY.register(modBus);
		MinepieceModItems.REGISTRY.register(modBus);
		MinepieceModEntities.REGISTRY.register(modBus);
		MinepieceModAttributes.REGISTRY.register(modBus);
		MinepieceModSounds.REGISTRY.register(modBus);
		MinepieceModParticleTypes.REGISTRY.register(modBus);
		net.mcreator.minepiece.init.MinepieceModMenus.REGISTRY.register(modBus);
		modBus.register(MinepieceModVariables.class);
		modBus.register(ModBusEvents.class);
		MinecraftForge.EVENT_BUS.register(MinepieceModVariables.EventBusVariableHandlers.class);
		MinecraftForge.EVENT_BUS.register(WhenEntityDieProcedure.class);
		MinecraftForge.EVENT_BUS.register(WhenRespawnProcedure.class);
		PACKET_HANDLER.registerMessage(0, SetupAnimationsProcedure.MinepieceModAnimationMessage.class, SetupAnimationsProcedure.MinepieceModAnimationMessage::buffer,
				SetupAnimationsProcedure.MinepieceModAnimationMessage::new, SetupAnimationsProcedure.MinepieceModAnimationMessage::handler);
	}

	/** Mod bus handlers. */
	public static class ModBusEvents {
		@SubscribeEvent
		public static void onAttributeCreation(EntityAttributeCreationEvent event) {
			MinepieceModEntities.registerAttributes(event);
		}

		/** Players carry the base mod's attributes, and every mob its FORM. */
		@SubscribeEvent
		public static void onAttributeModification(EntityAttributeModificationEvent event) {
			event.add(EntityType.f_20532_, MinepieceModAttributes.ANIMATION_1.get());
			event.add(EntityType.f_20532_, MinepieceModAttributes.ANIMATION_2.get());
			event.add(EntityType.f_20532_, MinepieceModAttributes.FORM.get());
			event.add(EntityType.f_20532_, MinepieceModAttributes.SIZE.get());
			// Every mob carries FORM too: this mod sets and reads it on its own Cerberus heads.
			for (EntityType<? extends net.minecraft.world.entity.LivingEntity> type : event.getTypes())
				if (!event.has(type, MinepieceModAttributes.FORM.get()))
					event.add(type, MinepieceModAttributes.FORM.get());
		}
	}
}
