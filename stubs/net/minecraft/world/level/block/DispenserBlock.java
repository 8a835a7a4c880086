// Stand-in for the game's DispenserBlock, not the game's code.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;

public class DispenserBlock extends Block {
    public static final Property<Direction> f_52659_ = new Property<>();
    private static final Map<Item, DispenseItemBehavior> BEHAVIOURS = new HashMap<>();

    public DispenserBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public static void m_52672_(ItemLike item, DispenseItemBehavior behaviour) {
        BEHAVIOURS.put(item.m_5456_(), behaviour);
    }

    /** The point 0.7 of a block out from the dispenser's centre along its facing. */
    public static Position m_52720_(BlockSource source) {
        Direction facing = source.m_6414_().m_61143_(f_52659_);
        BlockPos pos = source.pos();
        return new Vec3(pos.x() + 0.5 + 0.7 * facing.m_122429_(), pos.y() + 0.5 + 0.7 * facing.m_122430_(), pos.z() + 0.5 + 0.7 * facing.m_122431_());
    }

    /** Fires the dispenser at pos holding the stack, as a redstone pulse does; answers what is left. */
    public ItemStack dispense(ServerLevel level, BlockPos pos, ItemStack stack) {
        // An item with no registered behaviour throws here, while the game's dispenser falls back
        // to its default behaviour.
        return BEHAVIOURS.get(stack.getItem()).m_6115_(new BlockSource(level, pos), stack);
    }
}
