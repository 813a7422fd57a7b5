// Stand-in for Minecraft's ClientPacketListener (not rebuilt here): the client's player list by profile id.
package net.minecraft.client.multiplayer;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.level.GameType;

public class ClientPacketListener {
    private final Map<UUID, PlayerInfo> playerInfoMap = new LinkedHashMap<>();
    private ClientLevel level;

    public ClientPacketListener(ClientLevel level) {
        this.level = level;
    }

    public PlayerInfo m_104949_(UUID id) {
        return playerInfoMap.get(id);
    }

    /** Stand-in for the player-info packet: adds or updates an entry. */
    public PlayerInfo addPlayer(UUID id, GameType gameMode) {
        PlayerInfo info = playerInfoMap.computeIfAbsent(id, k -> new PlayerInfo(k, gameMode));
        info.m_105317_(gameMode);
        return info;
    }
}
