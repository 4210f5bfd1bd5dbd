// Minecraft stand-in.
package net.minecraft.core.component;

import net.minecraft.world.item.component.DeathProtection;

/**
 * Only DEATH_PROTECTION exists.
 */
public class DataComponents {
    public static final DataComponentType<DeathProtection> DEATH_PROTECTION = new DataComponentType<>();
}
