// Stand-in for Minecraft's PlayerAdvancements (not rebuilt here): one player's progress per advancement.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;

public class PlayerAdvancements {
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    public AdvancementProgress getOrStartProgress(Advancement a) {
        return progress.computeIfAbsent(a, k -> new AdvancementProgress(k.getCriteria()));
    }
    public AdvancementProgress m_135996_(Advancement a) { return getOrStartProgress(a); }

    /**
     * This only records the criterion, while Minecraft goes on to grant rewards and announce a
     * completed advancement.
     */
    public boolean award(Advancement a, String criterion) { return getOrStartProgress(a).grantProgress(criterion); }
    public boolean m_135988_(Advancement a, String criterion) { return award(a, criterion); }
}
