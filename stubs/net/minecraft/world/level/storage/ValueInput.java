// Minecraft stand-in.
package net.minecraft.world.level.storage;

/**
 * Declares none of Minecraft's read methods, so nothing can be loaded.
 */
public interface ValueInput {
    interface TypedInputList<T> extends Iterable<T> {}
}
