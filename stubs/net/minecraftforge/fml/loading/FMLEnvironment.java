// Stand-in for Forge's FMLEnvironment (not rebuilt here): the launcher runs client and server in one process.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Fixed here; Forge sets it at launch.
     */
    public static final Dist dist = Dist.CLIENT;
}
