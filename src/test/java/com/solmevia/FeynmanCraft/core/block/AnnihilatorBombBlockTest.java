/*
 * Checks that the bomb responds to redstone. A detector placed beside the unpowered bomb records
 * no explosion. A redstone block set on top replaces the bomb with air and records a single
 * explosion. The mod is loaded inside the test itself.
 */
package com.solmevia.FeynmanCraft.core.block;

import static com.solmevia.FeynmanCraft.TestWorld.level;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import com.solmevia.FeynmanCraft.TestWorld;
import com.solmevia.FeynmanCraft.core.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class AnnihilatorBombBlockTest {
    @Test
    void aPoweredBombExplodesWhenANeighbourChangesAndAnUnpoweredOneDoesNot() {
        TestWorld.load();
        ServerLevel level = level(0.3);
        BlockPos bomb = new BlockPos(0, 10, 0);
        level.setBlock(bomb, ModBlocks.ANNIHILATOR_BOMB.get().defaultBlockState());
        // A neighbour change while unpowered must leave the explosion list empty.
        level.setBlock(new BlockPos(1, 10, 0), ModBlocks.DETECTOR_BLOCK.get().defaultBlockState());
        assertEquals(List.of(), level.explosions);
        level.setBlock(new BlockPos(0, 11, 0), Blocks.REDSTONE_BLOCK.defaultBlockState());
        assertEquals(Blocks.AIR, level.getBlockState(bomb).m_60734_());
        assertEquals(1, level.explosions.size());
        Level.Explosion explosion = level.explosions.get(0);
        // Centre (0.5, 10.5, 0.5) is the middle of the bomb's block, with power 25, no fire and
        // BLOCK interaction.
        assertEquals("(0.5, 10.5, 0.5) 25.0 false BLOCK", explosion.centre() + " " + explosion.power() + " " + explosion.fire() + " " + explosion.interaction());
    }
}
