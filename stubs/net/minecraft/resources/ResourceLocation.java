// Stand-in for the game's ResourceLocation, not the game's code.
package net.minecraft.resources;

/**
 * Any strings are taken here; the game's ResourceLocation throws on invalid characters.
 */
public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
