// Stand-in for the mod loader's MinecraftForge, not the loader's code.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game-wide bus, apart from each mod's own bus. */
    public static final IEventBus EVENT_BUS = new EventBus();
}
