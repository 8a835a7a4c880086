// Stand-in for the game's AABB, not the game's code.
package net.minecraft.world.phys;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB inflate(double d) {
        return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d);
    }

    /** Strictly inside. */
    public boolean contains(Vec3 p) {
        // The game's contains counts a point on a min face as inside.
        return p.f_82479_ > minX && p.f_82479_ < maxX && p.f_82480_ > minY && p.f_82480_ < maxY && p.f_82481_ > minZ && p.f_82481_ < maxZ;
    }

    /** The fraction of the move from a to b at which it first touches this box, or -1 if it never does. */
    public double clip(Vec3 a, Vec3 b) {
        double[] lo = {minX, minY, minZ};
        double[] hi = {maxX, maxY, maxZ};
        double[] from = {a.f_82479_, a.f_82480_, a.f_82481_};
        double[] step = {b.f_82479_ - a.f_82479_, b.f_82480_ - a.f_82480_, b.f_82481_ - a.f_82481_};
        double enter = 0;
        double leave = 1;
        for (int i = 0; i < 3; i++) {
            if (step[i] == 0) {
                if (from[i] < lo[i] || from[i] > hi[i]) return -1;
                continue;
            }
            double t0 = (lo[i] - from[i]) / step[i];
            double t1 = (hi[i] - from[i]) / step[i];
            enter = Math.max(enter, Math.min(t0, t1));
            leave = Math.min(leave, Math.max(t0, t1));
        }
        return enter <= leave ? enter : -1;
    }

    /** The block positions the box overlaps, its faces drawn in by inset. */
    public List<BlockPos> blocks(double inset) {
        List<BlockPos> blocks = new ArrayList<>();
        for (int x = (int) Math.floor(minX + inset); x <= (int) Math.floor(maxX - inset); x++) {
            for (int y = (int) Math.floor(minY + inset); y <= (int) Math.floor(maxY - inset); y++) {
                for (int z = (int) Math.floor(minZ + inset); z <= (int) Math.floor(maxZ - inset); z++) {
                    blocks.add(new BlockPos(x, y, z));
                }
            }
        }
        return blocks;
    }
}
