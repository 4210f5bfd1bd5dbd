// Minecraft stand-in.
package net.minecraft.stats;

/**
 * get never caches.
 */
public class StatType<T> {
    public Stat<T> get(T value) { return new Stat<>(this, value); }
}
