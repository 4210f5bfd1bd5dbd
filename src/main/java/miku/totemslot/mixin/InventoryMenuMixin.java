/*
 * Appends a TotemSlot to the player inventory menu once InventoryMenu's constructor has returned,
 * so it sits after the vanilla slots. The slot reads and writes the Inventory's totem stack, and
 * the new DummyTotemContainer only satisfies the Slot constructor.
 */
package miku.totemslot.mixin;

import miku.totemslot.inventory.DummyTotemContainer;
import miku.totemslot.inventory.TotemSlot;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.MenuType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 向玩家背包菜单添加 TotemSlot
 */
@Mixin(InventoryMenu.class)
public abstract class InventoryMenuMixin extends AbstractContainerMenu {
    protected InventoryMenuMixin(final MenuType<?> menuType, final int containerId) {
        super(menuType, containerId);
    }

    /**
     * @param inventory 玩家背包，不死图腾栏的数据读写链接到玩家背包。
     * @param active 菜单构造参数 active
     * @param owner 玩家实体
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void totemslot$addTotemSlot(final Inventory inventory, final boolean active, final Player owner, final CallbackInfo ci) {
        // Container index 0 and screen position (77, 44); the dummy container is never read for
        // contents because TotemSlot overrides getItem and set.
        this.addSlot(new TotemSlot(inventory, owner, new DummyTotemContainer(), 0, 77, 44));
    }
}
