// Minecraft stand-in: effects by name.
package net.minecraft.world.item.component;

import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Effects are names; applyEffects just lists them.
 */
public record DeathProtection(List<String> deathEffects) {
    public static final DeathProtection TOTEM_OF_UNDYING = new DeathProtection(List.of("regeneration", "absorption", "fire_resistance"));

    public void applyEffects(ItemStack stack, LivingEntity entity) { entity.effects.addAll(deathEffects); }
}
