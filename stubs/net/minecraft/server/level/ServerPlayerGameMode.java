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
	/** setGameModeForPlayer */
	public void m_143473_(GameType type) { this.gameModeForPlayer = type; }

	/** useItem: nothing for spectators or an item on cooldown; else the stack's use, whose result stack goes into the hand. */
	public net.minecraft.world.InteractionResult m_6261_(ServerPlayer player, net.minecraft.world.level.Level level, net.minecraft.world.item.ItemStack stack, net.minecraft.world.InteractionHand hand) {
		if (gameModeForPlayer == GameType.SPECTATOR || player.m_36335_().m_41519_(stack.m_41720_()))
			return net.minecraft.world.InteractionResult.PASS;
		// Minecraft also posts Forge's right-click-item event and counts the use, whereas here the
		// stack's use is called directly.
		net.minecraft.world.InteractionResultHolder<net.minecraft.world.item.ItemStack> result = stack.m_41682_(level, player, hand);
		if (result.m_19095_() != stack)
			player.m_21008_(hand, result.m_19095_());
		return result.m_19089_();
	}
}
