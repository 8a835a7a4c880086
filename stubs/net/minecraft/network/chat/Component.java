// Stand-in for the game's Component, not the game's code: a translatable text by its key.
package net.minecraft.network.chat;

public record Component(String key) {
    public static Component m_237115_(String key) {
        return new Component(key);
    }
}
