/*
 * Checks the detector block and its container through the level: using it opens a one-row chest
 * menu, slots give up and take stacks with a cap of 64, use is limited to eight blocks, and slots
 * survive a save and load and drop when the block is broken. A new instance, and so a new level,
 * is built for each test method. The constructor loads the mod and puts 10 electrons in slot 0 and
 * 3 photons in slot 4.
 */
package com.solmevia.FeynmanCraft.core.block;

import static com.solmevia.FeynmanCraft.TestWorld.level;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.solmevia.FeynmanCraft.TestWorld;
import com.solmevia.FeynmanCraft.core.entity.DetectorBlockEntity;
import com.solmevia.FeynmanCraft.core.init.ModBlocks;
import com.solmevia.FeynmanCraft.core.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DetectorBlockTest {
    private static final BlockPos POS = new BlockPos(0, 10, 0);

    private final ServerLevel level = level(0.3);
    private final DetectorBlockEntity detector;

    DetectorBlockTest() {
        TestWorld.load();
        level.setBlock(POS, ModBlocks.DETECTOR_BLOCK.get().defaultBlockState());
        // The block entity is there as soon as the block is set, so it is read straight from the
        // level.
        detector = (DetectorBlockEntity) level.m_7702_(POS);
        detector.m_6836_(0, new ItemStack(ModItems.ELECTRON_ITEM.get(), 10));
        detector.m_6836_(4, new ItemStack(ModItems.PHOTON_ITEM.get(), 3));
    }

    @Test
    void usingTheDetectorOpensAOneRowChestMenuOverItsSlots() {
        ServerPlayer player = new ServerPlayer(level);
        BlockState state = level.getBlockState(POS);
        // The use call must return m_19078_(false) and leave the opened menu on
        // player.containerMenu.
        assertEquals(InteractionResult.m_19078_(false), state.m_60734_().m_6227_(state, level, POS, player, InteractionHand.MAIN_HAND, new BlockHitResult(POS)));
        ChestMenu menu = (ChestMenu) player.containerMenu;
        assertSame(MenuType.f_39957_, menu.menuType);
        assertEquals(1, menu.getRowCount());
        assertSame(detector, menu.getContainer());
        // One row of nine matches the detector's own slot count.
        assertEquals(9, menu.getContainer().m_6643_());
        assertEquals("container.yourmodid.particle_detector", player.menuTitle.key());
    }

    @Test
    void slotsGiveUpPartsAndWholeStacksAndClampWhatIsSet() {
        // Taking 4 from 10 leaves 6 in slot 0, while m_8016_ takes the whole stack out of slot 4.
        assertEquals("4 feynmancraft:electron", detector.m_7407_(0, 4).toString());
        assertEquals("6 feynmancraft:electron", detector.m_8020_(0).toString());
        assertEquals("3 feynmancraft:photon", detector.m_8016_(4).toString());
        assertTrue(detector.m_8020_(4).m_41619_());
        // Setting 100 stores 64: the slot caps what is set instead of refusing it.
        detector.m_6836_(2, new ItemStack(ModItems.HIGGS_ITEM.get(), 100));
        assertEquals("64 feynmancraft:higgs", detector.m_8020_(2).toString());
        detector.m_6211_();
        assertTrue(detector.m_7983_());
    }

    @Test
    void onlyAPlayerWithinEightBlocksOfADetectorStillThereMayUseIt() {
        ServerPlayer player = new ServerPlayer(level);
        // The detector's centre is at z = 0.5, so z = 8.4 is 7.9 blocks away and allowed, while z
        // = 8.6 is 8.1 away and refused.
        player.m_6034_(0.5, 10.5, 8.4);
        assertTrue(detector.m_6542_(player));
        player.m_6034_(0.5, 10.5, 8.6);
        assertFalse(detector.m_6542_(player));
        player.m_6034_(0.5, 10.5, 0.5);
        // Standing on the spot is not enough once the block is gone.
        level.m_7471_(POS, false);
        assertFalse(detector.m_6542_(player));
    }

    @Test
    void slotsSurviveASaveAndALoad() {
        // The reloaded entity must show both seeded stacks and keep slot 1 empty.
        DetectorBlockEntity loaded = (DetectorBlockEntity) level.reloadBlockEntity(POS);
        assertEquals("10 feynmancraft:electron", loaded.m_8020_(0).toString());
        assertEquals("3 feynmancraft:photon", loaded.m_8020_(4).toString());
        assertTrue(loaded.m_8020_(1).m_41619_());
    }

    @Test
    void breakingTheDetectorDropsItsStacks() {
        level.m_7471_(POS, false);
        // Each non-empty slot drops as one ItemEntity, in slot order, and the empty slots drop
        // nothing.
        assertEquals(List.of("10 feynmancraft:electron", "3 feynmancraft:photon"),
                level.getEntities().stream().map(e -> ((ItemEntity) e).getItem().toString()).toList());
        assertNull(level.m_7702_(POS));
    }
}
