/*
 * Checks what loading the mod leaves behind: the exact ids, in order, of each registry, each
 * block's item sharing the block's id, the particle sizes, the creative tab's title, icon and
 * entries, the render layers of the blocks and the renderer used for every particle. The
 * @BeforeAll hook loads the mod once for the class. Every test reads the same registries, so each
 * depends on that hook having run.
 */
package com.solmevia.FeynmanCraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;

import com.solmevia.FeynmanCraft.core.client.renderer.ParticleEntityRenderer;
import com.solmevia.FeynmanCraft.core.init.ModBlocks;
import com.solmevia.FeynmanCraft.core.init.ModCreativeModeTab;
import com.solmevia.FeynmanCraft.core.init.ModEntities;
import com.solmevia.FeynmanCraft.core.init.ModItems;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FeynmanCraftTest {
    @BeforeAll
    static void load() {
        // Each test reads registries filled by this call.
        TestWorld.load();
    }

    /**
     * Keys are kept in the registry's own order, so the assertions compare order as well as
     * contents.
     */
    private static List<String> ids(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().map(ResourceLocation::toString).toList();
    }

    @Test
    void loadingMakesEveryEntry() {
        assertEquals(List.of("feynmancraft:detector", "feynmancraft:accelblock", "feynmancraft:annihilatorbomb", "feynmancraft:dipole", "feynmancraft:antipole"),
                ids(ForgeRegistries.BLOCKS));
        // The items are the six particle and rod items followed by one item for each of the five
        // block ids.
        assertEquals(List.of("feynmancraft:electronrod", "feynmancraft:positronrod", "feynmancraft:electron", "feynmancraft:positron", "feynmancraft:photon", "feynmancraft:higgs",
                "feynmancraft:detector", "feynmancraft:accelblock", "feynmancraft:annihilatorbomb", "feynmancraft:dipole", "feynmancraft:antipole"), ids(ForgeRegistries.ITEMS));
        // A block's item, from m_5456_, must carry the block's own id, e.g. feynmancraft:detector
        // for both.
        for (Block block : ForgeRegistries.BLOCKS.getValues()) {
            assertEquals(ForgeRegistries.BLOCKS.getKey(block), ForgeRegistries.ITEMS.getKey(block.m_5456_()));
        }
        assertEquals(List.of("feynmancraft:positron", "feynmancraft:electron", "feynmancraft:photon", "feynmancraft:higgs"), ids(ForgeRegistries.ENTITY_TYPES));
        // All four particle types have the same 0.75 by 0.75 size.
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
            assertEquals(0.75F, type.width);
            assertEquals(0.75F, type.height);
        }
        assertEquals(List.of("feynmancraft:detector"), ids(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(List.of("feynmancraft:feynman_tab"), ids(ForgeRegistries.CREATIVE_MODE_TABS));
    }

    @Test
    void creativeTabShowsItsTitleIconAndEntriesInOrder() {
        CreativeModeTab tab = ModCreativeModeTab.FEYNMAN_TAB.get();
        // The title key is itemGroup.my_tab, and the icon is the accelerator block item rather
        // than a particle item.
        assertEquals("itemGroup.my_tab", tab.getTitle().key());
        assertEquals(ModBlocks.ACCELERATOR_BLOCK_ITEM.get(), tab.getIcon().getItem());
        // Entries are compared as items and in order: particles and rods first, then the block
        // items, with the bomb last.
        assertEquals(List.of(ModItems.ELECTRON_ITEM.get(), ModItems.POSITRON_ITEM.get(), ModItems.ELECTRON_ROD.get(), ModItems.POSITRON_ROD.get(),
                        ModItems.PHOTON_ITEM.get(), ModItems.HIGGS_ITEM.get(), ModBlocks.DETECTOR_BLOCK_ITEM.get(), ModBlocks.ACCELERATOR_BLOCK_ITEM.get(),
                        ModBlocks.DIPOLE_BLOCK_ITEM.get(), ModBlocks.ANTIPOLE_BLOCK_ITEM.get(), ModBlocks.ANNIHILATOR_BOMB_ITEM.get()),
                tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void clientSetupSetsTheRenderLayers() {
        // The detector and the bomb share m_110466_, while the accelerator, dipole and antipole
        // share m_110463_.
        assertEquals(RenderType.m_110466_(), ItemBlockRenderTypes.getRenderLayer(ModBlocks.DETECTOR_BLOCK.get()));
        assertEquals(RenderType.m_110466_(), ItemBlockRenderTypes.getRenderLayer(ModBlocks.ANNIHILATOR_BOMB.get()));
        assertEquals(RenderType.m_110463_(), ItemBlockRenderTypes.getRenderLayer(ModBlocks.ACCELERATOR_BLOCK.get()));
        assertEquals(RenderType.m_110463_(), ItemBlockRenderTypes.getRenderLayer(ModBlocks.DIPOLE_BLOCK.get()));
        assertEquals(RenderType.m_110463_(), ItemBlockRenderTypes.getRenderLayer(ModBlocks.ANTIPOLE_BLOCK.get()));
    }

    @Test
    void eachParticleIsDrawnByTheParticleRenderer() {
        // A supplier that always returns 0.25 keeps every value this level draws fixed.
        ServerLevel level = new ServerLevel(() -> 0.25);
        for (EntityType<?> type : List.of(ModEntities.ELECTRON.get(), ModEntities.POSITRON.get(), ModEntities.PHOTON.get(), ModEntities.HIGGS.get())) {
            // Every particle type resolves to the one texture
            // feynmancraft:textures/particles/particle.png.
            assertEquals(new ResourceLocation("feynmancraft", "textures/particles/particle.png"), texture(type, level));
        }
    }

    /**
     * Fails unless the renderer made for the type is a ParticleEntityRenderer, then asks that
     * renderer for the texture of a freshly created entity of the same type.
     */
    private static <T extends Entity> ResourceLocation texture(EntityType<T> type, ServerLevel level) {
        EntityRenderer<T> renderer = EntityRenderers.create(type);
        assertInstanceOf(ParticleEntityRenderer.class, renderer);
        return renderer.m_5478_(type.create(level));
    }
}
