// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.Map;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.component.DeathProtection;

/**
 * Only totem and diamond exist.
 */
public class Items {
    public static final Item TOTEM_OF_UNDYING = new Item("totem_of_undying", Map.of(DataComponents.DEATH_PROTECTION, DeathProtection.TOTEM_OF_UNDYING));
    public static final Item DIAMOND = new Item("diamond", Map.of());
}
