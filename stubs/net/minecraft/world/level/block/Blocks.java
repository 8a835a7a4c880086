// Stand-in for the game's Blocks, not the game's code: the game's own blocks that runs here use.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Blocks {
    public static final Block AIR = new Block(BlockBehaviour.Properties.m_284310_()) {
        @Override
        public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            return Shapes.m_83040_();
        }
    };
    /** Powers the blocks on its six sides. */
    public static final Block REDSTONE_BLOCK = new Block(BlockBehaviour.Properties.m_284310_());
    public static final DispenserBlock DISPENSER = new DispenserBlock(BlockBehaviour.Properties.m_284310_());
}
