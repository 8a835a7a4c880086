/*
 * Bootstraps the mod. The constructor attaches the entity, item, block, block-entity and
 * creative-tab registers to the mod event bus, subscribes this instance to the global Forge bus,
 * and adds two listeners: one for renderer registration and one for client setup. Client setup
 * then assigns render layers to the five custom blocks.
 */
package com.solmevia.FeynmanCraft;

import com.solmevia.FeynmanCraft.core.client.ClientModEvents;
import com.solmevia.FeynmanCraft.core.init.ModBlocks;
import com.solmevia.FeynmanCraft.core.init.ModCreativeModeTab;
import com.solmevia.FeynmanCraft.core.init.ModEntities;
import com.solmevia.FeynmanCraft.core.init.ModItems;
import com.mojang.logging.LogUtils;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(FeynmanCraft.MODID)
public class FeynmanCraft {
    public static final String MODID = "feynmancraft";
    public static final Logger LOGGER = LogUtils.getLogger();

    public FeynmanCraft(FMLJavaModLoadingContext context) {
        // The bus is taken from the static FMLJavaModLoadingContext.get(), not from the context
        // parameter.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // The registers must be attached during construction, because registration events fire
        // after the constructor returns.
        ModEntities.ENTITIES.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlocks.BLOCK_ENTITIES.register(modEventBus);
        ModCreativeModeTab.TABS.register(modEventBus);

        MinecraftForge.EVENT_BUS.register(this);

        modEventBus.addListener(ClientModEvents::registerRenderers);
        modEventBus.addListener(this::onClientSetup);
    }

    private void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the layer calls to the main thread because setup events can run in
        // parallel. The detector and the bomb share one layer, and the accelerator, dipole and
        // antipole share the other.
        event.enqueueWork(() -> {
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.DETECTOR_BLOCK.get(), RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.ANNIHILATOR_BOMB.get(), RenderType.m_110466_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.ACCELERATOR_BLOCK.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.DIPOLE_BLOCK.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.ANTIPOLE_BLOCK.get(), RenderType.m_110463_());
        });
    }
}
