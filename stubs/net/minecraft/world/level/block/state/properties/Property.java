// Stand-in for the game's Property, not the game's code: a key for a value a block state holds.
package net.minecraft.world.level.block.state.properties;

public class Property<T> {
}
