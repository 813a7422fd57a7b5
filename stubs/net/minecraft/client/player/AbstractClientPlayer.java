// Stand-in for Minecraft's AbstractClientPlayer (not rebuilt here): a player on the client, with its skin location.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png");
    public final ClientLevel f_108545_;
    private ResourceLocation skin;

    public AbstractClientPlayer(ClientLevel level, GameProfile profile) {
        super(level, BlockPos.f_121853_, 0.0F, profile);
        this.f_108545_ = level;
    }

    /**
     * Always the default skin here; Minecraft reads the player's info, else a UUID-picked default.
     */
    public ResourceLocation m_108560_() {
        return skin == null ? DEFAULT_SKIN : skin;
    }
}
