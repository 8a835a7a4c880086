/*
 * Declares the mod's blocks, their block items and one block entity type as deferred registry
 * entries in the "feynmancraft" namespace. Each block's BlockItem goes into ModItems.ITEMS, so
 * block and item registration span two registers. The suppliers run only when Forge fires its
 * registry events, which happens after register has attached the registers to the mod event bus.
 */
package com.solmevia.FeynmanCraft.core.init;

import com.solmevia.FeynmanCraft.core.block.AcceleratorBlock;
import com.solmevia.FeynmanCraft.core.block.AnnihilatorBombBlock;
import com.solmevia.FeynmanCraft.core.block.AntipoleBlock;
import com.solmevia.FeynmanCraft.core.block.DetectorBlock;
import com.solmevia.FeynmanCraft.core.block.DipoleBlock;
import com.solmevia.FeynmanCraft.core.entity.DetectorBlockEntity;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    /**
     * Eaccel and turnloss are public and not final, so their 0.1 defaults are shared mutable state
     * that any class can reassign at run time.
     */
    public static double Eaccel = 0.1 ;
    public static double turnloss = 0.1 ;
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "feynmancraft");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "feynmancraft");

    //blocks
    public static final RegistryObject<Block> DETECTOR_BLOCK = BLOCKS.register("detector", DetectorBlock::new);
    /**
     * The supplier calls DETECTOR_BLOCK.get() only when items are registered, and Forge registers
     * blocks before items, so the block exists by then; calling get() directly in the initializer
     * would fail.
     */
    public static final RegistryObject<Item> DETECTOR_BLOCK_ITEM = ModItems.ITEMS.register("detector", () -> new BlockItem(DETECTOR_BLOCK.get(), new Item.Properties()));
    /**
     * The block entity type is bound to DETECTOR_BLOCK alone, and it resolves that block lazily
     * inside the supplier as well.
     */
    public static final RegistryObject<BlockEntityType<DetectorBlockEntity>> DETECTOR_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("detector", () ->
                    BlockEntityType.Builder.m_155273_(DetectorBlockEntity::new, DETECTOR_BLOCK.get()).m_58966_(null));

    public static final RegistryObject<Block> ACCELERATOR_BLOCK = BLOCKS.register("accelblock", AcceleratorBlock::new);
    public static final RegistryObject<Item> ACCELERATOR_BLOCK_ITEM = ModItems.ITEMS.register("accelblock", () -> new BlockItem(ACCELERATOR_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Block> ANNIHILATOR_BOMB = BLOCKS.register("annihilatorbomb", AnnihilatorBombBlock::new);
    public static final RegistryObject<Item> ANNIHILATOR_BOMB_ITEM = ModItems.ITEMS.register("annihilatorbomb", () -> new BlockItem(ANNIHILATOR_BOMB.get(), new Item.Properties()));

    public static final RegistryObject<Block> DIPOLE_BLOCK = BLOCKS.register("dipole", DipoleBlock::new);
    public static final RegistryObject<Item> DIPOLE_BLOCK_ITEM = ModItems.ITEMS.register("dipole", () -> new BlockItem(DIPOLE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Block> ANTIPOLE_BLOCK = BLOCKS.register("antipole", AntipoleBlock::new);
    public static final RegistryObject<Item> ANTIPOLE_BLOCK_ITEM = ModItems.ITEMS.register("antipole", () -> new BlockItem(ANTIPOLE_BLOCK.get(), new Item.Properties()));

    /**
     * This attaches only BLOCKS and BLOCK_ENTITIES, so the block items above take effect only once
     * ModItems.ITEMS is attached too, and only if this class has already been loaded by then.
     */
    public static void register(IEventBus eventBus){
        BLOCKS.register(eventBus);
        BLOCK_ENTITIES.register(eventBus);
    }

}
