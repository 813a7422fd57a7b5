// Stand-in for Minecraft's PlayerList (not rebuilt here): the players found in the server's levels; respawn makes a new player object.
package net.minecraft.server.players;

import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> getPlayers() { return server.players(); }
    public ServerPlayer getPlayer(UUID id) {
        for (ServerPlayer p : getPlayers()) if (p.m_20148_().equals(id)) return p;
        return null;
    }
    public ServerPlayer m_11259_(UUID id) { return getPlayer(id); }

    /**
     * respawn: after death (keepAllPlayerData false) or on return from the End (true), a new player object for the same
     * profile replaces the old one in its level: the old one is removed (Forge's remove invalidates its capabilities),
     * restoreFrom posts Clone, the new one joins the level and PlayerRespawnEvent is posted.
     */
    public ServerPlayer respawn(ServerPlayer player, boolean keepAllPlayerData) {
        // The new player stays in the old player's level, whereas Minecraft looks up the respawn
        // dimension and point and sends the client respawn packets.
        ServerLevel level = player.serverLevel();
        player.m_142687_(Entity.RemovalReason.DISCARDED);
        player.invalidateCaps();
        ServerPlayer respawned = new ServerPlayer(server, level, player.getGameProfile());
        respawned.restoreFrom(player, keepAllPlayerData);
        level.addFreshEntity(respawned);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(respawned, keepAllPlayerData));
        return respawned;
    }
}
