// Minecraft stand-in: keeps the events and drops sent to it.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

/**
 * Both lists are public and never cleared.
 */
public class Level {
    private final boolean clientSide;
    public final List<Byte> entityEvents = new ArrayList<>();
    public final List<ItemStack> dropped = new ArrayList<>();
    public Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return clientSide; }
    public void broadcastEntityEvent(Entity entity, byte event) { entityEvents.add(event); }
}
