/*
 * Turns a summon rule into an entity type, a range and a predicate that matches the allowed
 * summoner types, then uses it to link a newly spawned mob to the nearest such summoner. The three
 * constructors each build a list of summoner entity types from names, resource locations or types,
 * and hand it to init. Unresolved names and null types are dropped. setMySummoner checks the mob's
 * type, searches a box around it, tags the mob with the chosen summoner's id and type, and may
 * move it onto that summoner's team through VSMTeamManager.
 */
package com.teldebex.vsmobs.config.summon;

import com.teldebex.vsmobs.ai.team.VSMTeamManager;
import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.util.ResourceLocation;

public class SummonData {
    private EntityType<?> SummonedType;
    private double SummonRange;
    private Predicate<? super Entity> summonerSelecter;

    public SummonData(EntityType<?> entityType,double range,List<String> summoner) {
        List<EntityType<?>> SummonerClassList = new ArrayList<>();
        for (String rs: summoner){
            // The lookup returns an Optional, so a name with no registered entity type is skipped
            // silently rather than failing the whole rule.
            Optional<EntityType<?>> type = EntityType.func_220327_a(rs);
            if(type.isPresent()) SummonerClassList.add(type.get());
        }
        this.init(entityType, range, SummonerClassList);
    }

    public SummonData(EntityType<? extends MobEntity> summonedMob, double range, ResourceLocation... resources) {
        List<EntityType<?>> SummonerClassList = new ArrayList<>();
        for (ResourceLocation rs: resources){
            Optional<EntityType<?>> type = EntityType.func_220327_a(rs.toString());
            if(type.isPresent()) SummonerClassList.add(type.get());
        }
        this.init(summonedMob,range,SummonerClassList);
    }

    public SummonData(EntityType<?> summonedMob, double range, EntityType<?>... types) {
        List<EntityType<?>> SummonerClassList = new ArrayList<>();
        for (EntityType<?> type: types){
            if(type!=null) SummonerClassList.add(type);
        }
        this.init(summonedMob,range,SummonerClassList);
    }

    /**
     * All three fields are overwritten here, so a second call replaces the rule. The predicate
     * copies the list into its own field, so later changes to the caller's list do not affect
     * matching.
     */
    public void init(EntityType<?> summonedMob, double range, List<EntityType<?>> list) {
        this.SummonedType = summonedMob;
        this.SummonRange = range;
        this.summonerSelecter = new Predicate<Entity>() {
            private final List<EntityType<?>> summonerClassList = new ArrayList<>();

            public Predicate<? super Entity> setSummonerTypeList(List<EntityType<?>> list){
                this.summonerClassList.clear();
                this.summonerClassList.addAll(list);
                return this;
            }
            @Override
            public boolean apply(@Nullable Entity target) {
                // Only non-null MobEntity targets whose entity type is in the copied list match.
                // An empty list matches nothing, and duplicate entries change nothing because the
                // test is contains.
                return target!=null
                        &&target instanceof MobEntity
                        &&summonerClassList.contains(target.func_200600_R());
            }
        }.setSummonerTypeList(list);
    }

    /**
     * This compares the given type with the summoned type by identity. As a result, setMySummoner
     * goes on only for mobs of the summoned type, not for summoner types.
     */
    public boolean checkSummonerClass(EntityType<? extends MobEntity> summoner) {
        return this.SummonedType == summoner;
    }

    public double getSummonRange() {
        return this.SummonRange;
    }

    @SuppressWarnings("unchecked")
    public boolean setMySummoner(@Nullable MobEntity mob) {
        if(!checkSummonerClass((EntityType<? extends MobEntity>) mob.func_200600_R())) return false;
        double r = this.getSummonRange();
        // The search box is the mob's bounding box widened by r on every axis. The mob itself is
        // excluded, and the selector keeps only allowed summoner types; with r = 8 the box reaches
        // 8 blocks past each face.
        List<Entity> Summoners = mob.field_70170_p.func_175674_a(mob, mob.func_174813_aQ().func_72314_b(r, r, r), this.summonerSelecter);
        if (Summoners.size() > 0) {
            // pick the nearest matching summoner
            MobEntity summoner = null;
            for (Entity s : Summoners) {
                if (s instanceof MobEntity) {
                    if (summoner == null) {
                        summoner = (MobEntity) s;
                        continue;
                    }
                    // This compares squared distances, so no square root is needed. For candidates
                    // at squared distances 9 and then 4, the second wins; a tie keeps the one
                    // found first, because the test is strict.
                    if (mob.func_70068_e(s) < mob.func_70068_e(summoner)) {
                        summoner = (MobEntity) s;
                    }
                }
            }
            if (summoner != null) {
                // These two tags record the summoner's UUID and registry name after the manager's
                // key prefixes, and they are added whether or not the team step below runs.
                mob.func_184211_a(VSMTeamManager.TAG_OWNER_ID_KEY + summoner.func_110124_au().toString());
                mob.func_184211_a(VSMTeamManager.TAG_OWNER_TYPE_KEY + summoner.func_200600_R().getRegistryName().toString());
                // The team is joined only when the mob lacks the manager's set tag. A summoner
                // with no team leaves the mob's team unchanged, yet the method still returns true.
                if(!mob.func_184216_O().contains(VSMTeamManager.SETTED_TAG)) {
                    ScorePlayerTeam summonerTeam = VSMTeamManager.getTeamByLiving(summoner);
                    if (summonerTeam != null) {
                        VSMTeamManager.JoinTeam(mob, summonerTeam.func_96669_c().func_150261_e(), true);
                    }
                }
                return true;
            }
        }
        return false;
    }
}
