/*
 * Loads the mod's registrations, then prints each registry's keys, the creative tab's title, icon
 * and entries, each block's render layer and each entity type's texture. It then fires particles
 * from a dispenser into a detector in a ServerLevel and prints the detector's slots. Every later
 * step reads registries filled by FMLModContainer.load, so that call must come first. One level,
 * drawing its values from Random(1), serves both the texture lookup and the dispenser run, so its
 * output repeats from run to run.
 */
package com.solmevia.FeynmanCraft.example;

import java.util.Random;

import com.solmevia.FeynmanCraft.FeynmanCraft;
import com.solmevia.FeynmanCraft.core.entity.DetectorBlockEntity;
import com.solmevia.FeynmanCraft.core.init.ModBlocks;
import com.solmevia.FeynmanCraft.core.init.ModCreativeModeTab;
import com.solmevia.FeynmanCraft.core.init.ModItems;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Loads the mod through the loader stand-in and prints what the game would show of it, then fires
 * electrons from a dispenser into a detector.
 */
public class Example {
    public static void main(String[] args) {
        // Must run first, because the registry loops and ModCreativeModeTab.FEYNMAN_TAB below read
        // what this call registers.
        FMLModContainer.load(FeynmanCraft.class);
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            System.out.println(registry.getRegistryKey().location() + ": " + registry.getKeys());
        }

        CreativeModeTab tab = ModCreativeModeTab.FEYNMAN_TAB.get();
        System.out.println("tab " + tab.getTitle().key() + ", icon " + tab.getIcon() + ", entries " + tab.getDisplayItems());

        for (Block block : ForgeRegistries.BLOCKS.getValues()) {
            System.out.println("layer of " + block + ": " + ItemBlockRenderTypes.getRenderLayer(block));
        }

        // The fixed seed of 1 makes every value the level draws the same on each run.
        ServerLevel level = new ServerLevel(new Random(1)::nextDouble);
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
            System.out.println("texture of " + ForgeRegistries.ENTITY_TYPES.getKey(type) + ": " + texture(type, level));
        }

        // A dispenser facing south, a detector four blocks on; three electrons fired a tick apart.
        BlockPos dispenser = new BlockPos(0, 0, 0);
        BlockPos detector = new BlockPos(0, 0, 4);
        // Facing south points the dispenser along +z, toward the detector at z = 4.
        level.setBlock(dispenser, Blocks.DISPENSER.defaultBlockState().setValue(DispenserBlock.f_52659_, Direction.SOUTH));
        level.setBlock(detector, ModBlocks.DETECTOR_BLOCK.get().defaultBlockState());
        ItemStack electrons = new ItemStack(ModItems.ELECTRON_ITEM.get(), 3);
        // The loop ends only when m_41619_ reports true for the stack, so it relies on each
        // dispense taking from it.
        while (!electrons.m_41619_()) {
            Blocks.DISPENSER.dispense(level, dispenser, electrons);
            level.tick();
        }
        // Up to 20 more ticks give particles still in flight time to reach the detector, stopping
        // early once the level holds no entities.
        for (int tick = 0; tick < 20 && !level.getEntities().isEmpty(); tick++) level.tick();
        DetectorBlockEntity slots = (DetectorBlockEntity) level.m_7702_(detector);
        StringBuilder contents = new StringBuilder();
        // Each slot's stack is appended in slot order, after a space.
        for (int slot = 0; slot < slots.m_6643_(); slot++) contents.append(' ').append(slots.m_8020_(slot));
        System.out.println("detector slots:" + contents);
    }

    /**
     * The type parameter T ties the renderer and the created entity to one EntityType, which a
     * wildcard type at the call site could not do.
     */
    private static <T extends Entity> ResourceLocation texture(EntityType<T> type, Level level) {
        return EntityRenderers.create(type).m_5478_(type.create(level));
    }
}
