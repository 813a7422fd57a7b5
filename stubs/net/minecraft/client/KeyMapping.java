// Stand-in for Minecraft's KeyMapping (not rebuilt here): a named key whose down state is set as the game's input would.
package net.minecraft.client;

public class KeyMapping implements Comparable<KeyMapping> {
    private final String name;
    private final String category;
    private final int defaultKey;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int defaultKey, String category) {
        this.name = name;
        this.defaultKey = defaultKey;
        this.category = category;
    }

    public boolean m_90857_() {
        return isDown;
    }

    /**
     * Also counts a press on each change from up to down, unlike Minecraft, whose setDown only
     * stores the state.
     */
    public void m_7249_(boolean down) {
        if (down && !isDown)
            clickCount++;
        this.isDown = down;
    }

    public String m_90860_() {
        return name;
    }

    public String getName() {
        return m_90860_();
    }

    public int getDefaultKey() {
        return defaultKey;
    }

    @Override
    public int compareTo(KeyMapping other) {
        return name.compareTo(other.name);
    }
}
