/*
 * Lets a dispenser launch the Higgs item as a HiggsEntity. Registering the item as its own
 * dispenser behaviour in the constructor routes dispenser firing to m_6115_. That method gets a
 * position from DispenserBlock and a facing from the source's state, creates the entity via
 * createProjectile, adds it to the level, and only then takes one item from the stack.
 */
package com.solmevia.FeynmanCraft.core.items;

import com.solmevia.FeynmanCraft.FeynmanCraft;
import com.solmevia.FeynmanCraft.core.entity.HiggsEntity;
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

public class HiggsItem extends Item implements DispenseItemBehavior {

    public HiggsItem(Properties properties) {
        super(properties);
        // Register this item as its own dispenser behavior
        DispenserBlock.m_52672_(this, this);
    }

    /**
     * Any null among level, position or direction ends in IllegalStateException. Otherwise the
     * three pPosition values followed by the three pDirection values go to the HiggsEntity
     * constructor.
     */
    public Projectile createProjectile(Level level, Position pPosition, ItemStack pStack, Direction pDirection) {
        if (level != null && pPosition != null && pDirection != null) {
            return new HiggsEntity(
                    ModEntities.HIGGS.get(),
                    level,
                    pPosition.m_7096_(),
                    pPosition.m_7098_(),
                    pPosition.m_7094_(),
                    pDirection.m_122429_(),
                    pDirection.m_122430_(),
                    pDirection.m_122431_()
            );
        } else {
            throw new IllegalStateException("Invalid parameters for HiggsEntity creation!");
        }
    }

    public ItemStack m_6115_(BlockSource pSource, ItemStack pStack) {
        ServerLevel serverLevel = pSource.m_7727_();
        if (serverLevel.f_46443_) {
            return pStack;
        } else {
            Position position = DispenserBlock.m_52720_(pSource);
            Direction direction = pSource.m_6414_().m_61143_(DispenserBlock.f_52659_);

            // The error is logged with its cause and rethrown, so the dispenser call fails and no
            // item is consumed.
            try {
                Projectile projectile = this.createProjectile(serverLevel, position, pStack, direction);
                serverLevel.m_7967_(projectile);
            } catch (Exception e) {
                FeynmanCraft.LOGGER.error("Failed to spawn HiggsEntity!", e);
                throw e;
            }

            // Example: dispensing once from a stack of 64 leaves 63.
            pStack.m_41774_(1);
            return pStack;
        }
    }

}
