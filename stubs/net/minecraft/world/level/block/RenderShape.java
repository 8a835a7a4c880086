// Stand-in for the game's RenderShape, not the game's code.
package net.minecraft.world.level.block;

/**
 * Only MODEL exists here, while the game's also has INVISIBLE and ENTITYBLOCK_ANIMATED.
 */
public enum RenderShape {
    MODEL
}
