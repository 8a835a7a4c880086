// Stand-in for the game's SoundEvents, not the game's code.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12019_ = new SoundEvent();
}
