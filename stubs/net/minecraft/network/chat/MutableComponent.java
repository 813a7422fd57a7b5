// Stand-in for Minecraft's MutableComponent (not rebuilt here): literal text or a translation key, plus appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key, Object... args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public String getKey() { return key; }

    public MutableComponent append(Component c) { siblings.add(c); return this; }
    public MutableComponent append(String s) { return append(Component.literal(s)); }

    @Override
    public String getString() {
        // A translation key prints as the key plus its args in brackets, unlike Minecraft, which
        // shows the translated text with the args filled in.
        StringBuilder b = new StringBuilder(text != null ? text : key + (args.length > 0 ? Arrays.toString(args) : ""));
        for (Component c : siblings) b.append(c.getString());
        return b.toString();
    }

    @Override
    public String toString() { return getString(); }
    @Override
    public boolean equals(Object o) { return o instanceof MutableComponent m && m.getString().equals(getString()); }
    @Override
    public int hashCode() { return getString().hashCode(); }
}
