// Stand-in for Minecraft 1.14.4 (not the game): the effects the mod names.
package net.minecraft.potion;

public class Effects {
    public static final Effect field_76433_i = new Effect("instant_damage", false);
    public static final Effect field_76436_u = new Effect("poison", false);
    public static final Effect field_82731_v = new Effect("wither", false);
    public static final Effect FIRE_RESISTANCE = new Effect("fire_resistance", true);
}
