/*
 * Handles what a positron does when it hits another particle. It draws one random roll and
 * compares it with thresholds built from the summed energy s of the two particles. The matching
 * target branch replaces both entities with products spawned at this position. An electron target
 * can yield a Higgs, an electron-positron pair or two photons, while positron, photon and Higgs
 * targets each have a single outcome. Every spawn helper picks a random direction at speed 0.5,
 * sends any second product the opposite way, and sets energies after m_7967_.
 */
package com.solmevia.FeynmanCraft.core.entity;

import com.solmevia.FeynmanCraft.core.init.ModEntities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class PositronEntity extends ParticleEntity {
    /**
     * Sets charge -1.0, mass 1.0 and starting energy 1.0.
     */
    public PositronEntity(EntityType<PositronEntity> type, Level level) {
        super(type, level);
        setCharge(-1.0D);
        setMass(1.0D);
        setEnergy(1.0D);
    }
    /**
     * Every spawn helper here passes null for type, and null falls back to ModEntities.POSITRON.
     */
    public PositronEntity(EntityType<? extends ParticleEntity> type,
                         Level level, double x, double y, double z, double vx, double vy, double vz) {
        super(type != null ? type : ModEntities.POSITRON.get(), level, x, y, z, vx, vy, vz);
        setCharge(-1.0D);
        setMass(1.0D);
        setEnergy(1.0D);
    }

    /**
     * Accepts any ParticleEntity target.
     */
    protected boolean m_5603_(Entity target) {
        return target instanceof ParticleEntity;
    }

    @Override
    protected void m_6532_(HitResult result) {
        if (!this.m_9236_().f_46443_ && result.m_6662_() == HitResult.Type.ENTITY) {
            EntityHitResult entityHitResult = (EntityHitResult) result;
            Entity target = entityHitResult.m_82443_();
            double E1 = this.getEnergy();
            // A target that is not a ParticleEntity adds no energy, so s is then this positron's
            // energy alone.
            double E2 = 0.0D;
            if (target instanceof ParticleEntity particle) {
                E2 = particle.getEnergy();
            }
            double s = E1 + E2;
            double roll = this.m_9236_().f_46441_.m_188500_();
            // Unlike the other target branches, this one has no return after a reaction. A Higgs,
            // pair or photon outcome therefore also goes on to the parent m_6532_, and only a roll
            // that matches no outcome returns early.
            if (target instanceof ElectronEntity && !target.m_213877_()) {
                // The Higgs weight exp(-(s - HiggsMass)^2 / (2 HiggsWidth^2)) is tested first, and
                // only a failed test reaches the energy split below with the same roll.
                if (roll < Math.exp(-(s - ModEntities.HiggsMass) * (s - ModEntities.HiggsMass) / ModEntities.HiggsWidth / ModEntities.HiggsWidth / 2.0D)) {
                    this.m_146870_();
                    target.m_146870_();
                    spawnHiggs(this.m_9236_(), this.m_20182_(), E1, E2);
                } else if (!(roll > 1.0D / s) || !(roll < 2.0D / s)) {
                    if (!(roll < 1.0D / s)) {
                        return;
                    }
                    this.m_146870_();
                    target.m_146870_();
                    // The energies are not swapped, so the new electron takes this positron's
                    // energy and the new positron takes the old electron's.
                    spawnElectronPositron(this.m_9236_(), this.m_20182_(), E1, E2);
                } else {
                    this.m_146870_();
                    target.m_146870_();
                    spawnPhotons(this.m_9236_(), this.m_20182_(), E1, E2);
                }
            } else if (target instanceof PositronEntity && !target.m_213877_()) {
                // Two positrons come out, and the first one carries this positron's energy.
                if (roll < 2.0D / s) {
                    this.m_146870_();
                    target.m_146870_();
                    spawnPositrons(this.m_9236_(), this.m_20182_(), E1, E2);
                }
                return;
            } else if (target instanceof PhotonEntity && !target.m_213877_()) {
                if (roll < 2.0D / s) {
                    this.m_146870_();
                    target.m_146870_();
                    // The arguments are swapped into the helper, so the new photon keeps the
                    // struck photon's E2 and the positron keeps its own E1.
                    spawnPhotonPositron(this.m_9236_(), this.m_20182_(), E2, E1);
                }
                return;
            } else if (target instanceof HiggsEntity && !target.m_213877_()) {
                // The threshold is HiggsMass / s, which equals 1.0 when s equals HiggsMass. The
                // new Higgs takes the old Higgs's energy and the positron keeps its own.
                if (roll < ModEntities.HiggsMass / s) {
                    this.m_146870_();
                    target.m_146870_();
                    spawnHiggsPositron(this.m_9236_(), this.m_20182_(), E2, E1);
                }
                return;
            }
        }
        super.m_6532_(result);
    }

    /**
     * The photon with E1 goes along the random direction and the positron with E2 goes the
     * opposite way.
     */
    private void spawnPhotonPositron(Level level, Vec3 pos, double E1, double E2) {
        if (!level.f_46443_) {
            double v0 = 0.5D;
            double vx = level.f_46441_.m_188500_() - 0.5D;
            double vy = level.f_46441_.m_188500_() - 0.5D;
            double vz = level.f_46441_.m_188500_() - 0.5D;
            double vu = Math.sqrt(vx * vx + vy * vy + vz * vz);
            vx = v0 * vx / vu;
            vy = v0 * vy / vu;
            vz = v0 * vz / vu;
            PhotonEntity particle1 = new PhotonEntity(null, level, pos.f_82479_, pos.f_82480_, pos.f_82481_, vx, vy, vz);
            level.m_7967_(particle1);
            PositronEntity particle2 = new PositronEntity(null, level, pos.f_82479_, pos.f_82480_, pos.f_82481_, -vx, -vy, -vz);
            level.m_7967_(particle2);
            particle1.setEnergy(E1);
            particle2.setEnergy(E2);
        }
    }

    /**
     * The Higgs with E1 and the positron with E2 leave back to back, and LifetimeUpdate runs after
     * the Higgs energy is set.
     */
    private void spawnHiggsPositron(Level level, Vec3 pos, double E1, double E2) {
        if (!level.f_46443_) {
            // Three offsets about zero are rescaled by v0 / vu to length 0.5. If all three are
            // zero, vu is zero and the velocity becomes NaN.
            double v0 = 0.5D;
            double vx = level.f_46441_.m_188500_() - 0.5D;
            double vy = level.f_46441_.m_188500_() - 0.5D;
            double vz = level.f_46441_.m_188500_() - 0.5D;
            double vu = Math.sqrt(vx * vx + vy * vy + vz * vz);
            vx = v0 * vx / vu;
            vy = v0 * vy / vu;
            vz = v0 * vz / vu;
            HiggsEntity particle1 = new HiggsEntity(null, level, pos.f_82479_, pos.f_82480_, pos.f_82481_, vx, vy, vz);
            level.m_7967_(particle1);
            PositronEntity particle2 = new PositronEntity(null, level, pos.f_82479_, pos.f_82480_, pos.f_82481_, -vx, -vy, -vz);
            level.m_7967_(particle2);
            particle1.setEnergy(E1);
            particle2.setEnergy(E2);
            particle1.LifetimeUpdate();
        }
    }

    /**
     * The electron with E1 goes along the direction and the positron with E2 goes the opposite
     * way; setEnergy replaces the constructor's 1.0 only after m_7967_.
     */
    private void spawnElectronPositron(Level level, Vec3 pos, double E1, double E2) {
        if (!level.f_46443_) {
            double v0 = 0.5D;
            double vx = level.f_46441_.m_188500_() - 0.5D;
            double vy = level.f_46441_.m_188500_() - 0.5D;
            double vz = level.f_46441_.m_188500_() - 0.5D;
            double vu = Math.sqrt(vx * vx + vy * vy + vz * vz);
            vx = v0 * vx / vu;
            vy = v0 * vy / vu;
            vz = v0 * vz / vu;
            ElectronEntity particle1 = new ElectronEntity(null, level, pos.f_82479_, pos.f_82480_, pos.f_82481_, vx, vy, vz);
            level.m_7967_(particle1);
            PositronEntity particle2 = new PositronEntity(null, level, pos.f_82479_, pos.f_82480_, pos.f_82481_, -vx, -vy, -vz);
            level.m_7967_(particle2);
            particle1.setEnergy(E1);
            particle2.setEnergy(E2);
        }
    }

    /**
     * Spawns a single Higgs with the combined energy E1 + E2, so there is no opposite product.
     */
    private void spawnHiggs(Level level, Vec3 pos, double E1, double E2) {
        if (!level.f_46443_) {
            double v0 = 0.5D;
            double vx = level.f_46441_.m_188500_() - 0.5D;
            double vy = level.f_46441_.m_188500_() - 0.5D;
            double vz = level.f_46441_.m_188500_() - 0.5D;
            double vu = Math.sqrt(vx * vx + vy * vy + vz * vz);
            vx = v0 * vx / vu;
            vy = v0 * vy / vu;
            vz = v0 * vz / vu;
            HiggsEntity particle1 = new HiggsEntity(null, level, pos.f_82479_, pos.f_82480_, pos.f_82481_, vx, vy, vz);
            level.m_7967_(particle1);
            particle1.setEnergy(E1 + E2);
            particle1.LifetimeUpdate();
        }
    }

    /**
     * Two photons leave back to back with energies E1 and E2, so their velocities sum to zero.
     */
    private void spawnPhotons(Level level, Vec3 pos, double E1, double E2) {
        if (!level.f_46443_) {
            double v0 = 0.5D;
            double vx = level.f_46441_.m_188500_() - 0.5D;
            double vy = level.f_46441_.m_188500_() - 0.5D;
            double vz = level.f_46441_.m_188500_() - 0.5D;
            double vu = Math.sqrt(vx * vx + vy * vy + vz * vz);
            vx = v0 * vx / vu;
            vy = v0 * vy / vu;
            vz = v0 * vz / vu;
            PhotonEntity particle1 = new PhotonEntity(null, level, pos.f_82479_, pos.f_82480_, pos.f_82481_, vx, vy, vz);
            level.m_7967_(particle1);
            PhotonEntity particle2 = new PhotonEntity(null, level, pos.f_82479_, pos.f_82480_, pos.f_82481_, -vx, -vy, -vz);
            level.m_7967_(particle2);
            particle1.setEnergy(E1);
            particle2.setEnergy(E2);
        }
    }


    /**
     * Two positrons leave back to back, the first with E1 and the second with E2.
     */
    private void spawnPositrons(Level level, Vec3 pos, double E1, double E2) {
        if (!level.f_46443_) {
            double v0 = 0.5D;
            double vx = level.f_46441_.m_188500_() - 0.5D;
            double vy = level.f_46441_.m_188500_() - 0.5D;
            double vz = level.f_46441_.m_188500_() - 0.5D;
            double vu = Math.sqrt(vx * vx + vy * vy + vz * vz);
            vx = v0 * vx / vu;
            vy = v0 * vy / vu;
            vz = v0 * vz / vu;
            PositronEntity particle1 = new PositronEntity(null, level, pos.f_82479_, pos.f_82480_, pos.f_82481_, vx, vy, vz);
            level.m_7967_(particle1);
            PositronEntity particle2 = new PositronEntity(null, level, pos.f_82479_, pos.f_82480_, pos.f_82481_, -vx, -vy, -vz);
            level.m_7967_(particle2);
            particle1.setEnergy(E1);
            particle2.setEnergy(E2);
        }
    }
}
