/*
 * Higgs particle entity whose lifetime depends on how far its energy sits from its mass. Each tick
 * a counter advances, and once it reaches the lifetime the server removes the Higgs and spawns two
 * back-to-back photons that split its energy. Electrons and positrons that hit it are compared
 * against one random roll with threshold HiggsMass / s, and a success replaces the pair with a new
 * Higgs and a new lepton of the same kind. Callers that change the energy must call LifetimeUpdate
 * afterwards, because the lifetime is recomputed only there.
 */
package com.solmevia.FeynmanCraft.core.entity;

import com.solmevia.FeynmanCraft.core.init.ModEntities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class HiggsEntity extends ParticleEntity {
    /**
     * Ticks lived so far; it is compared against the double lifetime, so a lifetime of 5.3
     * triggers decay on the sixth tick.
     */
    private int lifeTicks = 0;
    /**
     * Replaced by LifetimeUpdate in both constructors.
     */
    private double lifetime = 10.0; // Default, will be set by energy

    /**
     * Gaussian in the gap between energy and mass, capped at 8 ticks: energy equal to mass gives
     * 8, and a gap of one HiggsWidth gives 8·e^-0.5, about 4.85. A large gap drives the lifetime
     * toward 0, so the Higgs decays on its first tick.
     */
    public void LifetimeUpdate() {
        this.lifetime = 8.0 * Math.exp(-(getEnergy() - getMass()) * (getEnergy() - getMass()) / ModEntities.HiggsWidth / ModEntities.HiggsWidth / 2.0);
    }

    /**
     * Energy starts equal to mass, so the initial lifetime is the full 8 ticks.
     */
    public HiggsEntity(EntityType<HiggsEntity> type, Level level) {
        super(type, level);
        this.setCharge(0.0);
        this.setMass(ModEntities.HiggsMass);
        this.setEnergy(ModEntities.HiggsMass); // Default, will be set by collision logic
        this.lifeTicks = 0;
        // Set lifetime based on energy after initialization
        LifetimeUpdate();

    }

    /**
     * A null type falls back to the registered Higgs type, as the spawn helpers use it; the
     * lifetime stays at 8 ticks until a caller sets the energy and calls LifetimeUpdate.
     */
    public HiggsEntity(EntityType<? extends ParticleEntity> type, Level level, double x, double y, double z, double dx, double dy, double dz) {
        super(type != null ? type : ModEntities.HIGGS.get(), level, x, y, z, dx, dy, dz);
        this.setCharge(0.0);
        this.setMass(ModEntities.HiggsMass);
        this.setEnergy(ModEntities.HiggsMass); // Default, will be set by collision logic
        this.lifeTicks = 0;
        // Set lifetime based on energy after initialization
        LifetimeUpdate();
    }

    /**
     * Only electrons and positrons can be reported as entity hits, which matches the two reaction
     * branches below.
     */
    @Override
    protected boolean m_5603_(Entity entity) {
        // Only electrons and positrons can be hit
        return entity instanceof ElectronEntity || entity instanceof PositronEntity;
    }

    @Override
    public void m_8119_() {
        // The superclass tick runs first and the counter advances on both sides, but only the
        // server decays the particle, and the removed check stops a second decay.
        super.m_8119_();
        lifeTicks++;
        if (lifeTicks >= lifetime && !this.m_9236_().f_46443_ && !this.m_213877_()) {
            this.m_146870_(); // Destroy the particle after timer expires
            spawnPhotons(m_9236_(), m_20182_()); // Decay into two photons
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        if (!this.m_9236_().f_46443_ && result.m_6662_() == HitResult.Type.ENTITY) {
            EntityHitResult entityHit = (EntityHitResult) result;
            Entity hitEntity = entityHit.m_82443_();
            double E1 = getEnergy();
            // E2 is 0 for non-particle targets, which fall through to the superclass handler.
            double E2 = (hitEntity instanceof ParticleEntity particle) ? particle.getEnergy() : 0.0;
            double s = E1 + E2;
            double roll = this.m_9236_().f_46441_.m_188500_();
            if (hitEntity instanceof ElectronEntity && !hitEntity.m_213877_()) {
                // The reaction is certain when s is at most HiggsMass; s = 2·HiggsMass gives 50%.
                // Both outcomes return, so the superclass handler is skipped.
                if (roll < ModEntities.HiggsMass / s) {
                    this.m_146870_();
                    hitEntity.m_146870_();
                    // Passed as E2, E1: the new Higgs takes the electron's old energy and the new
                    // electron the Higgs's, the same split as when an electron hits a Higgs.
                    spawnHiggsElectron(m_9236_(), m_20182_(), E2, E1);
                }
                return;
            } else if (hitEntity instanceof PositronEntity && !hitEntity.m_213877_()) {
                if (roll < ModEntities.HiggsMass / s) {
                    this.m_146870_();
                    hitEntity.m_146870_();
                    // The same swap applies to positrons: the new Higgs takes the positron's old
                    // energy.
                    spawnHiggsPositron(m_9236_(), m_20182_(), E2, E1);
                }
                return;
            }
        }
        // Reached for block hits, client-side calls and targets that are already removed.
        super.m_6532_(result);
    }

    private void spawnHiggsPositron(Level level, Vec3 position, double E1, double E2) {
        if (!level.f_46443_) {
            double speed = 0.5;
            double dx = level.f_46441_.m_188500_() - 0.5;
            double dy = level.f_46441_.m_188500_() - 0.5;
            double dz = level.f_46441_.m_188500_() - 0.5;
            double v = Math.sqrt(dx * dx + dy * dy + dz * dz);
            dx = speed * dx / v;
            dy = speed * dy / v;
            dz = speed * dz / v;
            HiggsEntity particle1 = new HiggsEntity(null, level, position.f_82479_, position.f_82480_, position.f_82481_, dx, dy, dz);
            level.m_7967_(particle1);
            PositronEntity particle2 = new PositronEntity(null, level, position.f_82479_, position.f_82480_, position.f_82481_, -dx, -dy, -dz);
            level.m_7967_(particle2);
            particle1.setEnergy(E1);
            particle2.setEnergy(E2);
            // The lifetime is recomputed after setEnergy because the constructor sized it for the
            // default energy.
            particle1.LifetimeUpdate();
        }
    }

    /**
     * The tick calls this right after marking the Higgs removed, and it reads the Higgs's own
     * energy: each photon gets half, so energy 10 gives two photons of 5.
     */
    private void spawnPhotons(Level level, Vec3 position) {
        if (!level.f_46443_) {
            double speed = 0.5;
            // Random components in [-0.5, 0.5) are normalised to length 0.5, and the second photon
            // gets the negated vector.
            double dx = level.f_46441_.m_188500_() - 0.5;
            double dy = level.f_46441_.m_188500_() - 0.5;
            double dz = level.f_46441_.m_188500_() - 0.5;
            double v = Math.sqrt(dx * dx + dy * dy + dz * dz);
            dx = speed * dx / v;
            dy = speed * dy / v;
            dz = speed * dz / v;
            // Two back-to-back photons in a random direction, sharing the energy
            PhotonEntity particle1 = new PhotonEntity(null, level, position.f_82479_, position.f_82480_, position.f_82481_, dx, dy, dz);
            level.m_7967_(particle1);
            PhotonEntity particle2 = new PhotonEntity(null, level, position.f_82479_, position.f_82480_, position.f_82481_, -dx, -dy, -dz);
            level.m_7967_(particle2);
            particle1.setEnergy(getEnergy()/2);
            particle2.setEnergy(getEnergy()/2);
        }
    }

    private void spawnHiggsElectron(Level level, Vec3 position, double E1, double E2) {
        if (!level.f_46443_) {
            double speed = 0.5;
            double dx = level.f_46441_.m_188500_() - 0.5;
            double dy = level.f_46441_.m_188500_() - 0.5;
            double dz = level.f_46441_.m_188500_() - 0.5;
            double v = Math.sqrt(dx * dx + dy * dy + dz * dz);
            dx = speed * dx / v;
            dy = speed * dy / v;
            dz = speed * dz / v;
            HiggsEntity particle1 = new HiggsEntity(null, level, position.f_82479_, position.f_82480_, position.f_82481_, dx, dy, dz);
            level.m_7967_(particle1);
            ElectronEntity particle2 = new ElectronEntity(null, level, position.f_82479_, position.f_82480_, position.f_82481_, -dx, -dy, -dz);
            level.m_7967_(particle2);
            particle1.setEnergy(E1);
            particle2.setEnergy(E2);
            // As in the positron helper, the lifetime follows the energy just assigned.
            particle1.LifetimeUpdate();
        }
    }
}
