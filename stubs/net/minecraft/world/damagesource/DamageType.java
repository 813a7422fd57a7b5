// Stand-in for Minecraft's DamageType (not rebuilt here): a damage kind's message id and exhaustion.
package net.minecraft.world.damagesource;

/**
 * Unlike Minecraft's record, this one holds no scaling, effects or death-message type.
 */
public record DamageType(String msgId, float exhaustion) {
	public DamageType(String msgId) {
		this(msgId, 0.0F);
	}
}
