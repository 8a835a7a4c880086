/*
 * Lets a dispenser launch the positron item as a PositronEntity. Because the constructor registers
 * the item as its own dispenser behaviour, a dispenser firing calls m_6115_. That method resolves
 * a position via DispenserBlock and a facing from the source's state, creates the entity with
 * createProjectile and adds it to the level. Only after that does it remove one item.
 */
package com.solmevia.FeynmanCraft.core.items;

import com.solmevia.FeynmanCraft.FeynmanCraft;
import com.solmevia.FeynmanCraft.core.entity.PositronEntity;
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

public class PositronItem extends Item implements DispenseItemBehavior {

    public PositronItem(Properties properties) {
        super(properties);
        // Register this item as its own dispenser behavior
        DispenserBlock.m_52672_(this, this);
    }

    /**
     * This throws IllegalStateException when level, position or direction is null. Otherwise it
     * hands three pPosition values and then three pDirection values to the PositronEntity
     * constructor.
     */
    public Projectile createProjectile(Level level, Position pPosition, ItemStack pStack, Direction pDirection) {
        if (level != null && pPosition != null && pDirection != null) {
            return new PositronEntity(
                    ModEntities.POSITRON.get(),
                    level,
                    pPosition.m_7096_(),
                    pPosition.m_7098_(),
                    pPosition.m_7094_(),
                    pDirection.m_122429_(),
                    pDirection.m_122430_(),
                    pDirection.m_122431_()
            );
        } else {
            throw new IllegalStateException("Invalid parameters for PositronEntity creation!");
        }
    }

    public ItemStack m_6115_(BlockSource pSource, ItemStack pStack) {
        ServerLevel serverLevel = pSource.m_7727_();
        if (serverLevel.f_46443_) {
            return pStack;
        } else {
            Position position = DispenserBlock.m_52720_(pSource);
            Direction direction = pSource.m_6414_().m_61143_(DispenserBlock.f_52659_);

            // Exceptions are logged and rethrown, so a failed spawn skips the decrement and keeps
            // the item.
            try {
                Projectile projectile = this.createProjectile(serverLevel, position, pStack, direction);
                serverLevel.m_7967_(projectile);
            } catch (Exception e) {
                FeynmanCraft.LOGGER.error("Failed to spawn PositronEntity!", e);
                throw e;
            }

            // Example: five positrons become four after one successful dispense.
            pStack.m_41774_(1);
            return pStack;
        }
    }

}
