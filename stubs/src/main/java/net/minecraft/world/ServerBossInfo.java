// Stand-in for Minecraft 1.14.4 (not the game): a boss bar with the players who see it.
package net.minecraft.world;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;

public class ServerBossInfo extends BossInfo {
    private final Set<ServerPlayerEntity> players = new LinkedHashSet<>();

    public ServerBossInfo(ITextComponent name, BossInfo.Color color, BossInfo.Overlay overlay) {
        super(MathHelper.randomUuid(), name, color, overlay);
    }

    /** addPlayer */
    public void func_186760_a(ServerPlayerEntity player) {
        players.add(player);
    }

    /** removePlayer */
    public void func_186761_b(ServerPlayerEntity player) {
        players.remove(player);
    }

}
