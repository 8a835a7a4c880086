/*
 * Binds renderers on the client: when the renderer-registration event fires, the electron,
 * positron, photon and Higgs entity types all get the same ParticleEntityRenderer class.
 */
package com.solmevia.FeynmanCraft.core.client;

import com.solmevia.FeynmanCraft.core.client.renderer.ParticleEntityRenderer;
import com.solmevia.FeynmanCraft.core.init.ModEntities;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ClientModEvents {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The constructor reference is the factory the event calls with a renderer context to
        // build each renderer.
        event.registerEntityRenderer(ModEntities.ELECTRON.get(), ParticleEntityRenderer::new);
        event.registerEntityRenderer(ModEntities.POSITRON.get(), ParticleEntityRenderer::new);
        event.registerEntityRenderer(ModEntities.PHOTON.get(), ParticleEntityRenderer::new);
        event.registerEntityRenderer(ModEntities.HIGGS.get(), ParticleEntityRenderer::new);
    }
}
