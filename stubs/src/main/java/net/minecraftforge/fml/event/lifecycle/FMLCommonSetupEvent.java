// Stand-in for Forge 1.14.4 (not Forge): posted to the mod bus after the configs load, on both sides.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
