// Stand-in for Minecraft 1.14.4 (not the game): the world's teams and which scoreboard name is in which.
package net.minecraft.scoreboard;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class Scoreboard {
    private final Map<String, ScorePlayerTeam> teams = new LinkedHashMap<>();
    private final Map<String, ScorePlayerTeam> teamOfMember = new HashMap<>();

    /** getTeam */
    @Nullable
    public ScorePlayerTeam func_96508_e(String name) {
        return teams.get(name);
    }

    /** createTeam */
    public ScorePlayerTeam func_96527_f(String name) {
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        }
        // Nothing is notified here, unlike the game's scoreboard, which calls a team-added hook at
        // this point (and a team-removed hook in removeTeam).
        ScorePlayerTeam team = new ScorePlayerTeam(this, name);
        teams.put(name, team);
        return team;
    }

    /** removeTeam */
    public void func_96511_d(ScorePlayerTeam team) {
        teams.remove(team.func_96661_b());
        for (String member : team.func_96670_d()) {
            teamOfMember.remove(member);
        }
    }

    /** addPlayerToTeam: leaves the old team first */
    public boolean func_197901_a(String name, ScorePlayerTeam team) {
        if (func_96509_i(name) != null) {
            leaveTeam(name);
        }
        teamOfMember.put(name, team);
        return team.func_96670_d().add(name);
    }

    public boolean leaveTeam(String name) {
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
        teamOfMember.remove(name);
        team.func_96670_d().remove(name);
    }

    /** getPlayersTeam */
    @Nullable
    public ScorePlayerTeam func_96509_i(String name) {
        return teamOfMember.get(name);
    }

}
