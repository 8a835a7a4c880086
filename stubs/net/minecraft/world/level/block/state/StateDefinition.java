// Stand-in for the game's StateDefinition, not the game's code.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.world.level.block.Block;

public class StateDefinition {
    private final Block owner;

    public StateDefinition(Block owner) {
        this.owner = owner;
    }

    public BlockState m_61090_() {
        // A new state comes back each call here, while the game's always returns the same one.
        return new BlockState(owner, Map.of());
    }
}
