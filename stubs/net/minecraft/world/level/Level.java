// Stand-in for the game's Level, not the game's code: the blocks, block entities and entities of one world.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements BlockGetter {
    public final boolean f_46443_;
    public final RandomSource f_46441_;
    /** Each sound played and each explosion, in order, for a run to read. */
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    protected Level(boolean clientSide, RandomSource random) {
        this.f_46443_ = clientSide;
        this.f_46441_ = random;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * Places a block as the game does: the old block's m_6810_, a new block entity where the
     * block has one, then m_6861_ of the six neighbours.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        BlockState old = getBlockState(pos);
        blocks.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (!old.m_60713_(state.m_60734_()) && state.m_60734_() instanceof BaseEntityBlock block) {
            addBlockEntity(block.m_142194_(pos, state), pos);
        }
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.relative(direction);
            BlockState neighbourState = getBlockState(neighbour);
            neighbourState.m_60734_().m_6861_(neighbourState, this, neighbour, state.m_60734_(), pos, false);
        }
    }

    public boolean m_7471_(BlockPos pos, boolean moved) {
        setBlock(pos, Blocks.AIR.defaultBlockState());
        // This always answers true and always leaves air, while the game's leaves the fluid's
        // block and answers whether the block changed.
        return true;
    }

    /** True when a redstone block stands on one of the six sides. */
    public boolean m_276867_(BlockPos pos) {
        for (Direction direction : Direction.values()) {
            // Only a redstone block counts here, while the game's counts a signal from any source.
            if (getBlockState(pos.relative(direction)).m_60713_(Blocks.REDSTONE_BLOCK)) return true;
        }
        return false;
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos);
    }

    /** Saves the block entity at pos and loads a new one from that save in its place, as reloading the world does. */
    public BlockEntity reloadBlockEntity(BlockPos pos) {
        BlockState state = getBlockState(pos);
        BlockEntity loaded = ((BaseEntityBlock) state.m_60734_()).m_142194_(pos, state);
        loaded.m_142466_(blockEntities.get(pos).saveWithoutMetadata());
        return addBlockEntity(loaded, pos);
    }

    private BlockEntity addBlockEntity(BlockEntity blockEntity, BlockPos pos) {
        blockEntity.setLevel(this);
        blockEntities.put(pos, blockEntity);
        return blockEntity;
    }

    /** The entity joins the level; it is ticked from the next tick on. */
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    /** Ticks every entity that was in the level when the tick began; removed ones leave. */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.m_213877_()) entity.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, pos));
    }

    public Explosion m_255391_(Entity source, double x, double y, double z, float power, boolean fire, ExplosionInteraction interaction) {
        // The explosion is only recorded here; the game's breaks blocks and hurts entities.
        Explosion explosion = new Explosion(new Vec3(x, y, z), power, fire, interaction);
        explosions.add(explosion);
        return explosion;
    }

    /** Tells comparators beside it that a container's contents changed; there are none here. */
    public void m_46717_(BlockPos pos, Block block) {
    }

    public enum ExplosionInteraction {
        BLOCK
    }

    public record PlayedSound(SoundEvent sound, BlockPos pos) {}

    public record Explosion(Vec3 centre, float power, boolean fire, ExplosionInteraction interaction) {}
}
