// Stand-in for the game's Inventory, not the game's code: a player's inventory, its slots left out.
package net.minecraft.world.entity.player;

public class Inventory {
}
