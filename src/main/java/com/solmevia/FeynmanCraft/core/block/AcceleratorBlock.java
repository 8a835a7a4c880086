/*
 * Defines a block that particles pass through. While m_276867_ is true for its position and
 * f_46443_ is false, it adds a fixed energy to each charged ParticleEntity inside it. Neutral
 * particles and other entities are left unchanged.
 */
package com.solmevia.FeynmanCraft.core.block;

import com.solmevia.FeynmanCraft.core.entity.ParticleEntity;
import com.solmevia.FeynmanCraft.core.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AcceleratorBlock extends Block {
    /**
     * The properties match those of the dipole, antipole and bomb blocks. The default state is the
     * first state from this block's own state definition.
     */
    public AcceleratorBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283906_)
                .m_60999_()
                .m_60978_(3.5F)
                .m_60955_()
                .m_60971_((state, world, pos) -> false)
                .m_60918_(SoundType.f_56743_));
        this.m_49959_(f_49792_.m_61090_());
    }

    @Override
    public RenderShape m_7514_(BlockState state)
    {
        return RenderShape.MODEL;
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Each call adds Eaccel once, so energy grows with the number of calls. For example, a
        // particle at 2.0 with an Eaccel of 0.5 reaches 3.0 after two calls.
        if (!level.f_46443_ && entity instanceof ParticleEntity particle) {
            // Powered blocks add a fixed amount of energy to charged particles passing through
            if (level.m_276867_(pos)) {
                // The comparison is exact. Any nonzero charge, positive or negative, is
                // accelerated, and a charge of exactly 0.0 is skipped.
                if (particle.getCharge() != 0.0){
                    particle.setEnergy(particle.getEnergy() + ModBlocks.Eaccel);
                }
            }
        }
    }

    @Override
    public boolean m_180643_(BlockState state, BlockGetter level, BlockPos pos) {
        return false;
    }

    /**
     * The shape ignores state, position and context, so every accelerator shares one collision
     * shape.
     */
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }
}
