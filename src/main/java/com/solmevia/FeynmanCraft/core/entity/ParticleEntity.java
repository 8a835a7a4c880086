package com.solmevia.FeynmanCraft.core.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Base of the particle entities: a projectile with a charge, a mass and an energy that flies in a
 * straight line, reacting with what it meets and calling the blocks it passes through.
 */
public abstract class ParticleEntity extends Projectile {
    /**
     * All three start at 0 until a particle type or a caller sets them; only the setters below
     * change them.
     */
    private double charge;
    private double mass;
    private double energy;

    public ParticleEntity(EntityType<? extends ParticleEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Placed at x, y, z and moving dx, dy, dz every tick.
     */
    public ParticleEntity(EntityType<? extends ParticleEntity> type, Level level, double x, double y, double z, double dx, double dy, double dz) {
        this(type, level);
        this.m_6034_(x, y, z);
        this.m_20334_(dx, dy, dz);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The hit is tested before the move, so a particle reacts with what lies on its path
        // before it steps on.
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS) {
            this.m_6532_(hit);
        }
        // A particle that reacted or was detected goes no further.
        if (this.m_213877_()) return;
        // Reached only by a particle still in the level, before its position changes.
        this.m_20101_();
        // No gravity and no drag: the same step every tick.
        Vec3 step = this.m_20184_();
        // The velocity is added once per call: from z = 0.5 with a step of 1, six calls reach z =
        // 6.5.
        this.m_6034_(this.m_20185_() + step.f_82479_, this.m_20186_() + step.f_82480_, this.m_20189_() + step.f_82481_);
    }

    public double getCharge() { return charge; }
    public void setCharge(double charge) { this.charge = charge; }
    public double getMass() { return mass; }
    public void setMass(double mass) { this.mass = mass; }
    public double getEnergy() { return energy; }
    public void setEnergy(double energy) { this.energy = energy; }
}
