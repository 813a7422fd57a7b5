// Stand-in for Minecraft's CreativeModeTabs (not rebuilt here): the keys of the vanilla tabs the code names.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> f_256731_ = key("spawn_eggs");

	private static ResourceKey<CreativeModeTab> key(String path) {
		return ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("minecraft", path));
	}
}
