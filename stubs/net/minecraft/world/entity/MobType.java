// Stand-in for Minecraft's MobType (not rebuilt here): the creature kinds (SRG constant names as the mod uses them).
package net.minecraft.world.entity;

public class MobType {
	/**
	 * Only the undefined kind exists here; Minecraft also has undead, arthropod, illager and water
	 * kinds.
	 */
	public static final MobType f_21640_ = new MobType("undefined");

	private final String name;

	private MobType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
