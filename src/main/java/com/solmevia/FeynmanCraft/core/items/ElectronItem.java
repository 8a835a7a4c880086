/*
 * Makes the electron item launchable from a dispenser. The constructor registers the item as its
 * own dispenser behaviour. When a dispenser fires, m_6115_ takes a position from DispenserBlock
 * and a direction from the source's state, builds an ElectronEntity through createProjectile and
 * adds it to the server level. One item is consumed only after the spawn succeeds.
 */
package com.solmevia.FeynmanCraft.core.items;

import com.solmevia.FeynmanCraft.FeynmanCraft;
import com.solmevia.FeynmanCraft.core.entity.ElectronEntity;
import com.solmevia.FeynmanCraft.core.init.ModEntities;

import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

public class ElectronItem extends Item implements DispenseItemBehavior {

    public ElectronItem(Properties properties) {
        super(properties);
        // Register this item as its own dispenser behavior
        DispenserBlock.m_52672_(this, this);
    }

    /**
     * Throws IllegalStateException if level, position or direction is null. Otherwise it passes
     * three values from pPosition and then three from pDirection to the ElectronEntity
     * constructor, in that order.
     */
    public Projectile createProjectile(Level level, Position pPosition, ItemStack pStack, Direction pDirection) {
        if (level != null && pPosition != null && pDirection != null) {
            return new ElectronEntity(
                    ModEntities.ELECTRON.get(),
                    level,
                    pPosition.m_7096_(),
                    pPosition.m_7098_(),
                    pPosition.m_7094_(),
                    pDirection.m_122429_(),
                    pDirection.m_122430_(),
                    pDirection.m_122431_()
            );
        } else {
            throw new IllegalStateException("Invalid parameters for ElectronEntity creation!");
        }
    }

    @Override
    public ItemStack m_6115_(BlockSource pSource, ItemStack pStack) {
        ServerLevel serverLevel = pSource.m_7727_();
        if (serverLevel.f_46443_) {
            return pStack; // Skip client-side execution
        }

        Position position = DispenserBlock.m_52720_(pSource);
        Direction direction = pSource.m_6414_().m_61143_(DispenserBlock.f_52659_);

        // Any failure is logged and rethrown, so control never reaches the decrement below and the
        // stack keeps its item.
        try {
            Projectile projectile = this.createProjectile(serverLevel, position, pStack, direction);
            serverLevel.m_7967_(projectile); // Add projectile to world
        } catch (Exception e) {
            FeynmanCraft.LOGGER.error("Failed to spawn ElectronEntity!", e);
            throw e;
        }

        // Example: a stack of 10 is left with 9 after one successful dispense.
        pStack.m_41774_(1); // Decrease stack size
        return pStack;
    }




}
