// Stand-in for Minecraft's NarratableEntry (not rebuilt here): a narratable screen element (narration is not done).
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
