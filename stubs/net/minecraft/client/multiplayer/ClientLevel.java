// Stand-in for Minecraft's ClientLevel (not rebuilt here): a client-side level (isClientSide true).
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() {
        this(Level.f_46428_);
    }

    public ClientLevel(ResourceKey<Level> dimension) {
        super(null, dimension, true);
    }

    /** getPlayerByUUID: the player of this level with that id, or null. */
    public Player m_46003_(UUID id) {
        for (Player player : players())
            if (id.equals(player.m_20148_()))
                return player;
        return null;
    }
}
