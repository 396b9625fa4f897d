// Stand-in for Minecraft 1.21.4: a registry of values by id, kept in registration order.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        if (registry.byId.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate id " + id);
        }
        registry.keys.put(value, id);
        return value;
    }

    /** The value's id, or null for a value never registered. */
    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }

    public Optional<Holder.Reference<T>> get(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id)).map(Holder.Reference::new);
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}
