// Minecraft stand-in.
package net.minecraft.world.inventory;

import java.util.*;

/**
 * Only a public slot list.
 */
public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {}
    protected Slot addSlot(Slot slot) { slots.add(slot); return slot; }
}
