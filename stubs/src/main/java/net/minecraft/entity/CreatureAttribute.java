// Stand-in for Minecraft 1.14.4 (not the game): a creature's kind for damage and effects.
package net.minecraft.entity;

public class CreatureAttribute {
    public static final CreatureAttribute UNDEFINED = new CreatureAttribute();
    public static final CreatureAttribute field_223223_b_ = new CreatureAttribute();
}
