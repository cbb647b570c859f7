/*
 * Keeps static registries that decide which living entities fight each other: registered team
 * names, a class-to-default-team map, a class-to-group map, a list of classes never picked as
 * targets, and summon data keyed by class. initVSMTeams fills the six built-in names, and
 * loadWorldSetting then creates a scoreboard team for each registered name in a given world.
 * JoinTeam moves an entity into a scoreboard team, sets its name display from the per-team config
 * flag and marks it with SETTED_TAG, while defectTeam drops the membership and the display.
 * isEnemyTarget combines ownership, owner tags, scoreboard teams, classes and groups to decide
 * whether one entity should attack another. All state is static, so every world shares the same
 * registries.
 */
package com.teldebex.vsmobs.ai;

import com.teldebex.vsmobs.config.ConfigManager;
import com.teldebex.vsmobs.config.VSMGeneralConfig;
import com.teldebex.vsmobs.config.summon.SummonData;
import com.teldebex.vsmobs.util.Logs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityOwnable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Every field and method is static, so the registries live as long as the class, not as long as
 * any one world.
 */
public class VSMTeamManager
{

	/**
	 * Name List of All Team.
	 * Default Teams has 6 Teams.
	 * 
	 * @Default Diamond, Blue, Green, Purple, Red, Yellow
	 */
	private static List<String> VSMTeams = new ArrayList<String>();

	/**
	 * Pair List of Team Name & Living Class.
	 * Change the default team is available.
	 */
	private static HashMap<Class, String> ClassToDefaultTeam = new HashMap<Class, String>();

	/** Living Class & Group Name Pair*/
	private static HashMap<Class, String> ClassToGroup = new HashMap<Class, String>();

	/**
	 * Living classes that are not attacked as targets.
	 */
	private static List<Class> ExcludeLivingList = new ArrayList<Class>();

	/** Team: Diamond*/
	public static String TEAM_DIAMOND = "Diamond";
	/** Team: Blue*/
	public static String TEAM_BLUE = "Blue";
	/** Team: Green*/
	public static String TEAM_GREEN = "Green";
	/** Team: Purple*/
	public static String TEAM_PURPLE = "Purple";
	/** Team: Red*/
	public static String TEAM_RED = "Red";
	/** Team: Yellow*/
	public static String TEAM_YELLOW = "Yellow";

	/** TeamName List for Config, etc...*/
	private static final List<String> TeamNameList = new ArrayList<String>(Arrays.asList(TEAM_DIAMOND, TEAM_BLUE, TEAM_GREEN, TEAM_PURPLE, TEAM_RED, TEAM_YELLOW));
	/** Team color codes corresponding to TeamNameList, for config, etc...*/
	private static final List<String> TeamColorList = new ArrayList<String>(Arrays.asList("§3", "§9", "§a", "§5", "§c", "§e"));

	/**
	 * Team name to color code, filled by index from TeamNameList and TeamColorList in
	 * initTeamColorMap and extended by setTeamColor; names not in it fall back to a fixed code in
	 * getTeamColor.
	 */
	private static HashMap<String, String> TeamColorMap = new HashMap<String, String>();

	/** Pair of Summoner Living and SummonData*/
	private static Map<Class, SummonData> SummonDataList = new HashMap<Class, SummonData>();

	/**
	 * Prefix of an owner id tag; searchTagItem returns the whole tag, so comparisons below prepend
	 * this key to a raw id, e.g. a tag equal to "OwnerId:" plus the target's id string names that
	 * target.
	 */
	public static final String TAG_OWNER_ID_KEY = "OwnerId:";
	/**
	 * Prefix of an owner class tag, compared against this key plus getClass().getName() of the
	 * other entity.
	 */
	public static final String TAG_OWNER_CLASS_KEY = "OwnerClass:";

	/**
	 * Marker tag added by JoinTeam, and only when absent, to show the entity has been through team
	 * setup.
	 */
	public static final String SETTED_TAG = "SETTED_VSM";

	/**
	 * Static initializers run in textual order, so the name and color lists above already hold
	 * their values here; placed above those fields, this block would read null lists.
	 */
	static
	{
		initTeamColorMap();
	}

	/**
	 * Resets the name list, default-team map and exclude list, then registers the six built-in
	 * names in TeamNameList order; ClassToGroup, SummonDataList and TeamColorMap are left as they
	 * are.
	 */
	public static void initVSMTeams()
	{
		VSMTeams.clear();
		ClassToDefaultTeam.clear();
		ExcludeLivingList.clear();

		registVSMTeam(getTeamName(0));
		registVSMTeam(getTeamName(1));
		registVSMTeam(getTeamName(2));
		registVSMTeam(getTeamName(3));
		registVSMTeam(getTeamName(4));
		registVSMTeam(getTeamName(5));
	}

	/**
	 * Valid indexes are 0 to 5, the size of TeamNameList; any other value makes List.get throw
	 * IndexOutOfBoundsException. Index 4 gives Red.
	 */
	public static String getTeamName(int index)
	{
		return TeamNameList.get(index);
	}

	/**
	 * Registers a VSMTeam name.
	 * @param name
	 * @return If regist team was successful then get true.
	 */
	public static boolean registVSMTeam(String name)
	{

		// Names of up to 16 characters pass; 17 or more throw rather than return false, so callers
		// must check length first.
		if (name.length() > 16)
		{
			throw new IllegalArgumentException("The VSMteam name '" + name + "' is too long! (16 char over)");
		}

		// A duplicate is logged as a warning and rejected, so VSMTeams holds each name once.
		if (checkVSMTeam(name) != false)
		{
			Logs.outputLogs2("VSMTeamManager<registVSMTeam()>", "WARNING", "Already registed team name. : Team Name = " + name);

			return false;
		}
		else
		{
			VSMTeams.add(name);

			return true;
		}
	}

	public static boolean checkVSMTeam(String name)
	{
		return VSMTeams.contains(name);
	}

	/**
	 * Get a List of Exist VSMTeams.
	 * @return VSMTeams - Exist VSMTeams
	 */
	public static List<String> getVSMTeamList()
	{
		// Returns the field itself, so a caller that edits the list edits the registry.
		return VSMTeams;
	}

	public static boolean checkClassIntoDefaultTeams(String name)
	{
		// True when no class has this name as its default team, which is what deleteDefaultTeam
		// needs; the name need not be registered.
		return !ClassToDefaultTeam.containsValue(name);
	}

	/**
	 * Exact class match: a subclass of a mapped class gets "" unless mapped itself. Never returns
	 * null; callers treat "" as no default team.
	 */
	public static String getDefaultTeam(Class entityClass)
	{
		String name;

		if (ClassToDefaultTeam.containsKey(entityClass) == true)
		{
			name = ClassToDefaultTeam.get(entityClass);
		}
		else
		{
			name = "";
		}

		return name;
	}

	public static String getDefaultTeam(EntityLivingBase living)
	{
		String name;

		if (ClassToDefaultTeam.containsKey(living.getClass()) == true)
		{
			name = ClassToDefaultTeam.get(living.getClass());
		}
		else
		{
			name = "";
		}

		return name;
	}

	public static void clearDefaultTeam()
	{
		ClassToDefaultTeam.clear();
	}

	/**
	 * Drops the name from VSMTeams only if it is registered and no class maps to it;
	 * ClassToDefaultTeam and teams already created on world scoreboards are not touched.
	 */
	public static boolean deleteDefaultTeam(String name)
	{
		if ((checkVSMTeam(name) == true) && (checkClassIntoDefaultTeams(name) == true))
		{
			VSMTeams.remove(name);

			return true;
		}
		else
		{
			String str = "Already '" + name + "' team is removed, or there is a living that belongs to '" + name + "' team." + "\n";
			// Adding the existence check to the log lets the reader tell which of the two
			// conditions failed.
			str = str + "Is there '" + name + "' team : " + checkVSMTeam(name);
			Logs.outputLogs2("VSMTeamManager<deleteVSMTeam()>", "ERROR", str);

			return false;
		}
	}

	/**
	 * Unregistered names are rejected; a class that already has a default team is overwritten with
	 * the new one.
	 */
	public static boolean addClassToDefaultTeam(String name, Class entityClass)
	{
		if (checkVSMTeam(name) == true)
		{
			ClassToDefaultTeam.put(entityClass, name);

			return true;
		}
		else
		{
			return false;
		}
	}

	public static void removeClassFromDefaultTeam(Class entityClass)
	{
		if (ClassToDefaultTeam.containsKey(entityClass) == true)
		{
			ClassToDefaultTeam.remove(entityClass);
		}
	}

	/** Groups of living classes.
	 * Same group is not attack to each other.*/
	public static String getGroup(EntityLivingBase living)
	{
		return getGroup(living.getClass());
	}
	/** Groups of living classes.
	 * Same group is not attack to each other.*/
	public static String getGroup(Class livingClass)
	{
		String name;

		// Same convention as getDefaultTeam: exact class match, "" when unmapped.
		if (ClassToGroup.containsKey(livingClass))
		{
			name = ClassToGroup.get(livingClass);
		}
		else
		{
			name = "";
		}

		return name;
	}

	public static boolean checkSameGroup(EntityLivingBase my, EntityLivingBase target)
	{
		String myGroup = getGroup(my);
		String targetGroup = getGroup(target);

		// An empty group on either side never counts as shared, so two ungrouped classes are not
		// allies here; isEnemyTarget handles same-class pairs on its own.
		if ((myGroup.equals("")) || (targetGroup.equals("")))
		{
			return false;
		}
		if (myGroup.equals(targetGroup))
		{
			return true;
		}
		return false;
	}

	public static void clearGroup()
	{
		ClassToGroup.clear();
	}

	public static boolean addClassToGroup(String name, Class entityClass)
	{
		// First mapping wins: a class already grouped is left in place and false is returned, so
		// regrouping needs removeClassFromGroup first.
		if (ClassToGroup.containsKey(entityClass) == false)
		{
			ClassToGroup.put(entityClass, name);

			return true;
		}
		else
		{
			return false;
		}
	}

	public static void removeClassFromGroup(Class entityClass)
	{
		if (ClassToGroup.containsKey(entityClass) == true)
		{
			ClassToGroup.remove(entityClass);
		}
	}

	/* ===================================================================== */
	/* Access to Player Team */
	/* ===================================================================== */

	public static boolean checkPlayerTeam(World worldObj, String name)
	{
		return checkPlayerTeam(worldObj.func_96441_U(), name);
	}

	public static boolean checkPlayerTeam(Scoreboard scoreboard, String name)
	{
		if (getPlayerTeam(scoreboard, name) != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public static ScorePlayerTeam getPlayerTeam(World worldObj, String name)
	{
		return getPlayerTeam(worldObj.func_96441_U(), name);
	}

	public static ScorePlayerTeam getPlayerTeam(Scoreboard scoreboard, String name)
	{
		return scoreboard.func_96508_e(name);
	}

	public static boolean createPlayerTeam(World worldObj, String name)
	{
		Scoreboard scoreboard = worldObj.func_96441_U();

		// Returns true only when a new team was made; false both when the name already exists and
		// when creation returns null, and only the second case is logged.
		if (checkPlayerTeam(scoreboard, name) == false)
		{
			if (scoreboard.func_96527_f(name) != null)
			{
				return true;
			}
			else
			{
				Logs.outputLogs2("VSMTeamManager<createPlayerTeam()>", "ERROR", "Failed create a team : " + name);

				return false;
			}
		}
		return false;
	}

	public static boolean createPlayerTeam(EntityLivingBase living)
	{
		// Entities without a default team create nothing and get false.
		String VSMTeamName = getDefaultTeam(living.getClass());

		if (!VSMTeamName.equals(""))
		{
			return createPlayerTeam(living.field_70170_p, VSMTeamName);
		}

		return false;
	}

	public static boolean deletePlayerTeam(World worldObj, String name)
	{
		Scoreboard scoreboard = worldObj.func_96441_U();
		// The team is looked up by name and removed from the scoreboard; false when no team has
		// that name.
		ScorePlayerTeam team = scoreboard.func_96508_e(name);

		if (team != null)
		{
			scoreboard.func_96511_d(team);
			return true;
		}

		return false;
	}

	public static boolean addLivingIntoPlayerTeam(EntityLivingBase living)
	{
		String VSMTeamName = getDefaultTeam(living.getClass());
		return addLivingIntoPlayerTeam(living, VSMTeamName);
	}

	public static boolean addLivingIntoPlayerTeam(EntityLivingBase living, String name)
	{
		// Creates the scoreboard team on demand, so any non-empty name works even if never
		// registered in VSMTeams; the member is stored under the entity's func_110124_au string,
		// and true is returned for any non-empty name.
		if (!name.equals(""))
		{
			Scoreboard scoreboard = living.field_70170_p.func_96441_U();

			if (checkPlayerTeam(scoreboard, name) == false)
			{
				scoreboard.func_96527_f(name);
			}

			scoreboard.func_151392_a(living.func_110124_au().toString(), name);

			return true;
		}
		else
		{
			return false;
		}
	}

	public static boolean removeLivingFromPlayerTeams(EntityLivingBase living)
	{
		// Removes the entity's id string from whichever team getTeamByLiving finds; false when it
		// belongs to none.
		ScorePlayerTeam team = getTeamByLiving(living);

		if (team != null)
		{
			Scoreboard scoreboard = living.field_70170_p.func_96441_U();
			final String menberUUID = living.func_110124_au().toString();

			living.field_70170_p.func_96441_U().func_96512_b(menberUUID, team);

			return true;
		}

		return false;
	}

	public static ScorePlayerTeam getTeamByLiving(EntityLivingBase living)
	{
		final String menberUUID = living.func_110124_au().toString();

		// Membership is keyed by the same id string addLivingIntoPlayerTeam stores, not by display
		// name.
		return living.field_70170_p.func_96441_U().func_96509_i(menberUUID);
	}

	/* ===================================================================== */
	/* Default Setting */
	/* ===================================================================== */

	/**
	 * load default setting.
	 */
	public static void loadWorldSetting(World world)
	{
		/* create VSMTeams boards default on loaded world */
		for (Iterator teamsIterator = VSMTeams.iterator(); teamsIterator.hasNext();)
		{
			String teamName = (String) teamsIterator.next();
			// createPlayerTeam skips names already on the scoreboard, so loading a world again
			// leaves existing teams and members as they are.
			createPlayerTeam(world, teamName);
		}
	}

	public static void unloadWorldSetting(World world)
	{}

	/* ===================================================================== */
	/* Manage Exclude Living List */
	/* ===================================================================== */

	public static boolean checkExcludeLivingList(Class targetClass)
	{
		// Exact class match; subclasses of a listed class are not covered.
		return ExcludeLivingList.contains(targetClass);
	}

	public static void addExcludeLivingList(Class targetClass)
	{
		// Keeps the list free of duplicates, so a single remove clears a class fully.
		if (!checkExcludeLivingList(targetClass))
		{
			ExcludeLivingList.add(targetClass);
		}
	}

	public static void removeExcludeLivingList(Class targetClass)
	{
		if (checkExcludeLivingList(targetClass))
		{
			ExcludeLivingList.remove(targetClass);
		}
	}

	/* ===================================================================== */
	/* Manage Pair of Summoner Living and Summon Data */
	/* ===================================================================== */

	public static boolean checkSummonData(@Nullable Class<? extends EntityLiving> summonMobClass)
	{
		// SummonDataList is a HashMap, which accepts a null key, in line with the @Nullable
		// parameters.
		return SummonDataList.containsKey(summonMobClass);
	}

	public static SummonData getSummonData(@Nullable Class<? extends EntityLiving> summonMobClass)
	{
		return checkSummonData(summonMobClass) ? SummonDataList.get(summonMobClass) : null;
	}

	public static void addSummonData(@Nullable Class<? extends EntityLiving> summonMobClass, double range, List<ResourceLocation> list)
	{
		// First registration wins; a later call for the same class does not replace its range or
		// list.
		if (!checkSummonData(summonMobClass))
		{
			SummonDataList.put(summonMobClass, new SummonData(summonMobClass, range, list));
		}
	}

	public static void removeSummonData(@Nullable Class<? extends EntityLiving> summonMobClass)
	{
		if (checkSummonData(summonMobClass))
		{
			SummonDataList.remove(summonMobClass);
		}
	}

	public static void clearSummonerData()
	{
		SummonDataList.clear();
	}

	/* ===================================================================== */
	/* Team control method */
	/* ===================================================================== */

	public static boolean isEnemyTarget(EntityLivingBase my, EntityLivingBase target)
	{
		/* Id Check */
		if (my == null || target == null)
		{
			// Null on either side, self, or a target whose func_70089_S is false all end with no
			// attack.
			return false;
		}
		if (my == target)
		{
			return false;
		}
		if (!target.func_70089_S())
		{
			return false;
		}

		// Never targets the entity returned by func_184187_bx or any in the func_184188_bt
		// collection.
		if ((my.func_184187_bx() == target || my.func_184188_bt().contains(target)))
		{
			return false;
		}

		// The exclude list is consulted only when the attacker has no owner id; an owned attacker
		// can still target an excluded class.
		if (my instanceof IEntityOwnable && ((IEntityOwnable) my).func_184753_b() != null)
		{
			// An owned attacker spares an ownable target whose id equals its owner id, and the
			// entity returned by func_70902_q.
			if (target instanceof IEntityOwnable && ((IEntityOwnable) my).func_184753_b().equals(target.func_110124_au()))
			{
				return false;
			}
			if (target == ((IEntityOwnable) my).func_70902_q())
			{
				return false;
			}
		}
		else if (checkExcludeLivingList(target.getClass()))
		{
			return false;
		}

		/* both have another master */
		String myOwnerIdTag = searchTagItem(my.func_184216_O(), TAG_OWNER_ID_KEY);
		// Each value is the full first tag containing the key, or "", so a tag merely holding the
		// key inside also matches.
		String myOnwerClassTag = searchTagItem(my.func_184216_O(), TAG_OWNER_CLASS_KEY);
		String targetOwnerIdTag = searchTagItem(target.func_184216_O(), TAG_OWNER_ID_KEY);
		String targetOnwerClassTag = searchTagItem(target.func_184216_O(), TAG_OWNER_CLASS_KEY);
		// Both tagged: equal owner id tags mean no attack. If neither is in a scoreboard team they
		// fight only when owner class tags differ, e.g. OwnerId:A and OwnerId:B with equal class
		// tags gives false; with a team on either side, the checks below decide.
		if (!myOwnerIdTag.equals("") && !targetOwnerIdTag.equals(""))
		{
			if (myOwnerIdTag.equals(targetOwnerIdTag))
			{
				return false;
			}

			if (my.func_96124_cp() == null && target.func_96124_cp() == null)
			{
				return !myOnwerClassTag.equals(targetOnwerClassTag);
			}
		}
		/* check single owner set */
		if (!myOwnerIdTag.equals(""))
		{
			// Tag-owned attacker spares the entity its id tag names; with no teams on either side
			// it attacks unless the target's class name is the one its class tag names.
			if (myOwnerIdTag.equals(TAG_OWNER_ID_KEY + target.func_110124_au().toString()))
			{
				return false;
			}
			if (my.func_96124_cp() == null && target.func_96124_cp() == null)
			{
				return !myOnwerClassTag.equals(TAG_OWNER_CLASS_KEY + target.getClass().getName());
			}
		}
		if (!targetOwnerIdTag.equals(""))
		{
			// Mirror of the check above, from the target's tags toward the attacker.
			if (targetOwnerIdTag.equals(TAG_OWNER_ID_KEY + my.func_110124_au().toString()))
			{
				return false;
			}
			if (my.func_96124_cp() == null && target.func_96124_cp() == null)
			{
				return !targetOnwerClassTag.equals(TAG_OWNER_CLASS_KEY + my.getClass().getName());
			}
		}

		/* return result */
		Team teamAttacker = my.func_96124_cp();
		Team teamTarget = target.func_96124_cp();
		Class<? extends EntityLivingBase> classAttacker = my.getClass();
		Class<? extends EntityLivingBase> classTarget = target.getClass();
		// Teams decide from here: an attacker with a team attacks unless func_142054_a, given the
		// target's team (possibly null), returns true.
		if (teamAttacker != null)
		{
			if (teamAttacker.func_142054_a(teamTarget))
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		else if (teamTarget == null)
		{
			// Neither in a team: same class or same non-empty group means allies, anything else an
			// enemy.
			if (classAttacker == classTarget)
			{
				return false;
			}
			if (checkSameGroup(my, target))
			{
				return false;
			}
			return true;
		}

		// Only the target has a team: it is always treated as an enemy.
		return true;
	}

	/**
	 * Returns the first tag containing searchText, in the set's iteration order, or "" when none
	 * does; e.g. {"SETTED_VSM", "OwnerId:42"} with "OwnerId:" gives "OwnerId:42".
	 */
	public static String searchTagItem(Set<String> tags, String searchText)
	{
		String result = "";

		if (tags.isEmpty())
		{
			return result;
		}

		for (Iterator<String> t = tags.iterator(); t.hasNext();)
		{
			String tag = t.next();
			if (tag.contains(searchText))
			{
				result = tag;
				break;
			}
		}

		return result;
	}

	public static boolean JoinTeam(EntityLivingBase target, int teamId, boolean despawnFlag)
	{
		// The name is looked up by index first, so a teamId outside 0 to 5 throws before the
		// entity is changed.
		return JoinTeam(target, getTeamName(teamId), despawnFlag);
	}

	public static boolean JoinTeam(EntityLivingBase target, String teamName, boolean despawnFlag)
	{

		/* Creative and spectator players are not changed. */
		if (target instanceof EntityPlayer && (((EntityPlayer) target).field_71075_bZ.field_75098_d || ((EntityPlayer) target).func_175149_v()))
		{
			return false;
		}

		/* An empty name (no default team) changes nothing. */
		if (teamName.equals(""))
		{
			return false;
		}

		/* remove old team data */
		removeLivingFromPlayerTeams(target);

		/* New joined */
		addLivingIntoPlayerTeam(target, teamName);
		// The flag lookup uses the name of the team just joined as read back from the scoreboard
		// through func_96669_c.
		String tmpTeamName = getTeamByLiving(target).func_96669_c();
		// One of two config flags shows the name with the team's color or with a fixed code; any
		// other value clears the custom name and hides it.
		String ShowNameTag = ConfigManager.generalCFG.GetFlag(tmpTeamName);
		if (ShowNameTag.equals(VSMGeneralConfig.Flag_DisplayTeamColor))
		{
			// Set to "" first so that func_70005_c_ is read after the previous custom value is
			// cleared, and the new prefix is built on that result.
			target.func_96094_a("");
			target.func_96094_a(getTeamColor(tmpTeamName) + target.func_70005_c_());
			target.func_174805_g(true);
		}
		else
			if (ShowNameTag.equals(VSMGeneralConfig.Flag_DisplayNotTeamColor))
			{
				target.func_96094_a("");
				target.func_96094_a("§f" + target.func_70005_c_());
				target.func_174805_g(true);
			}
			else
			{
				target.func_96094_a("");
				target.func_174805_g(false);
			}

		// Unless despawnFlag is set, a non-player EntityLiving gets func_110163_bv called when it
		// joins; players are never passed to it.
		if (!despawnFlag && target instanceof EntityLiving && !(target instanceof EntityPlayer))
		{
			((EntityLiving) target).func_110163_bv();
		}

		if (!target.func_184216_O().contains(SETTED_TAG))
		{
			target.func_184211_a(SETTED_TAG);
		}

		return true;
	}

	/**
	 * Same creative and spectator guard as JoinTeam; team membership, custom name and its
	 * visibility are cleared, but SETTED_TAG stays.
	 */
	public static boolean defectTeam(EntityLivingBase target)
	{
		if (target instanceof EntityPlayer && (((EntityPlayer) target).field_71075_bZ.field_75098_d || ((EntityPlayer) target).func_175149_v()))
		{
			return false;
		}

		removeLivingFromPlayerTeams(target);
		target.func_96094_a("");
		target.func_174805_g(false);
		return true;
	}

	public static void initTeamColorMap()
	{
		TeamColorMap.clear();

		// Pairs the two lists by index, so TeamColorList must have at least as many entries in
		// matching order; colors set through setTeamColor are discarded on rebuild.
		final int TeamNameNum = TeamNameList.size();

		/* add default pair */
		for (int i = 0; i < TeamNameNum; i++)
		{
			TeamColorMap.put(TeamNameList.get(i), TeamColorList.get(i));
		}
	}

	public static String getTeamColor(String name)
	{
		if (TeamColorMap.containsKey(name))
		{
			return TeamColorMap.get(name);
		}
		else
		{
			// Unknown names, including teams beyond the built-in six, get this fixed fallback
			// code.
			return "§f";
		}
	}

	public static void setTeamColor(String name, String colorStr)
	{
		// Adds or replaces a pair; it lasts until the next initTeamColorMap call.
		TeamColorMap.put(name, colorStr);
	}
}
