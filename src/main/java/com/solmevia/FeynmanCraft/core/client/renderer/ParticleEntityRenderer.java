/*
 * Renderer class shared by all particle entity types; its m_5478_ override ignores the entity
 * passed in and returns one fixed texture location in the feynmancraft namespace.
 */
package com.solmevia.FeynmanCraft.core.client.renderer;

import com.solmevia.FeynmanCraft.core.entity.ParticleEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class ParticleEntityRenderer extends EntityRenderer<ParticleEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("feynmancraft", "textures/particles/particle.png");

    public ParticleEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(ParticleEntity entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
    }

    @Override
    public ResourceLocation m_5478_(ParticleEntity entity) {
        // Every particle type, whatever its charge or energy, maps to this same texture.
        return TEXTURE;
    }
}
