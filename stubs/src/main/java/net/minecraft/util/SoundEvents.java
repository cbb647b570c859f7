// Stand-in for Minecraft 1.14.4 (not the game): the sounds the mod names.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187561_bM = register("block.glass.break");
    public static final SoundEvent field_187870_fk = register("entity.slime.attack");
    public static final SoundEvent field_187925_gy = register("entity.wither.ambient");
    public static final SoundEvent field_187849_gA = register("entity.wither.death");
    public static final SoundEvent field_187851_gB = register("entity.wither.hurt");

    /**
     * Builds the event without registering it, unlike the game.
     */
    private static SoundEvent register(String id) {
        return new SoundEvent(new ResourceLocation(id));
    }
}
