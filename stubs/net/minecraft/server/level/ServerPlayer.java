// Stand-in for Minecraft's ServerPlayer (not rebuilt here): a player on the server, with its server, connection, game mode
// and advancements.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
	/** server */
	public final MinecraftServer f_8924_;
	public final MinecraftServer server;
	/** connection */
	public ServerGamePacketListenerImpl f_8906_;
	public ServerGamePacketListenerImpl connection;
	/** gameMode */
	public final ServerPlayerGameMode f_8941_;
	public final ServerPlayerGameMode gameMode;
	private final PlayerAdvancements advancements = new PlayerAdvancements();

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, BlockPos.f_121853_, 0.0F, profile);
		this.f_8924_ = this.server = server;
		this.f_8906_ = this.connection = new ServerGamePacketListenerImpl(this);
		this.f_8941_ = this.gameMode = new ServerPlayerGameMode(this);
	}

	public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
	public ServerLevel serverLevel() { return m_284548_(); }
	public PlayerAdvancements m_8960_() { return advancements; }
	public PlayerAdvancements getAdvancements() { return m_8960_(); }
	/**
	 * restoreFrom: the new player object of a respawn takes over from the old one: Forge copies the old persistent data's
	 * PlayerPersisted tag (kept across death), then posts Clone (wasDeath unless all is kept).
	 */
	public void restoreFrom(ServerPlayer that, boolean keepEverything) {
		// Only the persisted tag is carried over, whereas Minecraft's restoreFrom also copies
		// inventory, experience, score and more, depending on keepEverything and game rules.
		if (that.getPersistentData().m_128441_(PERSISTED_NBT_TAG))
			getPersistentData().m_128365_(PERSISTED_NBT_TAG, that.getPersistentData().m_128423_(PERSISTED_NBT_TAG));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(this, that, !keepEverything));
	}
	@Override
	public boolean m_5833_() { return gameMode.m_9290_() == GameType.SPECTATOR; }
}
