/*
 * Checks the beam blocks a particle passes through. The accelerator adds ModBlocks.Eaccel for each
 * tick a charged particle is inside a powered block. The dipole and antipole turn electrons and
 * positrons a quarter turn in opposite directions, shedding a photon when the energy exceeds the
 * mass. Power comes from a redstone block that TestWorld.power sets under each block. Each case
 * builds its own level with a fixed roll of 0.3 and sends particles south (+z) one block a tick.
 */
package com.solmevia.FeynmanCraft.core.block;

import static com.solmevia.FeynmanCraft.TestWorld.level;
import static com.solmevia.FeynmanCraft.TestWorld.power;
import static com.solmevia.FeynmanCraft.TestWorld.spawn;
import static com.solmevia.FeynmanCraft.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import com.solmevia.FeynmanCraft.TestWorld;
import com.solmevia.FeynmanCraft.core.entity.ParticleEntity;
import com.solmevia.FeynmanCraft.core.entity.PhotonEntity;
import com.solmevia.FeynmanCraft.core.init.ModBlocks;
import com.solmevia.FeynmanCraft.core.init.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BeamBlockTest {
    @BeforeAll
    static void load() {
        TestWorld.load();
    }

    /** Two blocks at x, 10, z = 3 and 4, with redstone under them if powered. */
    private static void line(ServerLevel level, Block block, int x, boolean powered) {
        // Filling z = 3 and 4 keeps a particle that starts at z = 0.5 and moves 1 a tick inside
        // the line for two ticks.
        for (int z = 3; z <= 4; z++) {
            level.setBlock(new BlockPos(x, 10, z), block.defaultBlockState());
            if (powered) power(level, new BlockPos(x, 10, z));
        }
    }

    @Test
    void poweredAcceleratorAddsEaccelEveryTickAChargedParticleIsInside() {
        ServerLevel level = level(0.3);
        line(level, ModBlocks.ACCELERATOR_BLOCK.get(), 0, true);
        line(level, ModBlocks.ACCELERATOR_BLOCK.get(), 3, false);
        // Lines at x = 0, 3 and 6 keep the three particles apart, and the x = 3 line is left
        // unpowered.
        line(level, ModBlocks.ACCELERATOR_BLOCK.get(), 6, true);
        ParticleEntity electron = spawn(ModEntities.ELECTRON.get(), level, 1, 0.5, 10.5, 0.5, 0, 0, 1);
        ParticleEntity positron = spawn(ModEntities.POSITRON.get(), level, 1, 3.5, 10.5, 0.5, 0, 0, 1);
        ParticleEntity photon = spawn(ModEntities.PHOTON.get(), level, 1, 6.5, 10.5, 0.5, 0, 0, 1);
        tick(level, 6);
        // Two ticks in powered blocks give two boosts, 1 + 2 * Eaccel. The positron's line is
        // unpowered and the photon is uncharged, so both keep 1.
        assertEquals(1 + 2 * ModBlocks.Eaccel, electron.getEnergy(), 1e-9);
        assertEquals(1, positron.getEnergy());
        assertEquals(1, photon.getEnergy());
        // Six ticks of 1 from z = 0.5 end at z = 6.5, so acceleration changes the energy but not
        // the step.
        assertEquals(6.5, electron.m_20189_());
    }

    @Test
    void poweredDipoleTurnsAnElectronAndRadiatesAPhoton() {
        ServerLevel level = level(0.3);
        BlockPos dipole = new BlockPos(0, 10, 3);
        level.setBlock(dipole, ModBlocks.DIPOLE_BLOCK.get().defaultBlockState());
        power(level, dipole);
        spawn(ModEntities.ELECTRON.get(), level, 3, 0.5, 10.5, 0.5, 0, 0, 1);
        // After four ticks the electron has turned east at z = 3.5, and the photon it shed keeps
        // going south.
        tick(level, 4);
        // The electron turns a quarter turn with E - dE; a photon of dE = turnloss * (E/m - 1) goes on ahead.
        assertEquals(List.of("ElectronEntity (1.5, 10.5, 3.5) (1.0, 0.0, -0.0)", "PhotonEntity (0.5, 10.5, 4.5) (0.0, 0.0, 1.0)"),
                level.getEntities().stream().map(e -> e.getClass().getSimpleName() + " " + e.m_20182_() + " " + e.m_20184_()).sorted().toList());
        for (Entity particle : level.getEntities()) {
            // With E = 3 and m = 1, a photon of 0.2 means turnloss * (3 - 1) = 0.2, i.e. turnloss
            // = 0.1, and the electron keeps 3 - 0.2 = 2.8.
            assertEquals(particle instanceof PhotonEntity ? 0.2 : 2.8, ((ParticleEntity) particle).getEnergy(), 1e-9);
        }
    }

    /** The x velocity of what a particle moving south leaves behind, inside the block. */
    private static List<String> turn(Block block, boolean powered, EntityType<? extends ParticleEntity> type, double energy) {
        // A fresh level for each call leaves no entities from earlier calls behind.
        ServerLevel level = level(0.3);
        BlockPos pos = new BlockPos(0, 10, 0);
        level.setBlock(pos, block.defaultBlockState());
        if (powered) power(level, pos);
        // The particle starts at the block's centre, already inside it, so a single tick is enough
        // for the block to act.
        spawn(type, level, energy, 0.5, 10.5, 0.5, 0, 0, 1);
        level.tick();
        // Only the x velocity is reported: 1.0 means a turn east, -1.0 a turn west, and 0.0
        // straight on.
        return level.getEntities().stream().map(e -> e.getClass().getSimpleName() + " " + e.m_20184_().f_82479_).sorted().toList();
    }

    @Test
    void magnetsTurnElectronsAndPositronsOppositeWays() {
        Block dipole = ModBlocks.DIPOLE_BLOCK.get();
        Block antipole = ModBlocks.ANTIPOLE_BLOCK.get();
        EntityType<? extends ParticleEntity> electron = ModEntities.ELECTRON.get();
        EntityType<? extends ParticleEntity> positron = ModEntities.POSITRON.get();
        // At E = m nothing is radiated.
        assertEquals(List.of("ElectronEntity 1.0"), turn(dipole, true, electron, 1));
        assertEquals(List.of("PositronEntity -1.0"), turn(dipole, true, positron, 1));
        assertEquals(List.of("ElectronEntity -1.0"), turn(antipole, true, electron, 1));
        assertEquals(List.of("PositronEntity 1.0"), turn(antipole, true, positron, 1));
        // At E = 5 the turning electron also sheds a photon, and that photon keeps heading south
        // with an x velocity of 0.
        assertEquals(List.of("ElectronEntity -1.0", "PhotonEntity 0.0"), turn(antipole, true, electron, 5));
        // Unpowered, or a photon: it flies on unchanged.
        assertEquals(List.of("ElectronEntity 0.0"), turn(dipole, false, electron, 5));
        // Even a powered antipole leaves the photon's path unchanged.
        assertEquals(List.of("PhotonEntity 0.0"), turn(antipole, true, ModEntities.PHOTON.get(), 5));
    }
}
