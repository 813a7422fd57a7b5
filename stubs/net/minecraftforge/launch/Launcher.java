// Stand-in for Forge's launcher and an integrated server (not rebuilt here): boots Mixin, loads the mods, runs server ticks.
package net.minecraftforge.launch;

public final class Launcher {
    private Launcher() {
    }

    /**
     * The arguments are ignored here, whereas Forge's launcher reads its launch target and options
     * from them.
     */
    public static void main(String[] args) throws Exception {
        Thread.currentThread().setContextClassLoader(Boot.loader());
        Boot.call("net.minecraftforge.fml.loading.FMLLoader", "main");
    }
}
