// Minecraft stand-in: an id and components, found by id.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.DataComponentType;

public class Item {
    static final Map<String, Item> BY_ID = new HashMap<>();
    final String id;
    final Map<DataComponentType<?>, Object> components;
    public Item(String id, Map<DataComponentType<?>, Object> components) { this.id = id; this.components = components; BY_ID.put(id, this); }
}
