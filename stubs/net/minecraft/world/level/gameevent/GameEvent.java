// Minecraft stand-in.
package net.minecraft.world.level.gameevent;

/**
 * Only one event.
 */
public enum GameEvent { ITEM_INTERACT_FINISH }
