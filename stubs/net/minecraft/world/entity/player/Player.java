// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * hasInfiniteMaterials reads the public creative flag; drop only records the stack.
 */
public class Player extends LivingEntity {
    private final Inventory inventory;
    public final InventoryMenu inventoryMenu;
    public boolean creative;
    public Player(Level level, UUID uuid) {
        super(level, uuid);
        inventory = new Inventory(this, new EntityEquipment());
        inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
    }
    public Inventory getInventory() { return inventory; }
    public boolean hasInfiniteMaterials() { return creative; }
    public void drop(ItemStack stack, boolean dropAround, boolean includeThrowerName) { level().dropped.add(stack); }
}
