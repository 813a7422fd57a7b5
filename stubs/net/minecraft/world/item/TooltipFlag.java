// Stand-in for Minecraft's TooltipFlag (not rebuilt here): whether advanced tooltips are shown.
package net.minecraft.world.item;

public interface TooltipFlag {
	TooltipFlag f_256752_ = () -> false;
	TooltipFlag f_256730_ = () -> true;
	TooltipFlag NORMAL = f_256752_;
	TooltipFlag ADVANCED = f_256730_;

	boolean m_7050_();

	default boolean isAdvanced() {
		return m_7050_();
	}
}
