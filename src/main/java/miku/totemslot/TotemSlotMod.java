/*
 * Registers the creative totem-slot payload type, then the server receivers, when the mod
 * initializes.
 */
package miku.totemslot;

import miku.totemslot.network.SetCreativeTotemSlotPayload;
import miku.totemslot.network.TotemSlotNetworking;
import net.fabricmc.api.ModInitializer;

public class TotemSlotMod implements ModInitializer {
    @Override
    public void onInitialize() {
        SetCreativeTotemSlotPayload.register();
        TotemSlotNetworking.registerServerReceivers();
    }
}
