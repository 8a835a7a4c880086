// Stand-in for the mod loader's ForgeRegistry, not the loader's code.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new HashMap<>();

    ForgeRegistry(String name) {
        this.key = new ResourceKey<>(new ResourceLocation("minecraft", name));
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public void register(ResourceLocation id, V value) {
        // Repeats and late calls are accepted here; Forge throws on both.
        byKey.put(id, value);
        byValue.put(value, id);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public V getValue(ResourceLocation id) {
        return byKey.get(id);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return byKey.keySet();
    }

    @Override
    public Collection<V> getValues() {
        return byKey.values();
    }
}
