// Stand-in for Forge's NonNullSupplier (not rebuilt here).
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
	T get();
}
