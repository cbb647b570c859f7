// Stand-in for Minecraft 1.14.4 (not the game): enchantment hooks. The stand-in's items carry no
// enchantments, so there are no thorns or damage enchantments to apply.
package net.minecraft.enchantment;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;

public class EnchantmentHelper {
    /** applyThornEnchantments */
    public static void func_151384_a(LivingEntity user, Entity attacker) {
    }

    /** applyArthropodEnchantments */
    public static void func_151385_b(LivingEntity user, Entity target) {
    }
}
