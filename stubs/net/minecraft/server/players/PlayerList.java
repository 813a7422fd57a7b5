// Stand-in for Minecraft's PlayerList (not rebuilt here): the players found in the server's levels.
package net.minecraft.server.players;

import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> getPlayers() { return server.players(); }
    public List<ServerPlayer> m_11314_() { return getPlayers(); }
    public int getPlayerCount() { return getPlayers().size(); }
    public ServerPlayer getPlayer(UUID id) {
        for (ServerPlayer p : getPlayers()) if (p.m_20148_().equals(id)) return p;
        return null;
    }
    public ServerPlayer m_11259_(UUID id) { return getPlayer(id); }
}
