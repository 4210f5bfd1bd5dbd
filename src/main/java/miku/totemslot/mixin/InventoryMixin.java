/*
 * Adds one totem stack field to every player Inventory and carries it through the inventory's
 * lifecycle. A server-side inventory takes it from TotemSlotRespawnCache when built, and
 * replaceWith copies it from the source. save writes it as an extra entry with slot id 200, and
 * load reads that entry back. The getter returns the stored instance itself, not a copy, so a
 * caller that mutates the result changes the slot.
 */
package miku.totemslot.mixin;

import miku.totemslot.TotemSlotRespawnCache;
import miku.totemslot.duck.TotemSlotAccessor;

import net.minecraft.world.ItemStackWithSlot;
import net.minecraft.world.entity.EntityEquipment;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 为玩家背包挂载不死图腾栏的存取与存档
 */
@Mixin(Inventory.class)
public abstract class InventoryMixin implements TotemSlotAccessor {
    @Unique
    private ItemStack totemslot$totemSlot = ItemStack.EMPTY;

    /**
     * 新建服务端 Inventory 时，从重生缓存中取回图腾。
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void totemslot$onConstruct(final Player player, final EntityEquipment entityEquipment, final CallbackInfo ci) {
        // Client-side inventories never consult the respawn cache.
        if (player.level().isClientSide()) return;

        final ItemStack restored = TotemSlotRespawnCache.takeIfPresent(player.getUUID());
        // An empty result leaves the field at its EMPTY default.
        if (!restored.isEmpty()) totemslot$totemSlot = restored;
    }

    @Override
    public ItemStack totemslot$getTotemSlot() { return totemslot$totemSlot; }

    @Override
    public void totemslot$setTotemSlot(final ItemStack stack) { totemslot$totemSlot = stack; }

    /** 复制时带上图腾栏 */
    @Inject(method = "replaceWith", at = @At("TAIL"))
    private void totemslot$onReplaceWith(final Inventory other, final CallbackInfo ci) {
        totemslot$totemSlot = ((TotemSlotAccessor) other).totemslot$getTotemSlot().copy();
    }

    /** 保存背包时写入图腾栏 */
    @Inject(method = "save", at = @At("TAIL"))
    private void totemslot$onSave(final ValueOutput.TypedOutputList<ItemStackWithSlot> output, final CallbackInfo ci) {
        // An empty slot writes no entry, so a later load of that save finds no id 200.
        if (!totemslot$totemSlot.isEmpty()) {
            // 200 是图腾栏使用的存档槽位ID
            output.add(new ItemStackWithSlot(200, totemslot$totemSlot.copy()));
        }
    }

    /** 加载背包时恢复图腾栏 */
    @Inject(method = "load", at = @At("TAIL"))
    private void totemslot$onLoad(final ValueInput.TypedInputList<ItemStackWithSlot> input, final CallbackInfo ci) {
        boolean hasAnyEntry = false;
        ItemStack found = ItemStack.EMPTY;

        for (final ItemStackWithSlot entry : input) {
            hasAnyEntry = true;
            if (entry.slot() == 200) {
                found = entry.stack().copy();
            }
        }
        // An empty input list leaves the current stack untouched; if entries exist but none uses
        // id 200, the slot is cleared to EMPTY.
        if (hasAnyEntry) {
            totemslot$totemSlot = found;
        }
    }
}
