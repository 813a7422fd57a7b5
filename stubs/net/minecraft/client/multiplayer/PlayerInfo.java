// Stand-in for Minecraft's PlayerInfo (not rebuilt here): a tab-list entry: profile id and game mode.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.world.level.GameType;

public class PlayerInfo {
    private final UUID profileId;
    private GameType gameMode;

    public PlayerInfo(UUID profileId, GameType gameMode) {
        this.profileId = profileId;
        this.gameMode = gameMode;
    }

    public GameType m_105325_() {
        return gameMode;
    }

    public void m_105317_(GameType gameMode) {
        this.gameMode = gameMode;
    }
}
