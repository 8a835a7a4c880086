/*
 * Holds the shared item register for the "feynmancraft" namespace and six particle items. Each
 * item is built from the same property call with 64. ModBlocks adds its five block items to this
 * same ITEMS register, so ITEMS holds eleven entries once both classes are loaded.
 */
package com.solmevia.FeynmanCraft.core.init;

import com.solmevia.FeynmanCraft.core.items.ElectronItem;
import com.solmevia.FeynmanCraft.core.items.ElectronRod;
import com.solmevia.FeynmanCraft.core.items.HiggsItem;
import com.solmevia.FeynmanCraft.core.items.PhotonItem;
import com.solmevia.FeynmanCraft.core.items.PositronItem;
import com.solmevia.FeynmanCraft.core.items.PositronRod;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * No method in this class attaches ITEMS to an event bus, so that must happen before the
     * registry events fire.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "feynmancraft");


    public static final RegistryObject<Item> ELECTRON_ROD = ITEMS.register("electronrod", () -> new ElectronRod(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item> POSITRON_ROD = ITEMS.register("positronrod", () -> new PositronRod(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item> ELECTRON_ITEM = ITEMS.register("electron", () -> new ElectronItem(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item> POSITRON_ITEM = ITEMS.register("positron", () -> new PositronItem(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item> PHOTON_ITEM = ITEMS.register("photon", () -> new PhotonItem(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item> HIGGS_ITEM = ITEMS.register("higgs", () -> new HiggsItem(new Item.Properties().m_41487_(64)));

}
