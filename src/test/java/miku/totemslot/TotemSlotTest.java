package miku.totemslot;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import miku.totemslot.inventory.TotemSlot;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.ModClassLoader;
import net.minecraft.server.level.*;
import net.minecraft.stats.Stats;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import org.junit.jupiter.api.Test;

class TotemSlotTest {
    ServerLevel level = new ServerLevel();
    ServerPlayer player = new ServerPlayer(level, UUID.randomUUID());
    TotemSlot slot = slotOf(player);

    /**
     * Assumes the totem slot is the menu's last slot.
     */
    static TotemSlot slotOf(Player p) { return (TotemSlot) p.inventoryMenu.slots.get(p.inventoryMenu.slots.size() - 1); }

    static ItemStack totem() { return new ItemStack(Items.TOTEM_OF_UNDYING, 1); }

    void hurt(DamageSource source) { player.hurtServer(level, source, 100.0F); }

    @Test
    void slotHoldsOneTotemByCopy() {
        ItemStack totem = totem();
        assertFalse(slot.mayPlace(new ItemStack(Items.DIAMOND, 1)));
        assertTrue(slot.mayPlace(totem) && slot.getMaxStackSize() == 1);
        slot.set(totem);
        // Neither the original nor getItem's stack reaches the stored totem, so one is still
        // removable below.
        totem.shrink(1);
        slot.getItem().shrink(1);
        // Five is capped to the single totem.
        assertEquals(1, slot.remove(5).getCount());
        assertTrue(slot.remove(1).isEmpty());
    }

    @Test
    void totemIsSavedAndLoaded() {
        slot.set(totem());
        List<ItemStackWithSlot> saved = new ArrayList<>();
        player.getInventory().save(saved::add);
        Player fresh = new ServerPlayer(level, UUID.randomUUID());
        fresh.getInventory().load(saved::iterator);
        // An empty list keeps the loaded totem; a non-empty one without it clears the slot.
        fresh.getInventory().load(List.<ItemStackWithSlot>of()::iterator);
        assertTrue(slotOf(fresh).hasItem());
        fresh.getInventory().load(List.of(new ItemStackWithSlot(0, totem()))::iterator);
        assertFalse(slotOf(fresh).hasItem());
        fresh.getInventory().replaceWith(player.getInventory());
        assertTrue(slotOf(fresh).hasItem());
    }

    @Test
    void totemSlotSavesBeforeTheHands() {
        slot.set(totem());
        player.setItemInHand(InteractionHand.OFF_HAND, totem());
        hurt(new DamageSource());
        assertEquals(1.0F, player.getHealth());
        // Only the slot's totem is used, leaving the off-hand one for the second hit.
        assertEquals(1, player.stats.get(Stats.ITEM_USED.get(Items.TOTEM_OF_UNDYING)));
        assertEquals(3, player.effects.size());
        assertEquals(List.of((byte) 35), level.entityEvents);
        assertFalse(slot.hasItem() || player.getItemInHand(InteractionHand.OFF_HAND).isEmpty());
        hurt(new DamageSource());
        assertTrue(player.isAlive() && player.getItemInHand(InteractionHand.OFF_HAND).isEmpty());
        hurt(new DamageSource());
        // Both totems spent, the third hit kills and nothing drops.
        assertFalse(player.isAlive() || level.dropped.size() > 0);
    }

    @Test
    void unsavedDeathDropsOrCachesTheTotem() {
        player.creative = true;
        slot.set(totem());
        hurt(new DamageSource());
        // With creative on, the player dies and the slot still ends empty.
        assertFalse(player.isAlive() || slot.hasItem());
        level.getGameRules().set(GameRules.KEEP_INVENTORY, true);
        player.creative = false;
        slot.set(totem());
        // Bypassing damage leaves the totem in the slot under keepInventory; one stack was dropped
        // across both deaths.
        hurt(new DamageSource(DamageTypeTags.BYPASSES_INVULNERABILITY));
        assertTrue(slot.hasItem() && level.dropped.size() == 1);
        // Only the first new player with this UUID gets the totem back.
        assertTrue(slotOf(new ServerPlayer(level, player.getUUID())).hasItem());
        assertFalse(slotOf(new ServerPlayer(level, player.getUUID())).hasItem());
    }

    @Test
    void startRegistersTheCreativeSync() throws Exception {
        // start registers the payload and receivers.
        ModClassLoader.start();
        Player client = new Player(new Level(true), player.getUUID());
        ClientPlayNetworking.connection = player;
        player.creative = client.creative = true;
        slotOf(client).set(totem());
        assertEquals(1, slot.getItem().getCount());
        slotOf(client).remove(1);
        player.creative = false;
        slotOf(client).set(totem());
        player.creative = true;
        client.creative = false;
        slotOf(client).set(totem());
        // Empty only if the remove synced and neither set applied: one lacks server creative, the
        // other client creative.
        assertFalse(slot.hasItem());
    }
}
