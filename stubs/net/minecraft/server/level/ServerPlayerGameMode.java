// Stand-in for Minecraft's ServerPlayerGameMode (not rebuilt here): the game mode of one server player.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	protected final ServerPlayer f_9245_;
	private GameType gameModeForPlayer = GameType.SURVIVAL;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.f_9245_ = player;
	}

	public GameType m_9290_() { return gameModeForPlayer; }
	public GameType getGameModeForPlayer() { return m_9290_(); }
	/** setGameModeForPlayer */
	public void m_143473_(GameType type) { this.gameModeForPlayer = type; }
}
