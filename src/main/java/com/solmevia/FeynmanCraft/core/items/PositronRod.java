/*
 * A plain item with no behaviour of its own beyond Item.
 */
package com.solmevia.FeynmanCraft.core.items;

import net.minecraft.world.item.Item;

public class PositronRod extends Item {
    public PositronRod(Properties properties) {
        super(properties);
    }
}
