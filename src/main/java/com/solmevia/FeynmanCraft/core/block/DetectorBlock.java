/*
 * Defines a block that owns a DetectorBlockEntity and routes events to it. A ParticleEntity
 * projectile that hits the block goes to the entity's handleParticleCollision, and a server player
 * who uses the block gets the entity's screen through NetworkHooks. When the block is replaced by
 * a different block, the entity's stored items are dropped.
 */
package com.solmevia.FeynmanCraft.core.block;

import com.solmevia.FeynmanCraft.core.entity.DetectorBlockEntity;
import com.solmevia.FeynmanCraft.core.entity.ParticleEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class DetectorBlock extends BaseEntityBlock {
    public DetectorBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283906_)
                .m_60999_()
                .m_60978_(3.5F)
                .m_60971_((state, world, pos) -> false)
                .m_60955_()
                .m_60918_(SoundType.f_56743_));
        this.m_49959_(f_49792_.m_61090_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new DetectorBlockEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_5581_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
        // The entity is looked up at the hit's block position. A missing entity, or one of a
        // different type, is ignored.
        if (!level.f_46443_ && projectile instanceof ParticleEntity particle) {
            BlockEntity blockEntity = level.m_7702_(hit.m_82425_());
            if (blockEntity instanceof DetectorBlockEntity detector) {
                detector.handleParticleCollision(particle);
            }
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof DetectorBlockEntity detector) {
                // The detector serves as the menu provider, and pos is written as extra data so
                // the opened menu receives the block's position.
                NetworkHooks.openScreen(serverPlayer, detector, pos);
            }
        }
        // The result reflects the f_46443_ flag. The screen opens only when that flag is false.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // This is skipped when only the state changes and the block stays a detector, so the
        // contents and the block entity survive property updates. The super call is skipped in
        // that case too.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof DetectorBlockEntity detector) {
                // The contents are dropped before super runs, because super removes the block
                // entity they live in.
                Containers.m_19002_(level, pos, detector);
                level.m_46717_(pos, this);
            }
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }
}
