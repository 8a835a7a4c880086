// Stand-in for the game's SoundEvent, not the game's code.
package net.minecraft.sounds;

public class SoundEvent {
}
