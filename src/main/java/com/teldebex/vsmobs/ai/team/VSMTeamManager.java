/*
 * Keeps static, process-wide registries and links them to a world's scoreboard teams: named teams,
 * resource-to-default-team and resource-to-group maps, an excluded entity-type list, and summon
 * data per entity type. Callers fill these through the add, remove and clear methods. initVSMTeams
 * resets teams, exclusions and default teams and re-registers the six presets, and
 * loadWorldSetting then creates a scoreboard team for each registered name. JoinTeam and
 * defectTeam move an entity between scoreboard teams and restyle its custom name. isEnemyTarget
 * decides hostility from owner tags, scoreboard teams, entity types and groups.
 */
package com.teldebex.vsmobs.ai.team;

import com.teldebex.vsmobs.config.TeamSettingConfig;
import com.teldebex.vsmobs.config.summon.SummonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class VSMTeamManager{

    /**
     * VSMTeam doesn't override equals or hashCode, so this set matches by instance. Lookups by
     * name scan it linearly, and only registVSMTeam's name check keeps a second instance with an
     * existing name out.
     */
    private static Set<VSMTeam> VSMTeams = new HashSet<VSMTeam>();

    /** デフォルトチームに対応するリソース */
    private static HashMap<String, String> ResourceToDefaultTeam = new HashMap<String, String>();

    /** グループに対応するリソース */
    private static HashMap<String, String> ResourceToGroup = new HashMap<String, String>();

    /** チーム対応の除外対象リスト (EntityTypeのリスト) */
    private static List<EntityType<?>> ExcludeLivingList = new ArrayList<EntityType<?>>();

    /** EntityTypeごとの召喚データ */
    private static Map<EntityType<?>, SummonData> SummonDataList = new HashMap<EntityType<?>, SummonData>();

    /** オーナーIDで使用するKey */
    public static final String TAG_OWNER_ID_KEY = "OwnerId:";

    /** オーナータイプで使用するKey */
    public static final String TAG_OWNER_TYPE_KEY = "OwnerType:";

    /** JoinTeamで処理済みのモブ マーカー */
    public static final String SETTED_TAG = "SETTED_VSM";

    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * 登録済みのチーム、除外リスト、デフォルトチームを破棄して
     * 標準のチームを登録し直す
     */
    public static void initVSMTeams(){
        // Groups and summon data are not cleared here; clearGroup and clearSummonerData reset them
        // separately.
        VSMTeams.clear();
        ExcludeLivingList.clear();
        ResourceToDefaultTeam.clear();

        registVSMTeam(VSMTeam.TEAM_DIAMOND);
        registVSMTeam(VSMTeam.TEAM_BLUE);
        registVSMTeam(VSMTeam.TEAM_GREEN);
        registVSMTeam(VSMTeam.TEAM_PURPLE);
        registVSMTeam(VSMTeam.TEAM_RED);
        registVSMTeam(VSMTeam.TEAM_YELLOW);

    }

    /**
     * VSMTeamを初めて利用するときは必ず登録する。
     * チーム名の重複は許可しない。
     * 成功したらtrueが返る。
     * @param team 作成したチームの名前、色
     */
    public static boolean registVSMTeam(VSMTeam team){
        // A name longer than 16 characters throws instead of returning false: a 16-character name
        // passes, a 17-character one throws. A duplicate name is only logged and returns false,
        // and the first registered instance stays.
        if(team.TEAM.length()>16){
            throw new IllegalArgumentException("The VSMteam name '" + team.TEAM +"' is too long! (16 char over)");
        }else if(!checkVSMTeam(team.TEAM)){
            VSMTeams.add(team);
            return true;
        }else{
            LOGGER.warn("Already registed team name. : Team Name = " + team.TEAM);
        }
        return false;
    }

    /**
     * Matches only the same instance. A new VSMTeam("Blue", ...) is not found here, although the
     * String overload below reports "Blue" as registered.
     */
    public static boolean checkVSMTeam(VSMTeam team){
        return(VSMTeams.contains(team));
    }

    public static boolean checkVSMTeam(String teamname){
        for(VSMTeam team : VSMTeams){
            if(team.TEAM.equals(teamname)){
                return true;
            }
        }

        return false;
    }

    public static VSMTeam getVSMTeam(String teamname){
        for(VSMTeam team : VSMTeams){
            if(team.TEAM.equals(teamname)){
                return team;
            }
        }

        return null;
    }

    /**
     * 引数はtrueが返ったらリソースが登録されてない、falseはそのチームにモブが所属してる
     * @param team
     */
    public static boolean checkResourcesIntoDefaultTeams (VSMTeam team){
        return checkResourcesIntoDefaultTeams(team.TEAM);
    }
    /**
     * 引数はtrueが返ったらリソースが登録されてない、falseはそのチームにモブが所属してる
     * @param name
     */
    public static boolean checkResourcesIntoDefaultTeams (String name){
        // True means no resource maps to this team name. deleteDefaultTeam relies on this so it
        // never drops a team that an entity type still defaults to.
        return !(ResourceToDefaultTeam.containsValue(name));
    }

    public static List<String> getVSMTeamList(){
        List<String> TeamsList = new ArrayList<String>();

        for(VSMTeam team : VSMTeams){
            TeamsList.add(team.TEAM);
        }

        return TeamsList;
    }



    public static String getDefaultTeam(ResourceLocation resource){
        return getDefaultTeam(resource.toString());
    }

    public static String getDefaultTeam(LivingEntity living){
        // Looks up the string form of the entity type's registry name, such as "minecraft:zombie",
        // so resource keys must be added in that same form.
        return getDefaultTeam(living.func_200600_R().getRegistryName().toString());
    }
    /**
     * 何も登録されてない場合は空文字が返る
     * @param path
     */
    public static String getDefaultTeam(String path){
        if(ResourceToDefaultTeam.containsKey(path)){
            return ResourceToDefaultTeam.get(path);
        }

        return "";
    }

    public static void clearDefaultTeam(){
        ResourceToDefaultTeam.clear();
    }

    /**
     * デフォルトチームが登録されていなければ削除
     * 成功したらtrue
     * @param team チーム
     */
    public static boolean deleteDefaultTeam(VSMTeam team){
        return deleteDefaultTeam(team.TEAM);
    }

    public static boolean deleteDefaultTeam(String name){
        if(name == null || name.isEmpty()){
            LOGGER.info("Cannot delete default team. Because attribute is null or empty.");
            return false;
        }

        // Despite its name, this unregisters the team itself. It succeeds only when the name is
        // registered and no resource maps to it; on failure the log also says whether the team
        // exists, to separate the two causes.
        if(checkVSMTeam(name) && checkResourcesIntoDefaultTeams(name)){
            VSMTeams.remove(getVSMTeam(name));
            return true;
        }else{
            String str = "Already '" + name +"' team is removed, or there is a living that belongs to '" + name+ "' team.\n";
            str += "Is there '" + name +"' team : " + checkVSMTeam(name);
            LOGGER.error(str);
        }
        return false;
    }

    /**
     * 登録しようとするチーム名が登録されてなかったら、失敗という名のfalseが返る。
     * 存在しないチームには追加しない。
     * 追加は成功したらtrue
     * @param name チーム名
     * @param resource リソースロケーション
     */
    public static boolean addResourceToDefaultTeam(String name, String resource){
        if(checkVSMTeam(name)){
            // put overwrites, so each resource has at most one default team and the latest call
            // wins. Unregistered team names are refused.
            ResourceToDefaultTeam.put(resource, name);
            return true;
        }
        return false;
    }

    /**
     * リストからリソースをピンポイントに削除する
     * @param resource
     */
    public static void removeResourceFromDefaultTeam(String resource){
        if(ResourceToDefaultTeam.containsKey(resource)){
            ResourceToDefaultTeam.remove(resource);
        }
    }





    public static String getGroup(LivingEntity living){
        return getGroup(living.func_200600_R().getRegistryName().toString());
    }

    /**
     * DefaultTeamと同じで、何も登録されてない場合は空文字が返る
     * @param path
     */
    public static String getGroup(String path){
        if(ResourceToGroup.containsKey(path)){
            return ResourceToGroup.get(path);
        }

        return "";
    }

    public static boolean checkSameGroup(LivingEntity my, LivingEntity target){
        String myGroup = getGroup(my);
        String targetGroup = getGroup(target);

        // An empty group means ungrouped, so two ungrouped types never count as the same group;
        // only equal non-empty names do.
        if(myGroup.equals("") || targetGroup.equals("")){
            return false;
        }else if(myGroup.equals(targetGroup)){
            return true;
        }
        return false;
    }

    public static void clearGroup(){
        ResourceToGroup.clear();
    }

    public static boolean addResourceToGroup(String name, String resource){
        // Unlike addResourceToDefaultTeam, the first group given to a resource wins. A second call
        // for that resource returns false and changes nothing.
        if(!ResourceToGroup.containsKey(resource)){
            ResourceToGroup.put(resource, name);
            return true;
        }
        return false;
    }

    public static void removeResourceFromGroup(String resource){
        if(ResourceToGroup.containsKey(resource)){
            ResourceToGroup.remove(resource);
        }
    }

    public static boolean checkPlayerTeam(World worldObj, String name){
        return checkPlayerTeam(worldObj.func_96441_U(), name);
    }

    /**
     * Teamの存在を確認する
     * @param scoreboard
     * @param name
     */
    public static boolean checkPlayerTeam(Scoreboard scoreboard, String name){
        if(getPlayerTeam(scoreboard, name) != null){
            return true;
        }
        return false;
    }

    /**
     * 登録済みPlayerTeamを取得する
     * @param worldObj
     * @param name
     */
    public static ScorePlayerTeam getPlayerTeam(World worldObj, String name){
        return getPlayerTeam(worldObj.func_96441_U(), name);
    }

    /**
     * 登録済みScorePlayerTeamを取得する
     * @param scoreboard
     * @param name
     */
    public static ScorePlayerTeam getPlayerTeam(Scoreboard scoreboard, String name){
        return scoreboard.func_96508_e(name);
    }

    /**
     * PlayerTeamを追加する
     * @param worldObj
     * @param name
     */
    public static boolean createPlayerTeam(World worldObj, String name){
        Scoreboard scoreboard = worldObj.func_96441_U();
        // Returns false when the team already exists, so true means a team was newly created. A
        // null result from the creating call is logged as a failure.
        if((!checkPlayerTeam(scoreboard, name))){
            if(scoreboard.func_96527_f(name) != null){
                return true;
            }else{
                LOGGER.error("Failed create a team : " + name);
            }
        }
        return false;
    }

    /**
     * PlayerTeamを削除する
     * @param worldObj
     * @param name
     */
    public static boolean deletePlayerTeam(World worldObj, String name){
        Scoreboard scoreboard = worldObj.func_96441_U();
        ScorePlayerTeam team = scoreboard.func_96508_e(name);

        if (team != null){
            scoreboard.func_96511_d(team);
            return true;
        }
        return false;
    }

    /**
     * PlayerTeamを設定する
     * @param living
     * @param name
     */
    public static boolean addLivingIntoPlayerTeam(LivingEntity living, String name){
        if(name.equals("")){
            return false;
        }
        Scoreboard scoreboard = living.field_70170_p.func_96441_U();

        // チームが無い場合は作って追加
        if(!checkPlayerTeam(scoreboard, name)){
            scoreboard.func_96527_f(name);
        }

        // チームへ追加
        scoreboard.func_197901_a(living.func_195047_I_(), getPlayerTeam(scoreboard, name));
        return true;
    }

    public static boolean removeLivingFromPlayerTeams(LivingEntity living){
        // Only the team the scoreboard reports for this entity's member string is left; returns
        // false when it is in none.
        ScorePlayerTeam team = getTeamByLiving(living);
        if(team != null){
            String menberUUID = living.func_195047_I_();
            living.field_70170_p.func_96441_U().func_96512_b(menberUUID, team);
            return true;
        }else{
            return false;
        }
    }

    public static ScorePlayerTeam getTeamByLiving(LivingEntity living){
        String menberUUID = living.func_195047_I_();
        return living.field_70170_p.func_96441_U().func_96509_i(menberUUID);
    }

    public static void loadWorldSetting(World world){
        // Names that already have a scoreboard team are left untouched, because createPlayerTeam
        // returns false for them.
        for(VSMTeam team : VSMTeams){
            createPlayerTeam(world, team.TEAM);
        }
    }

    public static void unloadWorldSetting(World world){

    }

    public static boolean checkExcludeLivingList(@Nullable EntityType<?> entityType){
        if(ExcludeLivingList.contains(entityType)){
            return true;
        }

        return false;
    }

    public static void addExcludeLivingList(@Nullable EntityType<?> entityType){
        if(!checkExcludeLivingList(entityType)){
            ExcludeLivingList.add(entityType);
        }
    }

    public static void removeExcludeLivingList(@Nullable EntityType<?> targetType){
        if(checkExcludeLivingList(targetType)){
            ExcludeLivingList.remove(targetType);
        }
    }

    public static void clearExcludeLivingList(){
        ExcludeLivingList.clear();
    }


    public static boolean checkSummonData(@Nullable EntityType<?> entityType){
        if(SummonDataList.containsKey(entityType)){
            return true;
        }

        return false;
    }

    public static SummonData getSummonData(@Nullable EntityType<?> entityType){
        return checkSummonData(entityType) ? SummonDataList.get(entityType) : null;
    }

    public static void addSummonData(@Nullable EntityType<?> entityType, double range, List<String> summoner){
        if(!checkSummonData(entityType)){
            SummonDataList.put(entityType, new SummonData(entityType, range, summoner));
        }
    }

    public static void removeSummonData(@Nullable EntityType<?> entityType){
        if(checkSummonData(entityType)){
            SummonDataList.remove(entityType);
        }
    }


    public static void clearSummonerData(){
        SummonDataList.clear();
    }


    // ==========================ここから処理関数 ===============================

    /**
     * Minecraft標準Team仕様の代わり
     * myがtargetを攻撃対象にできるかを判断する。
     * 所有者タグの処理を優先し、非該当の場合はMinecraft標準Team、タイプ、グループで判断する。
     * @param my 攻撃する側
     * @param target 攻撃される側
     * @return trueなら敵として攻撃対象にできる
     */
    public static boolean isEnemyTarget(LivingEntity my, LivingEntity target){
        if(my == null || target == null){ return false;/* どちらかがnullなら攻撃しない*/ }
        if(my == target){ return false; } // 自分を攻撃対象にしない

        if(target.func_70089_S() == false){ return false; }// 死亡中

        if(my.func_184187_bx() == target){ return false;/* 乗騎状態は狙わない */}
        else if(my.func_184188_bt().contains(target)){ return false;/* 騎乗されてるのは狙わない */}

        // テイム済みのペットの判定
        if(my instanceof TameableEntity && ((TameableEntity)my).func_184753_b() != null){
            // Two pets whose owner-ID values are equal never target each other, and a pet never
            // targets its owner entity. The excluded-type check runs only when my is not a pet
            // with an owner, so an owned pet may still target an excluded type.
            if((target instanceof TameableEntity) && ((TameableEntity)my).func_184753_b().equals(((TameableEntity)target).func_184753_b())){ return false;}
            if(target == ((TameableEntity)my).func_70902_q()){ return false;}
        }
        else if(checkExcludeLivingList(target.func_200600_R())){ return false;}

        // タグ情報をそれぞれ引っ張ってくる
        String myOwnerIdTag = searchTagItem(my.func_184216_O(), TAG_OWNER_ID_KEY);
        // searchTagItem returns the whole tag with its key, such as "OwnerId:abc", or "" when
        // there is none. That is why the comparisons below put the key in front before matching an
        // ID or a type.
        String myOnwerTypeTag = searchTagItem(my.func_184216_O(), TAG_OWNER_TYPE_KEY);
        String targetOwnerIdTag = searchTagItem(target.func_184216_O(), TAG_OWNER_ID_KEY);
        String targetOnwerTypeTag = searchTagItem(target.func_184216_O(), TAG_OWNER_TYPE_KEY);

        // タグによる自動処理
        if(!myOwnerIdTag.equals("") && !targetOwnerIdTag.equals("")){ // お互いに所持者がいるなら、所持者の情報で判断
            // When both have owners, the same owner tag means allies. With different owners and
            // neither on a scoreboard team, the owner-type tags decide: two mobs tagged
            // "OwnerType:minecraft:zombie" by different owners are not enemies. If either has a
            // team, control falls through.
            if(myOwnerIdTag.equals(targetOwnerIdTag)){ return false; /* 攻撃しない */ }
            if(my.func_96124_cp() == null && target.func_96124_cp() == null){
                return !myOnwerTypeTag.equals(targetOnwerTypeTag); // 所有者が違い、チームがないなら所有者タイプが違えば敵
            }

        }
        if(!myOwnerIdTag.equals("")){
            // 自分が所有者持ち
            if (myOwnerIdTag.equals(TAG_OWNER_ID_KEY + target.func_110124_au().toString())){ return false; } // 所有者が攻撃対象なら攻撃しない
            if (my.func_96124_cp() == null && target.func_96124_cp() == null){
                return !myOnwerTypeTag.equals(TAG_OWNER_TYPE_KEY + target.func_200600_R().getRegistryName().toString());
            }
        }

        if(!targetOwnerIdTag.equals("")){ //相手が所有物
            // Mirrors the previous block: an owned target is spared by its owner and, when there
            // are no teams, by entities of its owner's type.
            if (targetOwnerIdTag.equals(TAG_OWNER_ID_KEY + my.func_110124_au().toString())){ return false; } // 自分が相手の所有者なら攻撃しない
            if (my.func_96124_cp() == null && target.func_96124_cp() == null){
                return !targetOnwerTypeTag.equals(TAG_OWNER_TYPE_KEY + my.func_200600_R().getRegistryName().toString());
            }
        }

        Team teamAttacker = my.func_96124_cp();
        Team teamTarget = target.func_96124_cp();
        EntityType<?> typeAttacker = my.func_200600_R();
        EntityType<?> typeTarget = target.func_200600_R();





        // Once the attacker is on a scoreboard team, that team alone decides, even when the
        // target's team is null. A true result from its check means allies.
        if (teamAttacker != null){
            // 標準Teamがあるなら判断を任せる
            if(teamAttacker.func_142054_a(teamTarget)){
                return false; // 同じチーム
            }else{
                return true;
            }
        }else if(teamTarget == null){
            // With neither side on a team, the same entity type means allies; otherwise the group
            // map decides.
            return typeAttacker == typeTarget? false : !checkSameGroup(my, target); // 同じエンティティか、同じグループなら攻撃しない
        }

        // Reached only when the attacker has no team and the target has one, so such targets are
        // always enemies.
        return true;    // 攻撃する
    }


    /**
     * Tagから部分一致で検索し、最初に見つかったものを返す。
     * 見つからない場合は空文字が返る。
     * @param tags 検索対象のTag
     * @param searchText 検索する文字列
     */
    public static String searchTagItem(Set<String> tags, String searchText){
        String result = "";

        if(tags.isEmpty()){return result;}

        for(Iterator<String> iterator = tags.iterator(); iterator.hasNext();){
            String tag = iterator.next();
            // This is a substring match, so a tag containing the key anywhere counts. With several
            // matches, the first in the set's iteration order is returned.
            if(tag.contains(searchText)){
                result = tag;
                break;
            }
        }

        return result;
    }

    public static List<String> searchTagItems(Set<String> tags, String searchText){
        List<String> result = new ArrayList<String>();

        if(tags.isEmpty()){return result;}

        for(Iterator<String> iterator = tags.iterator(); iterator.hasNext();){
            String tag = iterator.next();
            if(tag.contains(searchText)){
                result.add(tag);
            }
        }

        return result;
    }

    /**
     * 指定したLivingEntityのTagListから、引数にマッチするものを除去する
     * @param target
     * @param searchText
     */
    public static void removeTagItemsByLivingEntity(LivingEntity target, String searchText){
        // All matching tags are collected first, then each is removed. Passing TAG_OWNER_ID_KEY,
        // for example, drops every owner-ID tag.
        List<String> tagList = searchTagItems(target.func_184216_O(), searchText);

        for(String tag : tagList){
            target.func_184197_b(tag);
        }
    }

    /**
     * チームに入る、入ったことを表すtrue 入れなければfalse クリエ/スペクテイターのPlayerは除外
     * @param target 対象Living
     * @param teamName チーム名
     * @param despawnFlag falseならMOBがデスポーンしないようにする
     * @return true:成功 false：失敗
     */
    public static boolean JoinTeam(LivingEntity target, String teamName, boolean despawnFlag){
        /** クリエ、スペクテイタープレイヤー参加禁止 */
        if ((target instanceof PlayerEntity) && (((PlayerEntity) target).field_71075_bZ.field_75098_d || ((PlayerEntity) target).func_175149_v())){
            return false;
        }

        // チーム登録処理
        removeLivingFromPlayerTeams(target);
        addLivingIntoPlayerTeam(target, teamName);

        // The plain text of this team's display name is both the config key for the name-tag flag
        // and the name passed to getTeamColor.
        ITextComponent TeamName = getTeamByLiving(target).func_96669_c();
        ITextComponent targetName = target.func_145748_c_().func_150261_e().isEmpty()? target.func_200200_C_() : target.func_145748_c_();
        String ShowNameTag = TeamSettingConfig.GetFlag(TeamName.func_150261_e());

        //nameTagの表示設定を見て色を変更するかどうかを設定
        if(ShowNameTag.equals(TeamSettingConfig.Flag_DisplayTeamColor)){
            target.func_200203_b(targetName.func_150255_a(new Style()
                .func_150238_a(getTeamColor(TeamName.func_150261_e()))));
            target.func_174805_g(true);
        }else if(ShowNameTag.equals(TeamSettingConfig.Flag_DisplayNotTeamColor)){
            target.func_200203_b(targetName.func_150255_a(new Style()
                    .func_150238_a(TextFormatting.WHITE)));
            target.func_174805_g(true);
        }else{
            target.func_200203_b(null);
            target.func_174805_g(false);
        }

        // デスポーン防止
        if(!despawnFlag && target instanceof MobEntity){
            if(!(target instanceof PlayerEntity)){
                ((MobEntity)target).func_110163_bv(); // MOBがデスポーンしないようにする
            }
        }

        if (!target.func_184216_O().contains(SETTED_TAG)){
            target.func_184211_a(SETTED_TAG);
        }

        return true;
    }

    /**
     * チーム離脱処理
     * クリエ、スペクテイターのPlayerは対象外
     * @param target
     * @return 離脱処理をしたらtrue
     */
    public static boolean defectTeam(LivingEntity target){
        /** クリエ、スペクテイタープレイヤーは対象外 */
        if ((target instanceof PlayerEntity) && (((PlayerEntity) target).field_71075_bZ.field_75098_d || ((PlayerEntity) target).func_175149_v())){
            return false;
        }

        // チーム離脱処理
        removeLivingFromPlayerTeams(target);
        target.func_200203_b(null);
        target.func_174805_g(false);

        return true;
    }

    public static TextFormatting getTeamColor(String name){
        VSMTeam team = getVSMTeam(name);
        if(team != null){
            return team.COLOR;
        }else{
            // An unregistered name is logged and returns null, which JoinTeam passes on as the
            // name colour.
            LOGGER.info(name + "' team don't have team color.");
            return null;
        }
    }
}
