// Stand-in for the mod loader's FMLModContainer, not the loader's code: it loads a mod class.
package net.minecraftforge.fml.javafmlmod;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import org.tomlj.Toml;
import org.tomlj.TomlArray;

public class FMLModContainer {
    private static final Map<Class<?>, Object> LOADED = new HashMap<>();

    /**
     * Loads the mod class once, as the game does, and answers its instance: checks that
     * META-INF/mods.toml declares its @Mod id, constructs it with its loading context, then posts
     * the registry events, client setup and renderer registration to its bus.
     */
    public static synchronized Object load(Class<?> modClass) {
        Object mod = LOADED.get(modClass);
        if (mod != null) return mod;
        String modId = modClass.getAnnotation(Mod.class).value();
        if (!declaredModIds(modClass).contains(modId)) {
            throw new IllegalStateException("META-INF/mods.toml declares no mod " + modId);
        }
        IEventBus bus = new EventBus();
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(bus);
        try {
            mod = modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(FMLJavaModLoadingContext.current);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct mod " + modId, e);
        } finally {
            FMLJavaModLoadingContext.current = null;
        }
        // Only these events reach the bus here, while the game's loader also posts common setup
        // and other lifecycle events.
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) bus.post(new RegisterEvent(registry));
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        bus.post(setup);
        setup.runWork();
        bus.post(new EntityRenderersEvent.RegisterRenderers());
        LOADED.put(modClass, mod);
        return mod;
    }

    private static Set<String> declaredModIds(Class<?> modClass) {
        Set<String> ids = new HashSet<>();
        try (InputStream in = modClass.getClassLoader().getResourceAsStream("META-INF/mods.toml")) {
            TomlArray mods = in == null ? null : Toml.parse(in).getArray("mods");
            for (int i = 0; mods != null && i < mods.size(); i++) ids.add(mods.getTable(i).getString("modId"));
        } catch (IOException e) {
            throw new IllegalStateException("Failed to read META-INF/mods.toml", e);
        }
        return ids;
    }
}
