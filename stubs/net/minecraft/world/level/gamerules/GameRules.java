// Minecraft stand-in.
package net.minecraft.world.level.gamerules;

import java.util.*;

public class GameRules {
    public static final GameRule<Boolean> KEEP_INVENTORY = new GameRule<>(false);
    private final Map<GameRule<?>, Object> values = new HashMap<>();
    public <T> T get(GameRule<T> rule) { return (T) values.getOrDefault(rule, rule.defaultValue); }
    /**
     * Unlike Minecraft, setting a value here tells no server or listener.
     */
    public <T> void set(GameRule<T> rule, T value) { values.put(rule, value); }
}
