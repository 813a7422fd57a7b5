// Stand-in for Minecraft's Packet (not rebuilt here): a message to a listener (no network here).
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener> {
    /**
     * Does nothing here; in Minecraft each packet implements handle.
     */
    default void handle(T listener) {}
}
