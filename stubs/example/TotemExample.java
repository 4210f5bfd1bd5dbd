// Example: a survival player with a totem in the totem slot takes lethal damage.
package example;

import java.util.UUID;
import net.fabricmc.loader.ModClassLoader;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.*;

/**
 * Starts mods, fills the last slot with a totem, then deals lethal damage.
 */
public class TotemExample {
    public static void main(String[] args) throws Exception {
        ModClassLoader.start();
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level, UUID.randomUUID());
        var slots = player.inventoryMenu.slots;
        slots.get(slots.size() - 1).set(new ItemStack(Items.TOTEM_OF_UNDYING, 1));
        player.hurtServer(level, new DamageSource(), 100.0F);
        System.out.println("alive: " + player.isAlive() + ", health: " + player.getHealth() + ", totem slot empty: " + !slots.get(slots.size() - 1).hasItem());
    }
}
