// Stand-in for Minecraft 1.14.4 (not the game): a scoreboard team.
package net.minecraft.scoreboard;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class ScorePlayerTeam extends Team {
    private final Scoreboard field_96677_a;
    private final String field_96675_b;
    private final Set<String> field_96676_c = new LinkedHashSet<>();
    private ITextComponent field_96673_d;

    public ScorePlayerTeam(Scoreboard scoreboard, String name) {
        this.field_96677_a = scoreboard;
        this.field_96675_b = name;
        this.field_96673_d = new StringTextComponent(name);
    }

    @Override
    public String func_96661_b() {
        return field_96675_b;
    }

    /** getDisplayName */
    public ITextComponent func_96669_c() {
        return field_96673_d;
    }

    /** format: the member's name as a sibling of an empty text (the stand-in's teams have no prefix or colour) */
    public ITextComponent func_200540_a(ITextComponent memberName) {
        return new StringTextComponent("").func_150257_a(memberName);
    }

    @Override
    public Collection<String> func_96670_d() {
        return field_96676_c;
    }

}
