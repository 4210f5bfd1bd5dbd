// Minecraft stand-in.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

/**
 * Carries no codec for saving and loading, unlike Minecraft's record.
 */
public record ItemStackWithSlot(int slot, ItemStack stack) {}
