/*
 * Registers the server handler for SetCreativeTotemSlotPayload, which writes the client-sent stack
 * straight into the sender's totem slot.
 */
package miku.totemslot.network;

import miku.totemslot.duck.TotemSlotAccessor;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;

public class TotemSlotNetworking {

    public static void registerServerReceivers() {
        ServerPlayNetworking.registerGlobalReceiver(
                SetCreativeTotemSlotPayload.TYPE,
                (payload, context) -> {
                    ServerPlayer player = context.player();

                    // Packets from players without infinite materials are ignored, matching the
                    // client-side check in TotemSlot.
                    if (!player.hasInfiniteMaterials()) return;

                    // 写入服务端的图腾栏
                    ((TotemSlotAccessor) player.getInventory()).totemslot$setTotemSlot(payload.stack());
                    player.getInventory().setChanged();
                }
        );
    }
}
