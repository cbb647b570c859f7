// Stand-in for Forge 1.14.4 (not Forge): posted when a dead living entity drops its items; cancelled = no drops.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingDropsEvent extends LivingEvent {
    public LivingDropsEvent(LivingEntity entity) {
        super(entity);
    }
}
