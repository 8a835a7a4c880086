// Stand-in for the game's MultiBufferSource, not the game's code: nothing is drawn here.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
