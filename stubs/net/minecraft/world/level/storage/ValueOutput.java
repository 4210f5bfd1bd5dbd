// Minecraft stand-in.
package net.minecraft.world.level.storage;

/**
 * Declares none of Minecraft's write methods; only typed lists take values.
 */
public interface ValueOutput {
    interface TypedOutputList<T> { void add(T value); }
}
