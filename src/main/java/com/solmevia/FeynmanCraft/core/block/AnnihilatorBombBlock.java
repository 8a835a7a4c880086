/*
 * Defines a block that detonates when it gets a neighbour update while m_276867_ reports true for
 * its position. It clears itself first, then creates a power-25 explosion with no fire at its
 * centre.
 */
package com.solmevia.FeynmanCraft.core.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class AnnihilatorBombBlock extends Block {
    private static final float EXPLOSION_POWER = 25.0f;
    private static final boolean CAUSES_FIRE = false;

    public AnnihilatorBombBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283906_)
                .m_60999_()
                .m_60978_(3.5F)
                .m_60955_()
                .m_60971_((state, world, pos) -> false)
                .m_60918_(SoundType.f_56743_));
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean moved) {
        // The trigger lives only in this neighbour-change override, so the bomb waits for an
        // adjacent change before it checks power.
        if (!level.f_46443_ && level.m_276867_(pos)) {
            explode(level, pos);
        }
    }

    private void explode(Level level, BlockPos pos) {
        // The bomb's own position is cleared before the blast. A later neighbour update then finds
        // no bomb there, so this position cannot detonate twice.
        level.m_7471_(pos, false);
        // Centred on the block; power 25, no fire, and blocks destroyed (ExplosionInteraction.BLOCK).
        level.m_255391_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                EXPLOSION_POWER, CAUSES_FIRE, Level.ExplosionInteraction.BLOCK);
    }
}
