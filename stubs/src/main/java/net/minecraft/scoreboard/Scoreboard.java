// Stand-in for Minecraft 1.14.4 (not the game): the world's teams and which scoreboard name is in which.
package net.minecraft.scoreboard;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class Scoreboard {
    private final Map<String, ScorePlayerTeam> field_96542_e = new LinkedHashMap<>();
    private final Map<String, ScorePlayerTeam> field_96540_f = new HashMap<>();

    /** getTeam */
    @Nullable
    public ScorePlayerTeam func_96508_e(String name) {
        return field_96542_e.get(name);
    }

    /** createTeam */
    public ScorePlayerTeam func_96527_f(String name) {
        if (field_96542_e.containsKey(name)) {
            throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        }
        ScorePlayerTeam team = new ScorePlayerTeam(this, name);
        field_96542_e.put(name, team);
        return team;
    }

    /** removeTeam */
    public void func_96511_d(ScorePlayerTeam team) {
        field_96542_e.remove(team.func_96661_b());
        for (String member : team.func_96670_d()) {
            field_96540_f.remove(member);
        }
    }

    /** addPlayerToTeam: leaves the old team first */
    public boolean func_197901_a(String name, ScorePlayerTeam team) {
        if (func_96509_i(name) != null) {
            func_96524_g(name);
        }
        field_96540_f.put(name, team);
        return team.func_96670_d().add(name);
    }

    /** removePlayerFromTeams */
    public boolean func_96524_g(String name) {
        ScorePlayerTeam team = func_96509_i(name);
        if (team == null) {
            return false;
        }
        func_96512_b(name, team);
        return true;
    }

    /** removePlayerFromTeam */
    public void func_96512_b(String name, ScorePlayerTeam team) {
        if (func_96509_i(name) != team) {
            throw new IllegalStateException("Player is either on another team or not on any team. Cannot remove from team '" + team.func_96661_b() + "'.");
        }
        field_96540_f.remove(name);
        team.func_96670_d().remove(name);
    }

    /** getPlayersTeam */
    @Nullable
    public ScorePlayerTeam func_96509_i(String name) {
        return field_96540_f.get(name);
    }

}
