// Stand-in for the mod loader's IEventBus, not the loader's code.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Listens for events of T, the type read from the listener itself. */
    <T> void addListener(Consumer<T> listener);

    /** Listens with each public @SubscribeEvent method of the object. */
    void register(Object target);

    /** Calls every listener whose event type the event is an instance of. */
    void post(Object event);
}
