// Stand-in for Minecraft 1.14.4 (not the game): a player on the server. The chat lines sent to it are kept
// in chatLines in the order they came (the game sends them to the player's client).
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class ServerPlayerEntity extends PlayerEntity {
    public final List<ITextComponent> chatLines = new ArrayList<>();

    public ServerPlayerEntity(World worldIn, String name) {
        super(worldIn, name);
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        chatLines.add(component);
    }
}
