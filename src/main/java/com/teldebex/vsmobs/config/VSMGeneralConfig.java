/*
 * Reads the general and team-setting values of the mod from the shared Configuration. Each setting
 * has a private field that holds its default, a private loader of the same name, and a public
 * getter. The loader passes the field's current value as the default to the Configuration call and
 * stores the result back in the field. syncConfig runs every loader; until it has run, the getters
 * return the initial field values. GetFlag picks one team's name tag mode from among the six team
 * settings.
 */
package com.teldebex.vsmobs.config;

import com.teldebex.vsmobs.ai.VSMTeamManager;

import java.io.File;

import javax.annotation.Nullable;

import net.minecraftforge.common.config.Configuration;

public class VSMGeneralConfig extends ModConfigBase{

	
    private static final String GENERAL_CATEGORY = "general";
    private static final String TEAM_SETTING_CATEGORY = "team setting";
    
    
    /**
     * The three name tag modes; SWITHES passes them to every name tag setting as its list of
     * choices.
     */
    public static final String Flag_DisplayTeamColor = "Show Name and Color";
    public static final String Flag_DisplayNotTeamColor = "Show only Name";
    public static final String Flag_HideName = "Hide Name";
    public static final String[] SWITHES = { 
    		
    		Flag_DisplayTeamColor,
    		Flag_DisplayNotTeamColor,
    		Flag_HideName,
    };
    
    
    public VSMGeneralConfig() {
    	
    	super();
    	// Each constructor fills the category list only after the base constructor has set up the
    	// Configuration.
    	initCategory();
    }
    
    
	public VSMGeneralConfig(@Nullable Configuration cfg)
	{
		
		super(cfg);
		initCategory();
	}
	
	
	public VSMGeneralConfig(@Nullable File configFile)
	{
		
		super(configFile);
		initCategory();
	}
	
	
	public VSMGeneralConfig(@Nullable File configDir, @Nullable String configName)
	{
	
		super(configDir, configName);	
		initCategory();
	}
	
    
    private void initCategory() {
    	
        // Clearing first leaves exactly the two category names, however often this runs.
        CATEGORY_LIST.clear();
        
        CATEGORY_LIST.add(GENERAL_CATEGORY);
        CATEGORY_LIST.add(TEAM_SETTING_CATEGORY);
    }

	
	
	@Override
	public void syncConfig() {
		
		// Each read creates the property with its default if the file lacks it, so the first sync
		// followed by the save in ConfigManager writes a complete file.
		SlimeAttackMode(config, GENERAL_CATEGORY);

		AllowFireballStrengthen(config, GENERAL_CATEGORY);
		AllowWeakeningWither(config, GENERAL_CATEGORY);
		
		EnableFallDamage(config, GENERAL_CATEGORY);
		EnableInWallDamage(config, GENERAL_CATEGORY);
		EnableDrownDamage(config, GENERAL_CATEGORY);
		EnableSnowBallDamageBySnowGolem(config, GENERAL_CATEGORY);
		
		SearchRange(config, GENERAL_CATEGORY);
        
		HP_CC_DIAMOND(config, TEAM_SETTING_CATEGORY);
		HP_CC_BLUE(config, TEAM_SETTING_CATEGORY);
		HP_CC_GREEN(config, TEAM_SETTING_CATEGORY);
		HP_CC_PURPLE(config, TEAM_SETTING_CATEGORY);
		HP_CC_RED(config, TEAM_SETTING_CATEGORY);
		HP_CC_YELLOW(config, TEAM_SETTING_CATEGORY);
		
		ExplosionRadiusByCC(config, GENERAL_CATEGORY);
		EnableDamageToMyTeamMobsByCCExplode(config, GENERAL_CATEGORY);
		
		DisplayNameTagDiamond(config, TEAM_SETTING_CATEGORY);
		DisplayNameTagBlue(config, TEAM_SETTING_CATEGORY);
		DisplayNameTagGreen(config, TEAM_SETTING_CATEGORY);
		DisplayNameTagPurple(config, TEAM_SETTING_CATEGORY);
		DisplayNameTagRed(config, TEAM_SETTING_CATEGORY);
		DisplayNameTagYellow(config, TEAM_SETTING_CATEGORY);
		
	}
	
	
	
	/**
	 * Because the loader passes this field back as the default, later syncs use the last loaded
	 * value as the default rather than false.
	 */
	private boolean SlimeAttackMode = false;
	
	private void SlimeAttackMode(Configuration cfg, String category) {
		
		SlimeAttackMode = cfg.getBoolean(
				"Slime Attack Mode", 
				category, 
				SlimeAttackMode, 
				"Change attack mode of slime type mob.\n - True: Change the attack method of slime type mob added by other Mod to processing suitable for this Mod.\n - False: Default attack method.", 
				"config.vsmobs.general.VSMMode_SlimeAttack");
	}
	
	
	public boolean SlimeAttackMode() {
		return SlimeAttackMode;
	}
	
	
	private boolean AllowFireballStrengthen = false;
	
	private void AllowFireballStrengthen(Configuration cfg, String category) {
		
		AllowFireballStrengthen = cfg.getBoolean(
				"Fireballs to damage fire-resistant mobs", 
				category, 
				AllowFireballStrengthen, 
				"Allow fireballs to damage fire-resistant mobs.\nFor example, Blaze fireball or Ghast cannon.", 
				"config.vsmobs.general.AllowFireballStrengthen");
	}
	
	
	public boolean AllowFireballStrengthen() {
		return AllowFireballStrengthen;
	}
	
	
	private boolean AllowWeakeningWither = false;
	
	private void AllowWeakeningWither(Configuration cfg, String category) {
		
		AllowWeakeningWither = cfg.getBoolean(
				"Weakening of the Wither", 
				category, 
				AllowWeakeningWither, 
				"Allow weakening of the Wither.\nIf true, auto healing is slow, armor disabled, armor value 0.", 
				"config.vsmobs.general.AllowWeakeningWither");
	}
	
	
	public boolean AllowWeakeningWither() {
		return AllowWeakeningWither;
	}
	
	
	private boolean EnableFallDamage = true;
	
	private void EnableFallDamage(Configuration cfg, String category) {
		
		EnableFallDamage = cfg.getBoolean("Enable Fall Damage", 
				category, 
				EnableFallDamage, 
				"Enable Mobs Fall Damage. ", 
				"config.vsmobs.general.EnableFallDamage");
	}
	
	
	public boolean EnableFallDamage() {
		return EnableFallDamage;
	}
	
	
	/**
	 * Unlike the other settings this field is static, so its value is shared by every instance of
	 * the class.
	 */
	private static boolean EnableInWallDamage = true;
	
	private void EnableInWallDamage(Configuration cfg, String category) {
		
		EnableInWallDamage = cfg.getBoolean("Enable InWall Damage", 
				category, 
				EnableInWallDamage, 
				"Enable Mobs InWall Damage.(Damage when inside a block.)", 
				"config.vsmobs.general.EnableInWallDamage");
	}
	
	
	public boolean EnableInWallDamage() {
		return EnableInWallDamage;
	}
	
	
	private boolean EnableDrownDamage = true;
	
	private void EnableDrownDamage(Configuration cfg, String category) {
		
		EnableDrownDamage = cfg.getBoolean("Enable Drown Damage", 
				category, 
				EnableDrownDamage, 
				"Enable Mobs Drown Damage. ", 
				"config.vsmobs.general.EnableDrownDamage");
	}
	
	
	public boolean EnableDrownDamage() {
		return EnableDrownDamage;
	}
	
	
	/**
	 * Kept as a double but read as a float: it is cast down for the call and widened back on
	 * return.
	 */
	private double SearchRange = 16;
	
	private void SearchRange(Configuration cfg, String category) {
		
		// Forge limits the value to the range 4 to 256, so a value of 300 in the file comes back
		// as 256.
		SearchRange = cfg.getFloat(
				"Search Range", 
				category, 
				(float) SearchRange, 
				4, 256, 
				"Range that Mobs find enemies", 
				"config.vsmobs.general.SearchRange");
	}
	
	
	public double SearchRange() {
		return SearchRange;
	}
	
	
	private boolean EnableSnowBallDamageBySnowGolem = false;
	
	private void EnableSnowBallDamageBySnowGolem(Configuration cfg, String category) {
		
		EnableSnowBallDamageBySnowGolem = cfg.getBoolean("Snowball Damage By Snow Golem", 
				category, 
				EnableSnowBallDamageBySnowGolem, 
				"Enable snow ball damage by Snow Golem.\n - True: 0.5 damage.\n - False: 0.0 damage. (default)", 
				"config.vsmobs.general.EnableSnowBallDamageBySnowGolem");
	}
	
	
	public boolean EnableSnowBallDamageBySnowGolem() {
		return EnableSnowBallDamageBySnowGolem;
	}
	
	
	/**
	 * Every core HP setting uses the same range, 1 to 10000000, and the same default of 200.
	 */
	private double HP_CC_DIAMOND = 200.0;
	
	private void HP_CC_DIAMOND(Configuration cfg, String category) {
		
		// Loaded into the team-setting category, next to the name tag modes rather than the
		// general options.
		HP_CC_DIAMOND = cfg.getFloat("HP of Core Diamond", 
				category, 
				(float) HP_CC_DIAMOND, 
				1, 10000000, 
				"HP of Crystal Core Diamond.", 
				"config.vsmobs.teamsetting.HP_CC_DIAMOND");
	}
	
	
	public double HP_CC_DIAMOND() {
		return HP_CC_DIAMOND;
	}
	
	
	private double HP_CC_BLUE = 200.0;
	
	private void HP_CC_BLUE(Configuration cfg, String category) {
		
		HP_CC_BLUE = cfg.getFloat("HP of Core Blue", 
				category, 
				(float) HP_CC_BLUE, 
				1, 10000000, 
				"HP of Crystal Core Blue.",
				"config.vsmobs.teamsetting.HP_CC_BLUE");
	}
	
	
	public double HP_CC_BLUE() {
		return HP_CC_BLUE;
	}
	
	
	private double HP_CC_GREEN = 200.0;
	
	private void HP_CC_GREEN(Configuration cfg, String category) {
		
		HP_CC_GREEN = cfg.getFloat("HP of Core Green", 
				category, 
				(float) HP_CC_GREEN, 
				1, 10000000, 
				"HP of Crystal Core Green.", 
				"config.vsmobs.teamsetting.HP_CC_GREEN");
	}
	
	
	public double HP_CC_GREEN() {
		return HP_CC_GREEN;
	}
	
	
	private double HP_CC_PURPLE = 200.0;
	
	private void HP_CC_PURPLE(Configuration cfg, String category) {
		
		HP_CC_PURPLE = cfg.getFloat("HP of Core Purple", 
				category, 
				(float) HP_CC_PURPLE, 
				1, 10000000, 
				"HP of Crystal Core Purple.", 
				"config.vsmobs.teamsetting.HP_CC_PURPLE");
	}
	
	
	public double HP_CC_PURPLE() {
		return HP_CC_PURPLE;
	}
	
	
	private double HP_CC_RED = 200.0;
	
	private void HP_CC_RED(Configuration cfg, String category) {
		
		HP_CC_RED = cfg.getFloat("HP of Core Red", 
				category, 
				(float) HP_CC_RED, 
				1, 10000000, 
				"HP of Crystal Core Red.", 
				"config.vsmobs.teamsetting.HP_CC_RED");
	}
	
	
	public double HP_CC_RED() {
		return HP_CC_RED;
	}
	
	
	private double HP_CC_YELLOW = 200.0;
	
	private void HP_CC_YELLOW(Configuration cfg, String category) {
		
		HP_CC_YELLOW = cfg.getFloat("HP of Core Yellow", 
				category, 
				(float) HP_CC_YELLOW, 
				1, 10000000, 
				"HP of Crystal Core Yellow.", 
				"config.vsmobs.teamsetting.HP_CC_YELLOW");
	}
	
	
	public double HP_CC_YELLOW() {
		return HP_CC_YELLOW;
	}
	
	
	/**
	 * The lower bound here is 0 instead of 1, so a radius of zero can be set.
	 */
	private float ExplosionRadiusByCC = 6.0f;
	
	private void ExplosionRadiusByCC(Configuration cfg, String category) {
		
		// Passed without a cast, since this field is already a float, unlike the HP and range
		// fields.
		ExplosionRadiusByCC = cfg.getFloat("Explosion Range by Crystal Core", 
				category, 
				ExplosionRadiusByCC, 
				0, 10000000, 
				"Explosion Range by Crystal Core.", 
				"config.vsmobs.general.ExplosionRadiusByCC");
	}
	
	
	public float ExplosionRadiusByCC() {
		return ExplosionRadiusByCC;
	}
	
	
	private boolean EnableDamageToMyTeamMobsByCCExplode = false;
	
	private void EnableDamageToMyTeamMobsByCCExplode(Configuration cfg, String category) {
		
		EnableDamageToMyTeamMobsByCCExplode = cfg.getBoolean(
				"Enable Friendly Fire By Crystal Core", 
				category, 
				EnableDamageToMyTeamMobsByCCExplode, 
				"Enable damage to my team mobs by Crystal Core Explosion", 
				"config.vsmobs.general.EnableDamageToMyTeamMobsByCCExplode");
	}
	
	
	public boolean EnableDamageToMyTeamMobsByCCExplode() {
		return EnableDamageToMyTeamMobsByCCExplode;
	}
	
	
	/**
	 * Every team starts on Flag_DisplayTeamColor until a sync loads the stored string.
	 */
	private String DisplayNameTagDiamond = Flag_DisplayTeamColor;
	
	private void DisplayNameTagDiamond(Configuration cfg, String category) {
		
		// The mode is stored as the plain text of the chosen flag, so callers compare it against
		// the Flag_ constants.
		DisplayNameTagDiamond = cfg.getString(
				"Name Tag: Diamond Team", 
				category, 
				DisplayNameTagDiamond, 
				"Specify the name tag display pattern for Diamond Team mobs.", 
				SWITHES, 
				"config.vsmobs.teamsetting.diamond.nametag");
	}
	
	
	public String DisplayNameTagDiamond() {
		return DisplayNameTagDiamond;
	}
	
	
	private String DisplayNameTagBlue = Flag_DisplayTeamColor;
	
	private void DisplayNameTagBlue(Configuration cfg, String category) {
		
		DisplayNameTagBlue = cfg.getString(
				"Name Tag: Blue Team", 
				category, 
				DisplayNameTagBlue, 
				"Specify the name tag display pattern for Blue Team mobs.", 
				SWITHES, 
				"config.vsmobs.teamsetting.blue.nametag");
	}
	
	
	public String DisplayNameTagBlue() {
		return DisplayNameTagBlue;
	}
	
	
	private String DisplayNameTagGreen = Flag_DisplayTeamColor;
	
	private void DisplayNameTagGreen(Configuration cfg, String category) {
		
		DisplayNameTagGreen = cfg.getString(
				"Name Tag: Green Team", 
				category, 
				DisplayNameTagGreen, 
				"Specify the name tag display pattern for Green Team mobs.", 
				SWITHES, 
				"config.vsmobs.teamsetting.green.nametag");
	}
	
	
	public String DisplayNameTagGreen() {
		return DisplayNameTagGreen;
	}
	
	
	private String DisplayNameTagPurple = Flag_DisplayTeamColor;
	
	private void DisplayNameTagPurple(Configuration cfg, String category) {
		
		DisplayNameTagPurple = cfg.getString(
				"Name Tag: Purple Team", 
				category, 
				DisplayNameTagPurple, 
				"Specify the name tag display pattern for Purple Team mobs.", 
				SWITHES, 
				"config.vsmobs.teamsetting.purple.nametag");
	}
	
	
	public String DisplayNameTagPurple() {
		return DisplayNameTagPurple;
	}
	
	
	private String DisplayNameTagRed = Flag_DisplayTeamColor;
	
	private void DisplayNameTagRed(Configuration cfg, String category) {
		
		DisplayNameTagRed = cfg.getString(
				"Name Tag: Red Team", 
				category, 
				DisplayNameTagRed, 
				"Specify the name tag display pattern for Red Team mobs.", 
				SWITHES, 
				"config.vsmobs.teamsetting.red.nametag");
	}
	
	
	public String DisplayNameTagRed() {
		return DisplayNameTagRed;
	}
	
	
	private String DisplayNameTagYellow = Flag_DisplayTeamColor;
	
	private void DisplayNameTagYellow(Configuration cfg, String category) {
		
		DisplayNameTagYellow = cfg.getString(
				"Name Tag: Yellow Team", 
				category, 
				DisplayNameTagYellow, 
				"Specify the name tag display pattern for Yellow Team mobs.", 
				SWITHES, 
				"config.vsmobs.teamsetting.yellow.nametag");
	}
	
	
	public String DisplayNameTagYellow() {
		return DisplayNameTagYellow;
	}
	
	
	
	/**
	 * Returns the name tag mode for a team name, for example the red setting when team equals
	 * VSMTeamManager.TEAM_RED.
	 */
	public String GetFlag(String team) {
		
		// A team string that matches none of the six constants gets this value.
		String result = Flag_DisplayTeamColor;
		
		// The comparison calls equals on team, so a null team throws a NullPointerException before
		// any check.
		if(team.equals(VSMTeamManager.TEAM_DIAMOND)){
			
			result = DisplayNameTagDiamond();
		}
		
		// The checks are separate ifs, not else-ifs, so every comparison runs and the last match
		// decides the result.
		if(team.equals(VSMTeamManager.TEAM_BLUE)){
			
			result = DisplayNameTagBlue();
		}
		
		if(team.equals(VSMTeamManager.TEAM_GREEN)){
			
			result = DisplayNameTagGreen();
		}
		
		if(team.equals(VSMTeamManager.TEAM_PURPLE)){
			
			result = DisplayNameTagPurple();
		}
		
		if(team.equals(VSMTeamManager.TEAM_RED)){
			
			result = DisplayNameTagRed();
		}
		
		if(team.equals(VSMTeamManager.TEAM_YELLOW)){
			
			result = DisplayNameTagYellow();
		}
		
		return result;
	}
	
}
