// Minecraft stand-in: no advancements.
package net.minecraft.advancements.triggers;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * No-op trigger; Minecraft grants advancement criteria.
 */
public class CriteriaTriggers {
    public static final UsedTotemTrigger USED_TOTEM = new UsedTotemTrigger();
    public static class UsedTotemTrigger { public void trigger(ServerPlayer player, ItemStack stack) {} }
}
