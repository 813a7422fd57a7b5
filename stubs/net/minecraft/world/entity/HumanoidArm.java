// Stand-in for Minecraft's HumanoidArm (not rebuilt here).
package net.minecraft.world.entity;

public enum HumanoidArm {
	LEFT, RIGHT;
}
