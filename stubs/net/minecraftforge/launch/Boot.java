// Stand-in for a mod launcher's start-up (Forge's loader is not rebuilt here): boots the real Mixin library with the mod's config.
package net.minecraftforge.launch;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public final class Boot {
    public static final String CONFIG = "minepiece_all_blue.mixins.json";
    private static GameClassLoader loader;

    private Boot() {
    }

    /** Boots Mixin once and returns the class loader through which the game and the mod run. */
    public static synchronized GameClassLoader loader() {
        if (loader == null) {
            GameClassLoader created = new GameClassLoader(Boot.class.getClassLoader());
            loader = created;
            MixinBootstrap.init();
            // The host runs client and server in one process, as Forge's client does.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            net.minecraftforge.launch.MixinService service = (net.minecraftforge.launch.MixinService) MixinService.getService();
            created.transformer = service.createTransformer();
            Mixins.addConfiguration(CONFIG);
            MixinExtrasBootstrap.init();
            net.minecraftforge.launch.MixinService.phaseSwitch.accept(MixinEnvironment.Phase.DEFAULT);
        }
        return loader;
    }

    /** Runs a static method of a host class inside the game class loader. */
    public static Object call(String className, String method) throws ReflectiveOperationException {
        ClassLoader previous = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(loader());
        try {
            return Class.forName(className, true, loader()).getMethod(method).invoke(null);
        } finally {
            Thread.currentThread().setContextClassLoader(previous);
        }
    }
}
