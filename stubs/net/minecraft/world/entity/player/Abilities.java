// Stand-in for Minecraft's Abilities (not rebuilt here): the flying flag of a player.
package net.minecraft.world.entity.player;

public class Abilities {
	/** flying */
	public boolean f_35937_;
}
