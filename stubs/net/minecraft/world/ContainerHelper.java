// Stand-in for the game's ContainerHelper, not the game's code.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ContainerHelper {
    /** Splits up to amount off the slot's stack. */
    public static ItemStack m_18969_(List<ItemStack> items, int slot, int amount) {
        return slot >= 0 && slot < items.size() && !items.get(slot).m_41619_() && amount > 0 ? items.get(slot).split(amount) : ItemStack.f_41583_;
    }

    /** The slot's stack, the slot left empty. */
    public static ItemStack m_18966_(List<ItemStack> items, int slot) {
        return slot >= 0 && slot < items.size() ? items.set(slot, ItemStack.f_41583_) : ItemStack.f_41583_;
    }

    /** Saves each non-empty slot under "Items": its slot number, its item's id and its count. */
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
        List<CompoundTag> saved = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            if (stack.m_41619_()) continue;
            CompoundTag slot = new CompoundTag();
            // Slot stays an int here; the game saves it as a byte and reads it back masked to
            // 0-255.
            slot.put("Slot", i);
            slot.put("id", ForgeRegistries.ITEMS.getKey(stack.getItem()));
            slot.put("Count", stack.m_41613_());
            saved.add(slot);
        }
        tag.put("Items", saved);
        return tag;
    }

    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
        if (!(tag.get("Items") instanceof List<?> saved)) return;
        for (Object entry : saved) {
            CompoundTag slot = (CompoundTag) entry;
            int i = (int) slot.get("Slot");
            if (i >= 0 && i < items.size()) {
                items.set(i, new ItemStack(ForgeRegistries.ITEMS.getValue((ResourceLocation) slot.get("id")), (int) slot.get("Count")));
            }
        }
    }
}
