// Stand-in for the game's DispenseItemBehavior, not the game's code.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockSource;
import net.minecraft.world.item.ItemStack;

public interface DispenseItemBehavior {
    /** Dispenses from the stack and answers what is left of it. */
    ItemStack m_6115_(BlockSource source, ItemStack stack);
}
