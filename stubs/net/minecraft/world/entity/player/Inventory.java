// Minecraft stand-in: plain stacks by slot.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.ItemStackWithSlot;
import net.minecraft.world.entity.EntityEquipment;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.*;

/**
 * A slot map; load clears it, then keeps only entries below slot 36.
 */
public class Inventory {
    private final Map<Integer, ItemStack> items = new TreeMap<>();
    public Inventory(Player player, EntityEquipment equipment) {}
    public void setChanged() {}
    public void replaceWith(Inventory other) { items.clear(); items.putAll(other.items); }
    public void save(ValueOutput.TypedOutputList<ItemStackWithSlot> output) { items.forEach((slot, stack) -> output.add(new ItemStackWithSlot(slot, stack.copy()))); }
    public void load(ValueInput.TypedInputList<ItemStackWithSlot> input) {
        items.clear();
        for (ItemStackWithSlot entry : input) if (entry.slot() < 36) items.put(entry.slot(), entry.stack().copy());
    }
}
