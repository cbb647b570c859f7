// Stand-in for Minecraft 1.14.4 (not the game): a player's abilities.
package net.minecraft.entity.player;

public class PlayerAbilities {
    /** disableDamage */
    public boolean field_75102_a;
    /** isCreativeMode */
    public boolean field_75098_d;
}
