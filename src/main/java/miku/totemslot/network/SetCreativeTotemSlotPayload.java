package miku.totemslot.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/**
 * Network payload for Creative Mode synchronization.
 * <p>
 * In creative mode with infinite materials, the client sends the desired
 * totem slot item to the server with this packet.
 */
public record SetCreativeTotemSlotPayload(ItemStack stack) implements CustomPacketPayload {

     /**
      * Both sides must use this same id for the packet to be matched.
      */
     public static final CustomPacketPayload.Type<SetCreativeTotemSlotPayload> TYPE =
             new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("totemslot", "set_creative_totem_slot"));

     /**
      * StreamCodec for ItemStack.
      * <p>
      * Uses ItemStack.OPTIONAL_STREAM_CODEC, which can represent an empty stack.
      */
     public static final StreamCodec<RegistryFriendlyByteBuf, SetCreativeTotemSlotPayload> CODEC =
            StreamCodec.composite(
                    ItemStack.OPTIONAL_STREAM_CODEC,
                    SetCreativeTotemSlotPayload::stack,
                    SetCreativeTotemSlotPayload::new
            );

    @Override
    public Type<SetCreativeTotemSlotPayload> type() {
        return TYPE;
    }

     /**
      * Registered as serverbound only, so the client never receives this payload. The optional
      * codec lets an EMPTY stack clear the slot.
      */
     public static void register() {
        // Client → Server
        PayloadTypeRegistry.serverboundPlay().register(TYPE, CODEC);
     }
}
