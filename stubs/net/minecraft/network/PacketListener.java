// Stand-in for Minecraft's PacketListener (not rebuilt here).
package net.minecraft.network;

public interface PacketListener {
}
