/*
 * Lets a dispenser launch the photon item as a PhotonEntity. The constructor makes the item its
 * own dispenser behaviour, so dispensing runs m_6115_. That method reads a position through
 * DispenserBlock and a facing from the source's state, builds the entity with createProjectile,
 * spawns it in the level and then consumes a single item.
 */
package com.solmevia.FeynmanCraft.core.items;

import com.solmevia.FeynmanCraft.FeynmanCraft;
import com.solmevia.FeynmanCraft.core.entity.PhotonEntity;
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

public class PhotonItem extends Item implements DispenseItemBehavior {

    public PhotonItem(Properties properties) {
        super(properties);
        // Register this item as its own dispenser behavior
        DispenserBlock.m_52672_(this, this);
    }

    /**
     * If level, position or direction is null this throws IllegalStateException. Otherwise
     * PhotonEntity receives the three pPosition values and then the three pDirection values.
     */
    public Projectile createProjectile(Level level, Position pPosition, ItemStack pStack, Direction pDirection) {
        if (level != null && pPosition != null && pDirection != null) {
            return new PhotonEntity(
                    ModEntities.PHOTON.get(),
                    level,
                    pPosition.m_7096_(),
                    pPosition.m_7098_(),
                    pPosition.m_7094_(),
                    pDirection.m_122429_(),
                    pDirection.m_122430_(),
                    pDirection.m_122431_()
            );
        } else {
            throw new IllegalStateException("Invalid parameters for PhotonEntity creation!");
        }
    }

    public ItemStack m_6115_(BlockSource pSource, ItemStack pStack) {
        ServerLevel serverLevel = pSource.m_7727_();
        if (serverLevel.f_46443_) {
            return pStack;
        } else {
            Position position = DispenserBlock.m_52720_(pSource);
            Direction direction = pSource.m_6414_().m_61143_(DispenserBlock.f_52659_);

            // A failed build or spawn is logged and rethrown before the decrement, so the stack is
            // left unchanged.
            try {
                Projectile projectile = this.createProjectile(serverLevel, position, pStack, direction);
                serverLevel.m_7967_(projectile);
            } catch (Exception e) {
                FeynmanCraft.LOGGER.error("Failed to spawn PhotonEntity!", e);
                throw e;
            }

            // Example: a stack of 3 drops to 2, and a stack of 1 drops to 0.
            pStack.m_41774_(1);
            return pStack;
        }
    }

}
