// Stand-in for Forge's ModList (not rebuilt here): the ids of the mods the launcher constructed.
package net.minecraftforge.fml;

import java.util.LinkedHashSet;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> loaded = new LinkedHashSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }

    /** Stand-in: called by the launcher for each mod it constructs. */
    public void add(String modId) {
        loaded.add(modId);
    }
}
