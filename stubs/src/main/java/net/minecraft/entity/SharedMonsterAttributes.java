// Stand-in for Minecraft 1.14.4 (not the game): the attributes of living entities.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;

/**
 * The game also has attack speed, flying speed and luck attributes, which do not exist here.
 */
public class SharedMonsterAttributes {
    public static final IAttribute field_111267_a = new RangedAttribute("generic.maxHealth", 20.0D, 0.0D, 1024.0D);
    public static final IAttribute field_111265_b = new RangedAttribute("generic.followRange", 32.0D, 0.0D, 2048.0D);
    public static final IAttribute KNOCKBACK_RESISTANCE = new RangedAttribute("generic.knockbackResistance", 0.0D, 0.0D, 1.0D);
    public static final IAttribute field_111263_d = new RangedAttribute("generic.movementSpeed", 0.7D, 0.0D, 1024.0D);
    public static final IAttribute ATTACK_DAMAGE = new RangedAttribute("generic.attackDamage", 2.0D, 0.0D, 2048.0D);
    public static final IAttribute field_188791_g = new RangedAttribute("generic.armor", 0.0D, 0.0D, 30.0D);
    public static final IAttribute ARMOR_TOUGHNESS = new RangedAttribute("generic.armorToughness", 0.0D, 0.0D, 20.0D);
}
