// Stand-in for Minecraft's AdvancementProgress (not rebuilt here): which criteria are done.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
    private final List<String> criteria;
    private final Set<String> done = new LinkedHashSet<>();

    public AdvancementProgress(List<String> criteria) { this.criteria = criteria; }

    /**
     * Needs every criterion done, unlike Minecraft, where each requirement group needs just one.
     */
    public boolean isDone() { return !criteria.isEmpty() && done.containsAll(criteria); }
    public boolean m_8193_() { return isDone(); }
    public Iterable<String> getRemainingCriteria() {
        List<String> l = new ArrayList<>(criteria);
        l.removeAll(done);
        return l;
    }
    public Iterable<String> m_8219_() { return getRemainingCriteria(); }
    public boolean grantProgress(String c) { return criteria.contains(c) && done.add(c); }
}
