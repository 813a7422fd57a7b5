// Stand-in for the second base mod's main class (not rebuilt here): loaded beside the base mod, it registers its entities
// and its player variables.
package net.mcreator.hakminepiece;

import net.mcreator.hakminepiece.init.HakminepieceModEntities;
import net.mcreator.hakminepiece.network.HakminepieceModVariables;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("hakminepiece")
public class HakminepieceMod {
	public HakminepieceMod() {
		HakminepieceModEntities.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
		MinecraftForge.EVENT_BUS.register(HakminepieceModVariables.class);
	}
}
