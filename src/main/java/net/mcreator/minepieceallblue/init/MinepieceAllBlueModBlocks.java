/*
 * Declares the block registry for namespace minepiece_all_blue and queues one block, venom, for
 * Forge registration.
 */
package net.mcreator.minepieceallblue.init;

import net.mcreator.minepieceallblue.block.VenomBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MinepieceAllBlueModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "minepiece_all_blue");
	/**
	 * The supplier defers building VenomBlock until registration runs; VENOM resolves only
	 * afterwards.
	 */
	public static final RegistryObject<Block> VENOM = REGISTRY.register("venom", () -> new VenomBlock());
}
