// Stand-in for the game's ProjectileUtil, not the game's code.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    /**
     * What the entity's move this tick meets first: a block whose collision shape is not empty, or
     * another entity that passes the filter and whose box, widened by 0.3, the move enters from
     * outside; else a miss.
     */
    public static HitResult m_278158_(Entity entity, Predicate<Entity> filter) {
        Level level = entity.m_9236_();
        Vec3 from = entity.m_20182_();
        Vec3 to = from.add(entity.m_20184_());
        HitResult result = new HitResult(HitResult.Type.MISS);
        double nearest = Double.POSITIVE_INFINITY;
        AABB path = new AABB(Math.min(from.f_82479_, to.f_82479_), Math.min(from.f_82480_, to.f_82480_), Math.min(from.f_82481_, to.f_82481_),
                Math.max(from.f_82479_, to.f_82479_), Math.max(from.f_82480_, to.f_82480_), Math.max(from.f_82481_, to.f_82481_));
        for (BlockPos pos : path.blocks(0)) {
            BlockState state = level.getBlockState(pos);
            if (state.m_60734_().m_5939_(state, level, pos, null).isEmpty()) continue;
            // The whole cube is clipped here, where the game clips the block's own shape, such as
            // a slab's half.
            double t = new AABB(pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1).clip(from, to);
            if (t >= 0 && t < nearest) {
                nearest = t;
                result = new BlockHitResult(pos);
            }
        }
        for (Entity other : level.getEntities()) {
            if (other == entity || other.m_213877_() || !filter.test(other)) continue;
            AABB box = other.getBoundingBox().inflate(0.3);
            double t = box.contains(from) ? -1 : box.clip(from, to);
            if (t >= 0 && t < nearest) {
                nearest = t;
                result = new EntityHitResult(other);
            }
        }
        return result;
    }
}
