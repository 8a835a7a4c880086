// Stand-in for the game's SoundType, not the game's code.
package net.minecraft.world.level.block;

/**
 * This carries no sounds, volume or pitch here, unlike the game's.
 */
public class SoundType {
    public static final SoundType f_56743_ = new SoundType();
}
