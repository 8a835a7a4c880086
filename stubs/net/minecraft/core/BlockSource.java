// Stand-in for the game's BlockSource, not the game's code: a dispenser in its level.
package net.minecraft.core;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public record BlockSource(ServerLevel level, BlockPos pos) {
    public ServerLevel m_7727_() {
        return level;
    }

    public BlockState m_6414_() {
        return level.getBlockState(pos);
    }
}
