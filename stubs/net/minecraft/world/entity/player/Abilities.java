// Stand-in for Minecraft's Abilities (not rebuilt here): a player's ability flags and speeds.
package net.minecraft.world.entity.player;

public class Abilities {
	/** invulnerable, flying, mayfly, instabuild, mayBuild */
	public boolean f_35934_, f_35935_, f_35936_, f_35937_, f_35938_ = true;
	private float flyingSpeed = 0.05F;
	private float walkingSpeed = 0.1F;
}
