/*
 * Defines a powered block that turns charged particles. An electron or positron inside it is
 * passed to m_146870_ and replaced by a new particle of the same type. The new particle is placed
 * one block away, turned a quarter turn in the horizontal plane, and given its energy minus a turn
 * loss. A photon carrying that loss carries on along the old direction. The turn sense here is the
 * mirror of DipoleBlock's.
 */
package com.solmevia.FeynmanCraft.core.block;

import com.solmevia.FeynmanCraft.core.entity.ElectronEntity;
import com.solmevia.FeynmanCraft.core.entity.ParticleEntity;
import com.solmevia.FeynmanCraft.core.entity.PhotonEntity;
import com.solmevia.FeynmanCraft.core.entity.PositronEntity;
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
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AntipoleBlock extends Block {
    public AntipoleBlock() {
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
        if (!level.f_46443_ && entity instanceof ParticleEntity particle) {
            if (level.m_276867_(pos)) {
                if (particle.getCharge() != 0.0){
                    // Worked example: with E = 10 and m = 0.5, E/m − 1 = 19, so dE = 19 ×
                    // turnloss. A particle whose E equals m loses nothing and emits no photon.
                    double E = particle.getEnergy();
                    double m = particle.getMass();
                    // Energy lost on the turn, emitted as a photon
                    double dE = ModBlocks.turnloss*(E/m-1);
                    // d is the spawn distance of the replacement from the block centre, measured
                    // along its new direction.
                    double d = 1.0;
                    Vec3 V = particle.m_20184_();
                    // The velocity is normalised to a unit direction, so spawn offsets and the new
                    // motion do not depend on speed.
                    double norm = Math.sqrt(V.f_82479_*V.f_82479_ + V.f_82480_*V.f_82480_ + V.f_82481_*V.f_82481_);
                    double dx = V.f_82479_/norm;
                    double dy = V.f_82480_/norm;
                    double dz = V.f_82481_/norm;

                    // Electrons and positrons are turned in opposite horizontal directions
                    if (particle instanceof ElectronEntity){
                        particle.m_146870_();
                        ElectronEntity particle2 = new ElectronEntity(null, level, pos.m_123341_()-d*dz+0.5, pos.m_123342_()+d*dy+0.5, pos.m_123343_()+d*dx+0.5, -dz, dy, dx);
                        level.m_7967_(particle2);
                        // Energy is assigned only after m_7967_ receives the replacement.
                        particle2.setEnergy(E - dE);
                    } else if (particle instanceof PositronEntity){
                        particle.m_146870_();
                        PositronEntity particle2 = new PositronEntity(null, level, pos.m_123341_()+d*dz+0.5, pos.m_123342_()+d*dy+0.5, pos.m_123343_()-d*dx+0.5, dz, dy, -dx);
                        level.m_7967_(particle2);
                        particle2.setEnergy(E - dE);
                    }

                    // The photon starts one block ahead along the original direction. It is
                    // skipped when dE is zero or negative.
                    if (dE > 0){
                        PhotonEntity particle1 = new PhotonEntity(null, level, pos.m_123341_()+dx+0.5, pos.m_123342_()+dy+0.5, pos.m_123343_()+dz+0.5, dx, dy, dz);
                        level.m_7967_(particle1);
                        particle1.setEnergy(dE);
                    }
                }
            }
        }
    }

    @Override
    public boolean m_180643_(BlockState state, BlockGetter level, BlockPos pos) {
        return false;
    }

    /**
     * The shape ignores state, position and context, so every antipole shares one collision shape.
     */
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }
}
