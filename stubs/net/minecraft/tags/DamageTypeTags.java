// Minecraft stand-in.
package net.minecraft.tags;

import net.minecraft.world.damagesource.DamageType;

/**
 * Only one tag.
 */
public class DamageTypeTags {
    public static final TagKey<DamageType> BYPASSES_INVULNERABILITY = new TagKey<>("bypasses_invulnerability");
}
