package com.solmevia.FeynmanCraft;

import java.util.List;

import com.solmevia.FeynmanCraft.core.entity.ParticleEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;

/** The mod loaded once, as the game loads it, and levels to run it in. */
public final class TestWorld {
    public static void load() {
        // Called once per class by some tests and once per test by others, so it runs more than
        // once in a test run.
        FMLModContainer.load(FeynmanCraft.class);
    }

    /** A server level whose rolls are the values given, the last one repeated. */
    public static ServerLevel level(double... rolls) {
        // A one-element array lets the lambda advance the index. level(0.3, 0.9) yields 0.3, 0.9,
        // 0.9, ...; with no rolls the index is -1 and the first roll throws.
        int[] next = {0};
        return new ServerLevel(() -> rolls[Math.min(next[0]++, rolls.length - 1)]);
    }

    /** A particle of the registered type put in the level at x, y, z, moving dx, dy, dz a tick. */
    public static <T extends ParticleEntity> T spawn(EntityType<T> type, Level level, double energy, double x, double y, double z, double dx, double dy, double dz) {
        T particle = type.create(level);
        particle.m_6034_(x, y, z);
        particle.m_20334_(dx, dy, dz);
        // Set before the particle is added, so the level never holds it with another energy.
        particle.setEnergy(energy);
        level.m_7967_(particle);
        return particle;
    }

    public static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    /** The particles left in the level, as "Photon 1.0", sorted. */
    public static List<String> particles(Level level) {
        // Removed entities and non-particles are left out; sorting makes the result independent of
        // spawn order.
        return level.getEntities().stream().filter(e -> !e.m_213877_() && e instanceof ParticleEntity).map(TestWorld::describe).sorted().toList();
    }

    public static String describe(Entity particle) {
        // ElectronEntity with energy 2 reads "Electron 2.0". Anything that is not a ParticleEntity
        // throws ClassCastException.
        return particle.getClass().getSimpleName().replace("Entity", "") + " " + ((ParticleEntity) particle).getEnergy();
    }

    /** Puts a redstone block under pos. */
    public static void power(Level level, BlockPos pos) {
        level.setBlock(pos.relative(Direction.DOWN), Blocks.REDSTONE_BLOCK.defaultBlockState());
    }
}
