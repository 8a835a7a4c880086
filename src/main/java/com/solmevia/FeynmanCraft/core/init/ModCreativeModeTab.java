/*
 * Registers a single creative-mode tab that lists the mod's particle items and blocks. A supplier
 * builds the tab lazily when Forge fills the tab registry, and TABS takes effect only once it is
 * attached to the mod event bus, which this class never does itself.
 */
package com.solmevia.FeynmanCraft.core.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTab {

    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "feynmancraft");

    public static final RegistryObject<CreativeModeTab> FEYNMAN_TAB = TABS.register("feynman_tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.my_tab"))
            .m_257737_(ModBlocks.ACCELERATOR_BLOCK_ITEM.get()::m_7968_)
            .m_257501_((displayParams, output) -> {
                // The entries are added in the order written: six from ModItems, then five from
                // ModBlocks.
                output.m_246326_(ModItems.ELECTRON_ITEM.get());
                output.m_246326_(ModItems.POSITRON_ITEM.get());
                output.m_246326_(ModItems.ELECTRON_ROD.get());
                output.m_246326_(ModItems.POSITRON_ROD.get());
                output.m_246326_(ModItems.PHOTON_ITEM.get());
                output.m_246326_(ModItems.HIGGS_ITEM.get());
                output.m_246326_(ModBlocks.DETECTOR_BLOCK.get());
                output.m_246326_(ModBlocks.ACCELERATOR_BLOCK.get());
                output.m_246326_(ModBlocks.DIPOLE_BLOCK.get());
                output.m_246326_(ModBlocks.ANTIPOLE_BLOCK.get());
                output.m_246326_(ModBlocks.ANNIHILATOR_BOMB.get());

            })
            .m_257652_());

}
