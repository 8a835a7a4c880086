/*
 * Checks that a dispenser turns each of the four particle items into its matching entity, for all
 * six facings, and that each item's createProjectile refuses a null argument with
 * IllegalStateException. TestWorld.load runs once before any test. Each dispense gets its own
 * level from level(0.3), and the test reads the first entity in it as the fired particle.
 */
package com.solmevia.FeynmanCraft.core.items;

import static com.solmevia.FeynmanCraft.TestWorld.level;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import com.solmevia.FeynmanCraft.TestWorld;
import com.solmevia.FeynmanCraft.core.entity.ElectronEntity;
import com.solmevia.FeynmanCraft.core.entity.HiggsEntity;
import com.solmevia.FeynmanCraft.core.entity.PhotonEntity;
import com.solmevia.FeynmanCraft.core.entity.PositronEntity;
import com.solmevia.FeynmanCraft.core.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ParticleItemTest {
    @BeforeAll
    static void load() {
        TestWorld.load();
    }

    @Test
    void dispensersFireEachParticleItemAlongTheirFacing() {
        List<Item> items = List.of(ModItems.ELECTRON_ITEM.get(), ModItems.POSITRON_ITEM.get(), ModItems.PHOTON_ITEM.get(), ModItems.HIGGS_ITEM.get());
        List<Class<?>> particles = List.of(ElectronEntity.class, PositronEntity.class, PhotonEntity.class, HiggsEntity.class);
        BlockPos pos = new BlockPos(2, 10, 2);
        // Six facings times four items gives 24 dispenses, each checked on its own.
        for (Direction facing : Direction.values()) {
            for (int i = 0; i < items.size(); i++) {
                ServerLevel level = level(0.3);
                level.setBlock(pos, Blocks.DISPENSER.defaultBlockState().setValue(DispenserBlock.f_52659_, facing));
                // The stack holds two, so the expected count of one shows that each shot uses
                // exactly one item.
                ItemStack stack = new ItemStack(items.get(i), 2);
                assertEquals(1, Blocks.DISPENSER.dispense(level, pos, stack).m_41613_());
                Entity particle = level.getEntities().get(0);
                // The class must match exactly, so a subclass of the expected entity would fail.
                assertEquals(particles.get(i), particle.getClass());
                Vec3 at = particle.m_20182_();
                Vec3 v = particle.m_20184_();
                // The particle starts at the block's centre pushed 0.7 along the facing, e.g. EAST
                // gives (2.5 + 0.7, 10.5, 2.5) = (3.2, 10.5, 2.5).
                assertEquals(List.of(2.5 + 0.7 * facing.m_122429_(), 10.5 + 0.7 * facing.m_122430_(), 2.5 + 0.7 * facing.m_122431_()), List.of(at.f_82479_, at.f_82480_, at.f_82481_));
                // The velocity is the facing's unit step, e.g. DOWN gives (0, -1, 0), so every
                // particle leaves at speed 1.
                assertEquals(List.of((double) facing.m_122429_(), (double) facing.m_122430_(), (double) facing.m_122431_()), List.of(v.f_82479_, v.f_82480_, v.f_82481_));
            }
        }
    }

    @Test
    void aNullArgumentIsRefused() {
        ServerLevel level = level(0.3);
        ItemStack stack = new ItemStack(ModItems.ELECTRON_ITEM.get(), 1);
        // Each item is tried with a different null argument (level, position or direction), so
        // every item is not checked against every null.
        assertThrows(IllegalStateException.class, () -> ((ElectronItem) ModItems.ELECTRON_ITEM.get()).createProjectile(null, Vec3.ZERO, stack, Direction.UP));
        assertThrows(IllegalStateException.class, () -> ((PositronItem) ModItems.POSITRON_ITEM.get()).createProjectile(level, null, stack, Direction.UP));
        assertThrows(IllegalStateException.class, () -> ((PhotonItem) ModItems.PHOTON_ITEM.get()).createProjectile(level, Vec3.ZERO, stack, null));
        assertThrows(IllegalStateException.class, () -> ((HiggsItem) ModItems.HIGGS_ITEM.get()).createProjectile(null, Vec3.ZERO, stack, Direction.UP));
    }
}
