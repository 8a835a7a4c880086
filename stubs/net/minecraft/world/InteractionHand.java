// Stand-in for the game's InteractionHand, not the game's code.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
