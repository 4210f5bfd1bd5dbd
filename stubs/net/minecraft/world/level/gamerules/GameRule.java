// Minecraft stand-in.
package net.minecraft.world.level.gamerules;

/**
 * Holds only a default value, unlike Minecraft's rules, which also carry a category.
 */
public final class GameRule<T> {
    final T defaultValue;
    GameRule(T defaultValue) { this.defaultValue = defaultValue; }
}
