// Stand-in for the game's BlockHitResult, not the game's code.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
    private final BlockPos pos;

    /**
     * This holds only the block position, while the game's also has the hit location and face.
     */
    public BlockHitResult(BlockPos pos) {
        super(Type.BLOCK);
        this.pos = pos;
    }

    public BlockPos m_82425_() {
        return pos;
    }
}
