// Stand-in for Forge's NonNullConsumer (not rebuilt here).
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
	void accept(T t);
}
