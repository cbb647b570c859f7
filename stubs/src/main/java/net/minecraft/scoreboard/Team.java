// Stand-in for Minecraft 1.14.4 (not the game): a team of scoreboard names.
package net.minecraft.scoreboard;

import java.util.Collection;

import javax.annotation.Nullable;

public abstract class Team {
    /** isSameTeam */
    public boolean func_142054_a(@Nullable Team other) {
        return other != null && this == other;
    }

    /** getName */
    public abstract String func_96661_b();

    /** getMembershipCollection */
    public abstract Collection<String> func_96670_d();
}
