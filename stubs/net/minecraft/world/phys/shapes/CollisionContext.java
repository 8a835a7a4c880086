// Stand-in for the game's CollisionContext, not the game's code.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
