/*
 * Electron particle entity that reacts on the server when a projectile hit lands on another live
 * particle. The two energies are summed into s, one random roll in [0,1) is compared against
 * thresholds built from s, and a successful reaction removes both particles and spawns products at
 * the electron's position. Each spawn helper picks a random direction at speed 0.5, sends paired
 * products back to back, and sets energies after adding them to the level; Higgs products then
 * recompute their lifetime. Block hits, client-side hits and targets that are not live electrons,
 * positrons, photons or Higgs go to the superclass handler.
 */
package com.solmevia.FeynmanCraft.core.entity;

import com.solmevia.FeynmanCraft.core.init.ModEntities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ElectronEntity extends ParticleEntity {
    public ElectronEntity(EntityType<ElectronEntity> type, Level level) {
        super(type, level);
        this.setCharge(1.0);
        this.setMass(1.0);
        this.setEnergy(1.0); // Default, will be set by collision logic
    }

    /**
     * A null type falls back to the registered electron type, which is how the spawn helpers build
     * electrons without passing one.
     */
    public ElectronEntity(EntityType<? extends ParticleEntity> type, Level level, double x, double y, double z, double dx, double dy, double dz) {
        super(type != null ? type : ModEntities.ELECTRON.get(), level, x, y, z, dx, dy, dz);
        this.setCharge(1.0);
        this.setMass(1.0);
        this.setEnergy(1.0);
    }

    /**
     * Only particle entities can be reported as entity hits for this projectile.
     */
    @Override
    protected boolean m_5603_(Entity entity) {
        // Allow hitting any ParticleEntity
        return entity instanceof ParticleEntity;
    }

    @Override
    protected void m_6532_(HitResult result) {
        if (!this.m_9236_().f_46443_ && result.m_6662_() == HitResult.Type.ENTITY) {
            EntityHitResult entityHit = (EntityHitResult) result;
            Entity hitEntity = entityHit.m_82443_();
            double E1 = getEnergy();
            // E2 is 0 for non-particle targets, but such targets match none of the branches below.
            double E2 = (hitEntity instanceof ParticleEntity particle) ? particle.getEnergy() : 0.0;
            // s is the plain sum of both energies, and thresholds such as 2/s make reactions rarer
            // as s grows: s = 4 gives a 50% chance.
            double s = E1 + E2;
            double roll = this.m_9236_().f_46441_.m_188500_();
            // Each branch also requires the target not to be removed already, so a particle
            // consumed by another reaction cannot react again.
            if (hitEntity instanceof ElectronEntity && !hitEntity.m_213877_()) {
                // With s ≤ 2, `roll` in [0,1) is always below 2/s, so the reaction always happens.
                if (roll < 2.0 / s) {
                    this.m_146870_();
                    hitEntity.m_146870_();
                    spawnElectrons(m_9236_(), m_20182_(), E1, E2);
                }
                // Returning here skips the superclass handler whether or not the reaction
                // happened.
                return;
            } else if (hitEntity instanceof PositronEntity && !hitEntity.m_213877_()) {
                // The Higgs test comes first and uses a Gaussian in s centred on HiggsMass with
                // width HiggsWidth; at s equal to HiggsMass the threshold is 1, so a Higgs always
                // forms.
                if (roll < Math.exp(-(s - ModEntities.HiggsMass) * (s - ModEntities.HiggsMass) / ModEntities.HiggsWidth / ModEntities.HiggsWidth / 2.0)) {
                    this.m_146870_();
                    hitEntity.m_146870_();
                    spawnHiggs(m_9236_(), m_20182_(), E1, E2);
                } else if (roll > 1.0 / s && roll < 2.0 / s) {
                    this.m_146870_();
                    hitEntity.m_146870_();
                    spawnPhotons(m_9236_(), this.m_20182_(), E1, E2);
                } else if (roll < 1.0 / s) {
                    this.m_146870_();
                    hitEntity.m_146870_();
                    // Arguments go in as E2, E1, so the new electron takes the positron's old
                    // energy and the new positron takes the electron's.
                    spawnElectronPositron(m_9236_(), m_20182_(), E2, E1);
                } else {
                    // No reaction: return without calling the superclass handler.
                    return;
                }

            } else if (hitEntity instanceof PhotonEntity && !hitEntity.m_213877_()) {
                // When s is at most 2 the photon reaction is certain; above that the chance is
                // 2/s.
                if (roll < 2.0 / s) {
                    this.m_146870_();
                    hitEntity.m_146870_();
                    spawnPhotonElectron(m_9236_(), m_20182_(), E1, E2);
                }
                return;
            } else if (hitEntity instanceof HiggsEntity && !hitEntity.m_213877_()) {
                // Certain whenever s is at most HiggsMass; above that the chance falls as
                // HiggsMass/s.
                if (roll < ModEntities.HiggsMass / s) {
                    this.m_146870_();
                    hitEntity.m_146870_();
                    spawnHiggsElectron(m_9236_(), m_20182_(), E1, E2);
                }
                return;
            }
        }
        super.m_6532_(result);
    }

    /**
     * The new Higgs gets E1, the old electron's energy, and the new electron gets E2, the old
     * Higgs's energy.
     */
    private void spawnHiggsElectron(Level level, Vec3 position, double E1, double E2) {
        if (!level.f_46443_) {
            double speed = 0.5;
            // Each component starts in [-0.5, 0.5) and the vector is then scaled to length speed,
            // so the products move at 0.5 in a random direction, the second with the negated
            // vector.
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
            // Lifetime must be recomputed after setEnergy, because the constructor sized it for
            // the default energy.
            particle1.LifetimeUpdate();
        }
    }

    private void spawnPhotonElectron(Level level, Vec3 position, double E1, double E2) {
        if (!level.f_46443_) {
            double speed = 0.5;
            double dx = level.f_46441_.m_188500_() - 0.5;
            double dy = level.f_46441_.m_188500_() - 0.5;
            double dz = level.f_46441_.m_188500_() - 0.5;
            double v = Math.sqrt(dx * dx + dy * dy + dz * dz);
            dx = speed * dx / v;
            dy = speed * dy / v;
            dz = speed * dz / v;
            PhotonEntity particle1 = new PhotonEntity(null, level, position.f_82479_, position.f_82480_, position.f_82481_, dx, dy, dz);
            level.m_7967_(particle1);
            ElectronEntity particle2 = new ElectronEntity(null, level, position.f_82479_, position.f_82480_, position.f_82481_, -dx, -dy, -dz);
            level.m_7967_(particle2);
            particle1.setEnergy(E1);
            particle2.setEnergy(E2);
        }
    }

    private void spawnElectronPositron(Level level, Vec3 position, double E1, double E2) {
        if (!level.f_46443_) {
            double speed = 0.5;
            double dx = level.f_46441_.m_188500_() - 0.5;
            double dy = level.f_46441_.m_188500_() - 0.5;
            double dz = level.f_46441_.m_188500_() - 0.5;
            double v = Math.sqrt(dx * dx + dy * dy + dz * dz);
            dx = speed * dx / v;
            dy = speed * dy / v;
            dz = speed * dz / v;
            ElectronEntity particle1 = new ElectronEntity(null, level, position.f_82479_, position.f_82480_, position.f_82481_, dx, dy, dz);
            level.m_7967_(particle1);
            PositronEntity particle2 = new PositronEntity(null, level, position.f_82479_, position.f_82480_, position.f_82481_, -dx, -dy, -dz);
            level.m_7967_(particle2);
            particle1.setEnergy(E1);
            particle2.setEnergy(E2);
        }
    }

    /**
     * Only one product: a Higgs carrying the summed energy E1 + E2, moving in the random direction
     * with nothing sent opposite.
     */
    private void spawnHiggs(Level level, Vec3 position, double E1, double E2) {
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
            particle1.setEnergy(E1 + E2);
            // The lifetime now depends on s, so an s far from HiggsMass gives a short-lived Higgs.
            particle1.LifetimeUpdate();
        }
    }

    /**
     * Each photon keeps one incoming energy: the first gets the electron's E1, the second the
     * positron's E2.
     */
    private void spawnPhotons(Level level, Vec3 position, double E1, double E2) {
        if (!level.f_46443_) {
            double speed = 0.5;
            double dx = level.f_46441_.m_188500_() - 0.5;
            double dy = level.f_46441_.m_188500_() - 0.5;
            double dz = level.f_46441_.m_188500_() - 0.5;
            double v = Math.sqrt(dx * dx + dy * dy + dz * dz);
            dx = speed * dx / v;
            dy = speed * dy / v;
            dz = speed * dz / v;
            PhotonEntity particle1 = new PhotonEntity(null, level, position.f_82479_, position.f_82480_, position.f_82481_, dx, dy, dz);
            level.m_7967_(particle1);
            PhotonEntity particle2 = new PhotonEntity(null, level, position.f_82479_, position.f_82480_, position.f_82481_, -dx, -dy, -dz);
            level.m_7967_(particle2);
            particle1.setEnergy(E1);
            particle2.setEnergy(E2);
        }
    }

    /**
     * Two electrons replace the pair, each keeping one of the incoming energies.
     */
    private void spawnElectrons(Level level, Vec3 position, double E1, double E2) {
        if (!level.f_46443_) {
            double speed = 0.5;
            double dx = level.f_46441_.m_188500_() - 0.5;
            double dy = level.f_46441_.m_188500_() - 0.5;
            double dz = level.f_46441_.m_188500_() - 0.5;
            double v = Math.sqrt(dx * dx + dy * dy + dz * dz);
            dx = speed * dx / v;
            dy = speed * dy / v;
            dz = speed * dz / v;
            ElectronEntity particle1 = new ElectronEntity(null, level, position.f_82479_, position.f_82480_, position.f_82481_, dx, dy, dz);
            level.m_7967_(particle1);
            ElectronEntity particle2 = new ElectronEntity(null, level, position.f_82479_, position.f_82480_, position.f_82481_, -dx, -dy, -dz);
            level.m_7967_(particle2);
            particle1.setEnergy(E1);
            particle2.setEnergy(E2);
        }
    }
}
