// Stand-in for the game's BlockGetter, not the game's code.
package net.minecraft.world.level;

/**
 * This declares nothing here, while the game's BlockGetter gives block states and block entities.
 */
public interface BlockGetter {
}
