// Stand-in for Minecraft's RandomSource (not rebuilt here): the members this mod calls, backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() { return new Impl(new Random()); }
    static RandomSource m_216327_() { return create(); }
    static RandomSource create(long seed) { return new Impl(new Random(seed)); }
    static RandomSource m_216335_(long seed) { return create(seed); }

    Random random();

    default int nextInt() { return random().nextInt(); }
    default int nextInt(int bound) { return random().nextInt(bound); }
    default int m_188503_(int bound) { return nextInt(bound); }
    /**
     * Gives lo when lo >= hi, where Minecraft's RandomSource throws IllegalArgumentException.
     */
    default int nextInt(int lo, int hi) { return lo >= hi ? lo : lo + random().nextInt(hi - lo); }
    default long nextLong() { return random().nextLong(); }
    default boolean nextBoolean() { return random().nextBoolean(); }
    default float nextFloat() { return random().nextFloat(); }
    default float m_188501_() { return nextFloat(); }
    default double nextDouble() { return random().nextDouble(); }
    default double m_188500_() { return nextDouble(); }
    default double nextGaussian() { return random().nextGaussian(); }
    default double m_188583_() { return nextGaussian(); }
    default void setSeed(long seed) { random().setSeed(seed); }

    final class Impl implements RandomSource {
        private final Random r;
        Impl(Random r) { this.r = r; }
        @Override
        public Random random() { return r; }
    }
}
