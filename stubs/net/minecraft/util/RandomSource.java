// Stand-in for the game's RandomSource, not the game's code.
package net.minecraft.util;

@FunctionalInterface
public interface RandomSource {
    /** The next double in [0, 1). */
    double m_188500_();
}
