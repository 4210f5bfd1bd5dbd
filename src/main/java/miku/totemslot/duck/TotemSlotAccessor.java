/*
 * Lets an implementer expose one extra stored item stack for reading and writing.
 */
package miku.totemslot.duck;

import net.minecraft.world.item.ItemStack;

/**
 * 鸭子类型接口，赋予任何实现类“不死图腾栏”的数据读写能力
 */
public interface TotemSlotAccessor {
    ItemStack totemslot$getTotemSlot();
    void totemslot$setTotemSlot(ItemStack stack);
}
