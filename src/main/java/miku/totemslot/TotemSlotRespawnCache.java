/*
 * Keeps one stack copy per player UUID; takeIfPresent removes and returns it, or the empty stack
 * if none was stored.
 */
package miku.totemslot;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.item.ItemStack;

public final class TotemSlotRespawnCache {
    private static final Map<UUID, ItemStack> CACHE = new ConcurrentHashMap<>();

    public static void store(final UUID playerId, final ItemStack stack) { CACHE.put(playerId, stack.copy()); }

    public static ItemStack takeIfPresent(final UUID playerId) { return Objects.requireNonNullElse(CACHE.remove(playerId), ItemStack.EMPTY); }
}
