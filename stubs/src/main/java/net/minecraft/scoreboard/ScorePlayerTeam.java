// Stand-in for Minecraft 1.14.4 (not the game): a scoreboard team.
package net.minecraft.scoreboard;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class ScorePlayerTeam extends Team {
    private final String name;
    private final Set<String> members = new LinkedHashSet<>();
    private ITextComponent displayName;

    public ScorePlayerTeam(Scoreboard scoreboard, String name) {
        this.name = name;
        this.displayName = new StringTextComponent(name);
    }

    @Override
    public String func_96661_b() {
        return name;
    }

    /** getDisplayName */
    public ITextComponent func_96669_c() {
        return displayName;
    }

    /** The member's name as a sibling of an empty text (the stand-in's teams have no prefix or colour) */
    public ITextComponent formatName(ITextComponent memberName) {
        return new StringTextComponent("").append(memberName);
    }

    @Override
    public Collection<String> func_96670_d() {
        return members;
    }

}
