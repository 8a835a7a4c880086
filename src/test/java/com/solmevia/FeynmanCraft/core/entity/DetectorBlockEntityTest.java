/*
 * Checks how the detector turns particles into items. A particle flying in is removed and counted.
 * The item count is energy over mass, or the energy itself for a massless photon. Items fill a
 * matching stack before an empty slot, and what does not fit in the nine slots is lost with a
 * sound. Each test gets a new level rolling 0.3, with a detector at z = 4.
 */
package com.solmevia.FeynmanCraft.core.entity;

import static com.solmevia.FeynmanCraft.TestWorld.level;
import static com.solmevia.FeynmanCraft.TestWorld.spawn;
import static com.solmevia.FeynmanCraft.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.solmevia.FeynmanCraft.TestWorld;
import com.solmevia.FeynmanCraft.core.init.ModBlocks;
import com.solmevia.FeynmanCraft.core.init.ModEntities;
import com.solmevia.FeynmanCraft.core.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class DetectorBlockEntityTest {
    private static final BlockPos DETECTOR = new BlockPos(0, 10, 4);

    private final ServerLevel level = level(0.3);
    private final DetectorBlockEntity detector;

    DetectorBlockEntityTest() {
        TestWorld.load();
        level.setBlock(DETECTOR, ModBlocks.DETECTOR_BLOCK.get().defaultBlockState());
        detector = (DetectorBlockEntity) level.m_7702_(DETECTOR);
    }

    private List<String> slots() {
        List<String> slots = new ArrayList<>();
        for (int i = 0; i < detector.m_6643_(); i++) slots.add(detector.m_8020_(i).toString());
        return slots;
    }

    private void detect(EntityType<? extends ParticleEntity> type, double energy) {
        // Calls handleParticleCollision directly, skipping the flight, for a particle spawned at z
        // = 0.5.
        detector.handleParticleCollision(spawn(type, level, energy, 0.5, 10.5, 0.5, 0, 0, 1));
    }

    @Test
    void aParticleFlyingIntoTheDetectorBecomesItems() {
        ParticleEntity electron = spawn(ModEntities.ELECTRON.get(), level, 3.7, 0.5, 10.5, 0.5, 0, 0, 1);
        // After three ticks the electron is at z = 3.5, still short of the block, and the fourth
        // tick brings it in.
        tick(level, 3);
        assertTrue(detector.m_7983_());
        tick(level, 1);
        assertTrue(electron.m_213877_());
        assertTrue(level.getEntities().isEmpty());
        // Energy 3.7 over a mass of 1 gives 3 items, with the fraction dropped.
        assertEquals("3 feynmancraft:electron", detector.m_8020_(0).toString());
    }

    @Test
    void itemsCountEnergyOverMassOrEnergyWhenMassless() {
        detect(ModEntities.ELECTRON.get(), 1.9);
        detect(ModEntities.POSITRON.get(), 0.9);
        detect(ModEntities.PHOTON.get(), 4.8);
        detect(ModEntities.HIGGS.get(), 75);
        // Electron 1.9 gives 1 and positron 0.9 gives none, so nothing is written for it. Photon
        // 4.8 gives 4, having no mass. Higgs 75 gives 2, as 75 / 30 = 2.5.
        assertEquals(List.of("1 feynmancraft:electron", "4 feynmancraft:photon", "2 feynmancraft:higgs", "empty", "empty", "empty", "empty", "empty", "empty"), slots());
    }

    @Test
    void itemsFillMatchingStacksFirstThenEmptySlotsAndTheRestIsLost() {
        detector.m_6836_(1, new ItemStack(ModItems.ELECTRON_ITEM.get(), 60));
        detect(ModEntities.ELECTRON.get(), 10);
        // Ten electrons first top up slot 1 from 60 to 64, and the remaining 6 go into empty slot
        // 0.
        assertEquals(List.of("6 feynmancraft:electron", "64 feynmancraft:electron"), slots().subList(0, 2));
        detect(ModEntities.PHOTON.get(), 7 * 64);
        // 448 photons make seven stacks of 64 in slots 2 to 8, so all nine slots are now full.
        assertEquals(List.of("64 feynmancraft:photon", "64 feynmancraft:photon"), slots().subList(7, 9));
        assertEquals(List.of(), level.sounds);
        // With every slot full, 60 electrons top slot 0 from 6 to 64, and the 2 left over are
        // lost, playing one sound at the detector.
        detect(ModEntities.ELECTRON.get(), 60);
        assertEquals(List.of(new Level.PlayedSound(SoundEvents.f_12019_, DETECTOR)), level.sounds);
        assertEquals("64 feynmancraft:electron", slots().get(0));
    }
}
