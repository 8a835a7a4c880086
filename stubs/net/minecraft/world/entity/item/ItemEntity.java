// Stand-in for the game's ItemEntity, not the game's code: a stack lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityType.ITEM, level);
        // Starts at rest here; the game's item entity gets a small random push.
        m_6034_(x, y, z);
        this.item = item.m_41777_();
    }

    public ItemStack getItem() {
        return item;
    }
}
