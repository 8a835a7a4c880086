/*
 * Block entity that turns particles hitting it into items held in a nine-slot container.
 * handleParticleCollision removes the particle, derives an item count from its energy and mass,
 * and picks the item from the particle's class. addItem then merges that stack into matching slots
 * before it fills empty ones, and any overflow is lost. The same item list backs the Container
 * methods, the saved tag and a single-row chest menu, and the methods that modify it mark the
 * block entity changed.
 */
package com.solmevia.FeynmanCraft.core.entity;

import com.solmevia.FeynmanCraft.core.init.ModBlocks;
import com.solmevia.FeynmanCraft.core.init.ModItems;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DetectorBlockEntity extends BlockEntity implements Container, MenuProvider {
    private static final int SLOTS = 9;
    /**
     * Fixed-size list of SLOTS entries that all start as the empty stack; slots are replaced or
     * mutated in place.
     */
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(SLOTS, ItemStack.f_41583_);

    public DetectorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlocks.DETECTOR_BLOCK_ENTITY.get(), pos, state);
    }

    public void handleParticleCollision(ParticleEntity particle) {
        // The particle is removed before any check, so particles that yield nothing, such as
        // negative-mass ones or unknown subclasses, are still consumed.
        particle.m_146870_(); // Destroy the particle
        int itemsToAdd = 0;
        if (particle.getMass() < 0) return; // Ignore particles with negative mass
        // The count is energy divided by mass, truncated toward zero: energy 10 with mass 2 gives
        // 5, while energy 1.5 with mass 2 gives 0 and adds nothing.
        if (particle.getMass() > 0) {
            itemsToAdd = (int)(particle.getEnergy() / particle.getMass());
        } else {
            itemsToAdd = (int)particle.getEnergy(); // Massless particles
        }
        // Catches counts truncated to zero or below, e.g. a massless particle with energy 0.7.
        if (itemsToAdd <= 0) return;
        ItemStack particleItem;
        // The concrete subclass chooses the item; any other ParticleEntity subclass produces no
        // item.
        if (particle instanceof ElectronEntity) {
            particleItem = new ItemStack(ModItems.ELECTRON_ITEM.get(), itemsToAdd);
        } else if (particle instanceof PositronEntity) {
            particleItem = new ItemStack(ModItems.POSITRON_ITEM.get(), itemsToAdd);
        } else if (particle instanceof PhotonEntity) {
            particleItem = new ItemStack(ModItems.PHOTON_ITEM.get(), itemsToAdd);
        } else if (particle instanceof HiggsEntity) {
            particleItem = new ItemStack(ModItems.HIGGS_ITEM.get(), itemsToAdd);
        } else {
            return;
        }
        if (!particleItem.m_41619_()) addItem(particleItem);
    }

    /**
     * Moves the count into the inventory in two passes and shrinks the argument as it goes, so
     * whatever is still in the stack afterwards did not fit.
     */
    private void addItem(ItemStack stack) {
        if (stack.m_41619_()) return;
        // Try to add to existing stack
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            ItemStack slotStack = items.get(i);
            if (!slotStack.m_41619_() && ItemStack.m_150942_(slotStack, stack)) {
                // Moves only what fits: a slot at 60 with a limit of 64 takes 4 of a 10-item
                // stack, leaving 6 for later slots.
                int transferAmount = Math.min(stack.m_41613_(), slotStack.m_41741_() - slotStack.m_41613_());
                slotStack.m_41769_(transferAmount);
                stack.m_41774_(transferAmount);
                this.m_6596_();
            }
        }
        // If remaining, try to add to empty slot
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            ItemStack slotStack = items.get(i);
            if (slotStack.m_41619_()) {
                // Each empty slot takes at most one full stack, so 100 items with a limit of 64
                // become 64 in one slot and 36 in the next.
                int transferAmount = Math.min(stack.m_41613_(), stack.m_41741_());
                // A copy goes into the slot, so shrinking the incoming stack afterwards does not
                // change what was stored.
                ItemStack newStack = stack.m_41777_();
                newStack.m_41764_(transferAmount);
                items.set(i, newStack);
                stack.m_41774_(transferAmount);
                this.m_6596_();
            }
        }
        if (!stack.m_41619_()) {
            // Not enough space: play a sound, the rest is lost
            f_58857_.m_5594_(null, f_58858_, SoundEvents.f_12019_, SoundSource.BLOCKS, 0.5F, 0.8F);
        }
    }

    // Container implementation
    @Override
    public int m_6643_() { return items.size(); }
    @Override
    public boolean m_7983_() {
        // The container counts as empty only when every slot is empty; one occupied slot returns
        // false.
        for (ItemStack stack : items) if (!stack.m_41619_()) return false;
        return true;
    }
    @Override
    public ItemStack m_8020_(int slot) { return items.get(slot); }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        // The changed flag is set only when something was actually removed.
        ItemStack result = ContainerHelper.m_18969_(items, slot, amount);
        if (!result.m_41619_()) this.m_6596_();
        return result;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack stack = ContainerHelper.m_18966_(items, slot);
        if (!stack.m_41619_()) this.m_6596_();
        return stack;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // The stack is stored as given and then clamped, so an oversized count is cut down in the
        // stored object itself.
        items.set(slot, stack);
        if (stack.m_41613_() > this.m_6893_()) stack.m_41764_(this.m_6893_());
        this.m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        // Use is allowed only while this exact object is still the block entity at its position
        // and the player's distance measure to the block centre is within 64.0.
        if (this.f_58857_.m_7702_(this.f_58858_) != this) return false;
        return player.m_20275_(this.f_58858_.m_123341_() + 0.5, this.f_58858_.m_123342_() + 0.5, this.f_58858_.m_123343_() + 0.5) <= 64.0;
    }

    @Override
    public void m_6211_() { items.clear(); this.m_6596_(); }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ContainerHelper.m_18973_(tag, items);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Clearing first means slots missing from the tag come back empty instead of keeping their
        // old contents.
        items.clear();
        ContainerHelper.m_18980_(tag, items);
    }

    @Override
    public Component m_5446_() {
        // Translation key for the container title.
        return Component.m_237115_("container.yourmodid.particle_detector");
    }

    /**
     * The menu uses this block entity as its container, so slot edits in the menu go through the
     * Container methods above.
     */
    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
        // Simple chest-style menu (9 slots wide)
        return new ChestMenu(MenuType.f_39957_, containerId, playerInventory, this, 1);
    }
}
