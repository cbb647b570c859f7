/*
 * Holds a team's name, its text colour and a set of tag strings. The six preset constants are the
 * teams that VSMTeamManager.initVSMTeams registers, and the manager finds teams by comparing their
 * TEAM strings.
 */
package com.teldebex.vsmobs.ai.team;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.text.TextFormatting;

public class VSMTeam {

    public static final VSMTeam TEAM_DIAMOND = new VSMTeam("Diamond", TextFormatting.DARK_AQUA);
    public static final VSMTeam TEAM_BLUE = new VSMTeam("Blue", TextFormatting.BLUE);
    public static final VSMTeam TEAM_GREEN = new VSMTeam("Green", TextFormatting.GREEN);
    public static final VSMTeam TEAM_PURPLE = new VSMTeam("Purple", TextFormatting.DARK_PURPLE);
    public static final VSMTeam TEAM_RED = new VSMTeam("Red", TextFormatting.RED);
    public static final VSMTeam TEAM_YELLOW = new VSMTeam("Yellow", TextFormatting.YELLOW);

    /**
     * VSMTeam : チーム名
     */
    public final String TEAM;
    /**
     * VSMTeam : チーム色
     */
    public TextFormatting COLOR;

    /**
     * チームに割り振られるタグ
     */
    private Set<String> tags = new HashSet<String>();

    /**
     * コンストラクタ
     */
    public VSMTeam(String name){
        this.TEAM = name;
        this.clearTags();
    }

    /**
     * コンストラクタ
     */
    public VSMTeam(String name, TextFormatting teamcolor){
        this(name);
        // COLOR is set only by this constructor. A team built with the one-argument constructor
        // keeps COLOR null, so the manager's getTeamColor returns null for it.
        this.COLOR = teamcolor;
    }

    public boolean isTag(String tag){
        return this.tags.contains(tag);
    }
    public void setTag(String tag){
        if(!this.isTag(tag)){
            this.tags.add(tag);
        }
    }

    public void clearTags(){
        this.tags.clear();
    }

}
