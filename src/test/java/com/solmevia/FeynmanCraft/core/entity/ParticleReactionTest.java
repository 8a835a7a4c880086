package com.solmevia.FeynmanCraft.core.entity;

import static com.solmevia.FeynmanCraft.TestWorld.describe;
import static com.solmevia.FeynmanCraft.TestWorld.level;
import static com.solmevia.FeynmanCraft.TestWorld.particles;
import static com.solmevia.FeynmanCraft.TestWorld.spawn;
import static com.solmevia.FeynmanCraft.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.solmevia.FeynmanCraft.TestWorld;
import com.solmevia.FeynmanCraft.core.init.ModEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ParticleReactionTest {
    @BeforeAll
    static void load() {
        TestWorld.load();
    }

    /** What is left after a particle of type a flies into a resting one of type b, the two originals marked "old". */
    private static List<String> collide(double roll, EntityType<? extends ParticleEntity> a, double energyA, EntityType<? extends ParticleEntity> b, double energyB) {
        // The first roll decides the reaction; 0.9, then 0.2 repeated, serve any later rolls.
        ServerLevel level = level(roll, 0.9, 0.2);
        ParticleEntity first = spawn(a, level, energyA, 0.5, 10.5, 0.5, 1, 0, 0);
        // The first moves one block a tick along x toward the second, resting at x = 2, so they
        // meet within the single tick.
        ParticleEntity second = spawn(b, level, energyB, 2, 10.5, 0.5, 0, 0, 0);
        level.tick();
        // "old" marks an original still in the level, so two old entries mean no reaction took
        // place.
        return level.getEntities().stream().filter(e -> !e.m_213877_()).map(e -> (e == first || e == second ? "old " : "") + describe(e)).sorted().toList();
    }

    @Test
    void particlesThatMeetInFlightReact() {
        ServerLevel level = level(0.7, 0.9, 0.2);
        // Closing at one block a tick from 4 apart, they are still 1 apart after three ticks and
        // meet on the fourth.
        spawn(ModEntities.ELECTRON.get(), level, 1, 0.5, 10.5, 0.5, 0.5, 0, 0);
        spawn(ModEntities.POSITRON.get(), level, 1, 4.5, 10.5, 0.5, -0.5, 0, 0);
        tick(level, 3);
        assertEquals(List.of("Electron 1.0", "Positron 1.0"), particles(level));
        tick(level, 1);
        // 1/s < roll < 2/s: annihilation into two photons, made with their registered type.
        assertEquals(List.of("Photon 1.0", "Photon 1.0"), particles(level));
        for (Entity photon : level.getEntities()) assertEquals(ModEntities.PHOTON.get(), photon.getType());
    }

    @Test
    void electronReactions() {
        EntityType<ElectronEntity> electron = ModEntities.ELECTRON.get();
        // Scattering below 2/s, nothing above it.
        assertEquals(List.of("Electron 1.0", "Electron 2.0"), collide(0.6, electron, 1, electron, 2));
        assertEquals(List.of("old Electron 1.0", "old Electron 2.0"), collide(0.7, electron, 1, electron, 2));
        // At s = HiggsMass the pair always forms a Higgs carrying both energies.
        assertEquals(List.of("Higgs 30.0"), collide(0.99, electron, 10, ModEntities.POSITRON.get(), 20));
        // Below 1/s a new pair, the energies exchanged.
        assertEquals(List.of("Electron 3.0", "Positron 1.0"), collide(0.1, electron, 1, ModEntities.POSITRON.get(), 3));
        // Compton-like exchange with a photon, and scattering off a Higgs.
        assertEquals(List.of("Electron 3.0", "Photon 1.0"), collide(0.4, electron, 1, ModEntities.PHOTON.get(), 3));
        assertEquals(List.of("Electron 30.0", "Higgs 1.0"), collide(0.9, electron, 1, ModEntities.HIGGS.get(), 30));
    }

    @Test
    void positronMeetingAnElectronFollowsTheElectronsRule() {
        EntityType<PositronEntity> positron = ModEntities.POSITRON.get();
        EntityType<ElectronEntity> electron = ModEntities.ELECTRON.get();
        // s = 4: a new pair below 1/s, two photons between 1/s and 2/s, nothing above.
        assertEquals(List.of("Electron 1.0", "Positron 3.0"), collide(0.1, positron, 1, electron, 3));
        // 0.3 lies between 1/4 and 2/4.
        assertEquals(List.of("Photon 1.0", "Photon 3.0"), collide(0.3, positron, 1, electron, 3));
        assertEquals(List.of("old Electron 3.0", "old Positron 1.0"), collide(0.6, positron, 1, electron, 3));
        assertEquals(List.of("Higgs 30.0"), collide(0.99, positron, 15, electron, 15));
    }

    @Test
    void photonReactions() {
        EntityType<PhotonEntity> photon = ModEntities.PHOTON.get();
        // Pair production needs s above 2; at s = HiggsMass two photons may form a Higgs instead.
        assertEquals(List.of("Electron 3.0", "Positron 1.0"), collide(0.4, photon, 1, photon, 3));
        // s = 2 is not above 2, so no pair is produced.
        assertEquals(List.of("old Photon 0.5", "old Photon 1.5"), collide(0.4, photon, 0.5, photon, 1.5));
        assertEquals(List.of("Higgs 30.0"), collide(0.5, photon, 10, photon, 20));
        assertEquals(List.of("Electron 1.0", "Photon 3.0"), collide(0.4, photon, 1, ModEntities.ELECTRON.get(), 3));
    }

    @Test
    void higgsScattersLeptonsBelowHiggsMassOverS() {
        EntityType<HiggsEntity> higgs = ModEntities.HIGGS.get();
        // s = 42: 30/42 ≈ 0.714 is above 0.6, so they scatter and exchange energies. s = 60 gives
        // 0.5, below 0.6, so nothing happens.
        assertEquals(List.of("Higgs 2.0", "Positron 40.0"), collide(0.6, higgs, 40, ModEntities.POSITRON.get(), 2));
        assertEquals(List.of("old Higgs 40.0", "old Positron 20.0"), collide(0.6, higgs, 40, ModEntities.POSITRON.get(), 20));
    }

    @Test
    void higgsDecaysIntoTwoBackToBackPhotonsAtTheEndOfItsLifetime() {
        ServerLevel level = level(0.9, 0.2, 0.3);
        // LifetimeUpdate is called by hand after spawning; at energy 30 the Higgs survives seven
        // ticks and decays on the eighth.
        spawn(ModEntities.HIGGS.get(), level, 30, 0.5, 10.5, 0.5, 0, 0, 0).LifetimeUpdate();
        tick(level, 7);
        assertEquals(List.of("Higgs 30.0"), particles(level));
        tick(level, 1);
        assertEquals(List.of("Photon 15.0", "Photon 15.0"), particles(level));
        Vec3 v1 = level.getEntities().get(0).m_20184_();
        Vec3 v2 = level.getEntities().get(1).m_20184_();
        // Each photon moves 0.5 a tick, with x and z opposite; y is not compared.
        assertEquals(0.5, Math.sqrt(v1.f_82479_ * v1.f_82479_ + v1.f_82480_ * v1.f_82480_ + v1.f_82481_ * v1.f_82481_), 1e-9);
        assertEquals(-v1.f_82479_, v2.f_82479_);
        assertEquals(-v1.f_82481_, v2.f_82481_);
    }

    @Test
    void higgsLifetimeShortensAwayFromItsMass() {
        ServerLevel level = level(0.9, 0.2, 0.3);
        // Just over 1.766 off the mass the lifetime is just under 4: alive after three ticks, gone on the fourth.
        HiggsEntity higgs = spawn(ModEntities.HIGGS.get(), level, 30 + 1.5 * Math.sqrt(2 * Math.log(2)) + 1e-9, 0.5, 10.5, 0.5, 0, 0, 0);
        higgs.LifetimeUpdate();
        tick(level, 3);
        assertFalse(higgs.m_213877_());
        tick(level, 1);
        assertTrue(higgs.m_213877_());
    }
}
