// Stand-in for Minecraft 1.19.2's Component: chat text, here only translatable text.
package net.minecraft.network.chat;

public interface Component {
    /** The text as the player reads it. */
    String getString();

    /** translatable(key) */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, new Object[0]);
    }

    /** translatable(key, args) */
    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, args);
    }
}
