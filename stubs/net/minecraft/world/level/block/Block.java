// Stand-in for the game's Block, not the game's code.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A block with one default state, whose game hooks mostly do nothing here.
 */
public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition f_49792_ = new StateDefinition(this);
    private BlockState defaultState = f_49792_.m_61090_();

    public Block(BlockBehaviour.Properties properties) {
    }

    protected final void m_49959_(BlockState state) {
        defaultState = state;
    }

    public final BlockState defaultBlockState() {
        return defaultState;
    }

    /** Its block item. */
    @Override
    public Item m_5456_() {
        // A block with no block item gives null here, where the game gives the air item.
        return Item.BY_BLOCK.get(this);
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /** An entity's bounding box is inside this block. */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    public boolean m_180643_(BlockState state, BlockGetter level, BlockPos pos) {
        return true;
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    /** A block beside this one changed. */
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean moved) {
    }

    public void m_5581_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
    }

    /** A player uses the block. */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** The block is being replaced by newState; a block entity of another block goes with it. */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        if (!state.m_60713_(newState.m_60734_())) level.removeBlockEntity(pos);
    }

    @Override
    public String toString() {
        // Prints the bare registry key, where the game prints Block{key}.
        return String.valueOf(ForgeRegistries.BLOCKS.getKey(this));
    }
}
