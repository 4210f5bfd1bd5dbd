/*
 * Names the empty totem-slot icon and recognises a totem of undying by comparing the stack's item
 * alone.
 */
package miku.totemslot;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class TotemSlotConstants {
    public static final Identifier EMPTY_TOTEM_SLOT_ICON = Identifier.fromNamespaceAndPath("totemslot", "container/slot/totem");

    public static boolean isTotem(final ItemStack stack) { return stack.getItem() == Items.TOTEM_OF_UNDYING; }
}
