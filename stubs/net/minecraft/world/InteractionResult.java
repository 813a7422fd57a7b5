// Stand-in for Minecraft's InteractionResult (not rebuilt here): the outcome of using an item or block.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, CONSUME, CONSUME_PARTIAL, PASS, FAIL;

	public static InteractionResult m_19078_(boolean clientSide) { return clientSide ? SUCCESS : CONSUME; }
	public static InteractionResult sidedSuccess(boolean clientSide) { return m_19078_(clientSide); }
}
