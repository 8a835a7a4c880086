/*
 * A plain item with no behaviour of its own beyond Item.
 */
package com.solmevia.FeynmanCraft.core.items;

import net.minecraft.world.item.Item;

public class ElectronRod extends Item {
    public ElectronRod(Properties properties) {
        super(properties);
    }
}
