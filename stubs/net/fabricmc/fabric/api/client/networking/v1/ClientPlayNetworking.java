// Fabric API stand-in: an in-memory connection to a server player.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

/**
 * Unlike Fabric, send decodes the payload and runs the server receiver within the call.
 */
public class ClientPlayNetworking {
    public static ServerPlayer connection;

    public static void send(CustomPacketPayload payload) {
        StreamCodec codec = PayloadTypeRegistry.serverboundPlay().codecs.get(payload.type());
        if (codec == null) throw new IllegalArgumentException(payload.type() + " is not registered");
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        codec.encode(buf, payload);
        ServerPlayNetworking.PlayPayloadHandler receiver = ServerPlayNetworking.RECEIVERS.get(payload.type());
        if (receiver != null) receiver.receive((CustomPacketPayload) codec.decode(buf), () -> connection);
    }
}
