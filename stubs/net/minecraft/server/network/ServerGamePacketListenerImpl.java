// Stand-in for Minecraft's ServerGamePacketListenerImpl (not rebuilt here): a player's connection. No network: a sent packet is
// kept in a list; teleport moves the player.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public final ServerPlayer f_9743_;
	public final ServerPlayer player;
	public final List<Packet<?>> sent = new ArrayList<>();

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.f_9743_ = player;
		this.player = player;
	}

	public void m_9829_(Packet<?> packet) { sent.add(packet); }
	public void send(Packet<?> packet) { m_9829_(packet); }
	/**
	 * This moves the player at once, while Minecraft also sends a position packet and waits for
	 * the client to confirm it.
	 */
	public void m_9774_(double x, double y, double z, float yRot, float xRot) { player.m_7678_(x, y, z, yRot, xRot); }
	public void teleport(double x, double y, double z, float yRot, float xRot) { m_9774_(x, y, z, yRot, xRot); }
}
