/*
 * A menu slot whose contents live in the player's Inventory through TotemSlotAccessor, not in the
 * container handed to Slot. Every read and write goes through two private helpers that copy the
 * stack, so callers of this slot never hold the stored instance. Each write marks both the
 * inventory and the slot changed. On a creative client, each write also sends the new stack to the
 * server as a SetCreativeTotemSlotPayload. Placement is limited to stacks passing
 * TotemSlotConstants.isTotem, one item at a time.
 */
package miku.totemslot.inventory;

import miku.totemslot.TotemSlotConstants;
import miku.totemslot.duck.TotemSlotAccessor;
import miku.totemslot.duck.TotemSlotMarker;
import miku.totemslot.network.SetCreativeTotemSlotPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.resources.Identifier;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class TotemSlot extends Slot implements TotemSlotMarker {
    private final Inventory inventory;
    private final Player owner;

    public TotemSlot(Inventory inventory, Player owner, Container dummyContainer, int slotIndex, int x, int y) {
        super(dummyContainer, slotIndex, x, y);
        this.inventory = inventory;
        this.owner = owner;
    }

    @Override
    public ItemStack getItem() { return totemslot$getStoredItem().copy(); }

    @Override
    public void set(ItemStack stack) { totemslot$setStoredItem(stack.copy()); }

    @Override
    public void setByPlayer(ItemStack newStack, ItemStack oldStack) { totemslot$setStoredItem(newStack.copy()); }

    @Override
    public int getMaxStackSize() { return 1; }

    @Override
    public boolean mayPlace(ItemStack stack) { return TotemSlotConstants.isTotem(stack); }

    @Override
    public boolean mayPickup(Player player) { return true; }

    @Override
    public ItemStack remove(int amount) {
        // current is already a copy, so shrinking it leaves the stored stack alone until it is
        // written back; e.g. amount 5 on a 1-item stack returns a 1-item copy and stores EMPTY.
        ItemStack current = totemslot$getStoredItem();
        if (current.isEmpty()) return ItemStack.EMPTY;
        ItemStack removed = current.copy();
        removed.setCount(Math.min(amount, current.getCount()));
        current.shrink(Math.min(amount, current.getCount()));
        if (current.isEmpty()) {
            totemslot$setStoredItem(ItemStack.EMPTY);
        } else {
            totemslot$setStoredItem(current);
        }
        return removed;
    }

    @Override
    public boolean hasItem() { return !totemslot$getStoredItem().isEmpty(); }

    private ItemStack totemslot$getStoredItem() { return ((TotemSlotAccessor)inventory).totemslot$getTotemSlot().copy(); }

    private void totemslot$setStoredItem(ItemStack stack) {
        ((TotemSlotAccessor)inventory).totemslot$setTotemSlot(stack.copy());
        inventory.setChanged();
        setChanged(); // 标记此格子已修改

        totemslot$syncIfCreativeClient(stack); // 创造模式客户端把改动发送给服务器
    }

    private void totemslot$syncIfCreativeClient(ItemStack stack) {
        // The sync runs only on the client and only for players with infinite materials; the
        // server side of it is the receiver in TotemSlotNetworking.
        if (!owner.level().isClientSide()) return;
        if (!owner.hasInfiniteMaterials()) return;

        ClientPlayNetworking.send(new SetCreativeTotemSlotPayload(stack.copy()));
    }

    public Identifier getNoItemIcon() {
        return TotemSlotConstants.EMPTY_TOTEM_SLOT_ICON;
    }
}
