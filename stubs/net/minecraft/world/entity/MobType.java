// Stand-in for Minecraft's MobType (not rebuilt here): the creature kinds (SRG constant names as the mod uses them).
package net.minecraft.world.entity;

public class MobType {
	public static final MobType f_21640_ = new MobType("undefined");
	public static final MobType f_21641_ = new MobType("undead");
	public static final MobType f_21642_ = new MobType("arthropod");
	public static final MobType f_21643_ = new MobType("illager");
	public static final MobType f_21644_ = new MobType("water");
	public static final MobType UNDEFINED = f_21640_, UNDEAD = f_21641_, ARTHROPOD = f_21642_, ILLAGER = f_21643_, WATER = f_21644_;

	private final String name;

	private MobType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
