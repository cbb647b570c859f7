// Stand-in for Forge 1.14.4 (not Forge): the base of the events about one player.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    public PlayerEvent(PlayerEntity player) {
        super(player);
    }
}
