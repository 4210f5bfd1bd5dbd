// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.level.Level;

/**
 * Only level and UUID are kept.
 */
public abstract class Entity {
    private final Level level;
    private final UUID uuid;
    protected Entity(Level level, UUID uuid) { this.level = level; this.uuid = uuid; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
}
