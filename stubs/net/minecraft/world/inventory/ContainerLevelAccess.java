// Stand-in for Minecraft's ContainerLevelAccess (not rebuilt here): the level and position a menu is bound to.
package net.minecraft.world.inventory;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
	ContainerLevelAccess f_39287_ = new ContainerLevelAccess() {
		public <T> Optional<T> m_6721_(BiFunction<Level, BlockPos, T> function) {
			return Optional.empty();
		}
	};
	ContainerLevelAccess NULL = f_39287_;

	static ContainerLevelAccess m_39289_(Level level, BlockPos pos) {
		return new ContainerLevelAccess() {
			public <T> Optional<T> m_6721_(BiFunction<Level, BlockPos, T> function) {
				return Optional.ofNullable(function.apply(level, pos));
			}
		};
	}

	static ContainerLevelAccess create(Level level, BlockPos pos) { return m_39289_(level, pos); }

	<T> Optional<T> m_6721_(BiFunction<Level, BlockPos, T> function);

	default <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> function) { return m_6721_(function); }

	default <T> T m_39299_(BiFunction<Level, BlockPos, T> function, T fallback) {
		return m_6721_(function).orElse(fallback);
	}

	default <T> T evaluate(BiFunction<Level, BlockPos, T> function, T fallback) { return m_39299_(function, fallback); }

	default void m_39292_(BiConsumer<Level, BlockPos> consumer) {
		m_6721_((level, pos) -> {
			consumer.accept(level, pos);
			return Optional.empty();
		});
	}

	default void execute(BiConsumer<Level, BlockPos> consumer) { m_39292_(consumer); }
}
