/*
 * Declares four entity types, one for each particle that the particle items spawn, as deferred
 * entries in the "feynmancraft" namespace, plus two mutable Higgs parameters. Every type uses
 * MobCategory.MISC and the same 0.75F by 0.75F pair. Each builder's id string repeats the registry
 * name with the namespace prefix, so the two must be changed together.
 */
package com.solmevia.FeynmanCraft.core.init;

import com.solmevia.FeynmanCraft.core.entity.ElectronEntity;
import com.solmevia.FeynmanCraft.core.entity.HiggsEntity;
import com.solmevia.FeynmanCraft.core.entity.PhotonEntity;
import com.solmevia.FeynmanCraft.core.entity.PositronEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    /**
     * HiggsMass and HiggsWidth are public, non-final doubles with defaults of 30 and 1.5, so they
     * are shared state that any class can reassign.
     */
    public static double HiggsMass = 30;
    public static double HiggsWidth = 1.5;

    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "feynmancraft");

    public static final RegistryObject<EntityType<PositronEntity>> POSITRON = ENTITIES.register("positron",
            () -> EntityType.Builder.<PositronEntity>m_20704_(PositronEntity::new, MobCategory.MISC)
                    .m_20699_(0.75F, 0.75F)
                    .m_20712_("feynmancraft:positron")
    );
    public static final RegistryObject<EntityType<ElectronEntity>> ELECTRON = ENTITIES.register("electron",
            () -> EntityType.Builder.<ElectronEntity>m_20704_(ElectronEntity::new, MobCategory.MISC)
                    .m_20699_(0.75F, 0.75F)
                    .m_20712_("feynmancraft:electron")
    );
    public static final RegistryObject<EntityType<PhotonEntity>> PHOTON = ENTITIES.register("photon",
            () -> EntityType.Builder.<PhotonEntity>m_20704_(PhotonEntity::new, MobCategory.MISC)
                    .m_20699_(0.75F, 0.75F)
                    .m_20712_("feynmancraft:photon")
    );
    public static final RegistryObject<EntityType<HiggsEntity>> HIGGS = ENTITIES.register("higgs",
            () -> EntityType.Builder.<HiggsEntity>m_20704_(HiggsEntity::new, MobCategory.MISC)
                    .m_20699_(0.75F, 0.75F)
                    .m_20712_("feynmancraft:higgs")
    );



    /**
     * Registration happens in this constructor, not in a static method, so an instance must be
     * created during mod setup for any of these entity types to exist.
     */
    public ModEntities(IEventBus modBus){
        ENTITIES.register(modBus);
    }
}
