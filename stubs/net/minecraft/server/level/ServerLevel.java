// Minecraft stand-in.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

/**
 * Only holds game rules.
 */
public class ServerLevel extends Level {
    private final GameRules gameRules = new GameRules();
    public ServerLevel() { super(false); }
    public GameRules getGameRules() { return gameRules; }
}
