// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.gameevent.GameEvent;

/**
 * Unlike Minecraft, getItem gives null for an empty stack, not air.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = new StreamCodec<>() {
        // Count first, then the id unless empty; components are not sent.
        public ItemStack decode(RegistryFriendlyByteBuf buf) { int count = buf.readVarInt(); return count == 0 ? EMPTY : new ItemStack(Item.BY_ID.get(buf.readUtf()), count); }
        public void encode(RegistryFriendlyByteBuf buf, ItemStack stack) { buf.writeVarInt(stack.getCount()); if (!stack.isEmpty()) buf.writeUtf(stack.item.id); }
    };
    private final Item item;
    private int count;
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public Item getItem() { return isEmpty() ? null : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void shrink(int amount) { count -= amount; }
    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count); }
    public <T> T get(DataComponentType<T> type) { return isEmpty() ? null : (T) item.components.get(type); }
    public void causeUseVibration(Entity entity, GameEvent event) {}
}
