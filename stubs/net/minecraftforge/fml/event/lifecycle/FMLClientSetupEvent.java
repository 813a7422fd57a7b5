// Stand-in for Forge's FMLClientSetupEvent (not rebuilt here): posted on the mod bus on the client.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
