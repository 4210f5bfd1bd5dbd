/*
 * Runs at the start of LivingEntity's totem check for players. When it finds an item with a
 * death-protection component, it performs the save itself and cancels the check with a true
 * result. The totem slot is searched before the hands, which are tried in InteractionHand.values()
 * order. In any other case the vanilla check still runs afterwards: infinite materials, damage
 * that bypasses invulnerability, or no protecting item. Before returning in those cases,
 * handleDeathLoss either caches the slot's stack under keepInventory or drops it and empties the
 * slot.
 */
package miku.totemslot.mixin;

import com.mojang.datafixers.util.Pair;

import miku.totemslot.TotemSlotRespawnCache;
import miku.totemslot.duck.TotemSlotAccessor;

import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DeathProtection;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gamerules.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 复刻并拓展死亡保护判定：在检测死亡保护时，最优先检索不死图腾栏
 */
@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {
    @Inject(
            method = "checkTotemDeathProtection",
            at = @At("HEAD"),
            cancellable = true
    )
    private void totemslot$checkTotemSlotProtection(DamageSource killingDamage, CallbackInfoReturnable<Boolean> cir) {
        LivingEntity self = (LivingEntity) (Object) this;

        // Non-player entities fall through to the vanilla check untouched.
        if (!(self instanceof Player player)) return;
        // Players with infinite materials and invulnerability-bypassing damage skip any totem use,
        // and the slot's stack is treated as a death loss.
        if (player.hasInfiniteMaterials()) { totemslot$handleDeathLoss(player); return; }
        if (killingDamage.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) { totemslot$handleDeathLoss(player); return; }

        // 查找死亡保护物品
        final ItemStack totemSlotStack = ((TotemSlotAccessor) player.getInventory()).totemslot$getTotemSlot();
        Pair<ItemStack, InteractionHand> found = null;

        /* 优先检测图腾栏 */
        if (totemSlotStack.get(DataComponents.DEATH_PROTECTION) != null) {
            // A null hand marks the totem slot as the source, which later decides how the item is
            // consumed.
            found = Pair.of(totemSlotStack, null);
        }

        /* 如果图腾栏没有，去双手找找看 */
        if (found == null) {
            for (InteractionHand hand : InteractionHand.values()) {
                ItemStack itemStack = self.getItemInHand(hand);
                if (itemStack.get(DataComponents.DEATH_PROTECTION) != null) {
                    found = Pair.of(itemStack, hand);
                    break;
                }
            }
        }

        /* 找不到救命稻草 */
        if (found == null) {
            totemslot$handleDeathLoss(player);
            return;
        }

        /* 拦截死亡过程，消耗物品 */
        ItemStack protectionItem = found.getFirst().copy();
        DeathProtection deathProtection = protectionItem.get(DataComponents.DEATH_PROTECTION);

        // A slot totem is consumed by clearing the field; a hand item is shrunk in place on the
        // stack getItemInHand returned.
        if (found.getSecond() == null) { ((TotemSlotAccessor) player.getInventory()).totemslot$setTotemSlot(ItemStack.EMPTY); }
        else { found.getFirst().shrink(1); }

        if (self instanceof ServerPlayer serverPlayer) {
            serverPlayer.awardStat(Stats.ITEM_USED.get(protectionItem.getItem()));
            CriteriaTriggers.USED_TOTEM.trigger(serverPlayer, protectionItem);
            protectionItem.causeUseVibration(self, GameEvent.ITEM_INTERACT_FINISH);
        }

        self.setHealth(1.0F);
        deathProtection.applyEffects(protectionItem, self);
        self.level().broadcastEntityEvent(self, (byte) 35);
        // Returning true and cancelling stops the vanilla search, so a hand item is not consumed a
        // second time.
        cir.setReturnValue(true);
        cir.cancel();
    }

    private void totemslot$handleDeathLoss(Player player) {

        ItemStack totemStack = ((TotemSlotAccessor) player.getInventory()).totemslot$getTotemSlot();
        if (totemStack.isEmpty()) return;

        boolean keepInventory = false;

        // Outside a ServerLevel keepInventory stays false, so the stack is dropped and the slot
        // cleared.
        if (player.level() instanceof ServerLevel serverLevel) { // 仅服务端读取游戏规则
            keepInventory = serverLevel.getGameRules().get(GameRules.KEEP_INVENTORY);
        }

        // Under keepInventory the stack is cached by UUID and also left in the slot; the server
        // Inventory built for the respawned player takes it back from the cache.
        if (keepInventory) { // Respawn 后恢复
            TotemSlotRespawnCache.store(player.getUUID(), totemStack);
        }
        else {
            player.drop(totemStack.copy(), true, false);
            ((TotemSlotAccessor) player.getInventory()).totemslot$setTotemSlot(ItemStack.EMPTY);
        }
    }
}
