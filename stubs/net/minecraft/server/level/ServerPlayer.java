// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.stats.Stat;
import net.minecraft.world.entity.player.Player;

/**
 * Counts stats in a public map.
 */
public class ServerPlayer extends Player {
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    public ServerPlayer(ServerLevel level, UUID uuid) { super(level, uuid); }
    public void awardStat(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
}
