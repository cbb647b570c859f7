/*
 * Holds one summon rule as plain strings: the summoned mob's resource path, a search range, and
 * the resource paths of the mobs that may act as its summoner. Each constructor converts its input
 * with toString or copies the strings, and toString packs the three values into one query-like
 * line.
 */
package com.teldebex.vsmobs.config.summon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public class DefaultSummonData {
    public final String SummonMobResourcePath;
    public final double SummonRange;
    public final List<String> SummonerList = new ArrayList<>();

    public DefaultSummonData(@Nullable ResourceLocation summon, @Nullable double range, List<ResourceLocation> list) {
        this.SummonMobResourcePath = summon.toString();
        this.SummonRange = range;
        for (ResourceLocation RL : list) {
            this.SummonerList.add(RL.toString());
        }
    }

    public DefaultSummonData(@Nullable ResourceLocation summon, @Nullable double range, ResourceLocation... resources) {
        this.SummonMobResourcePath = summon.toString();
        this.SummonRange = range;
        for (ResourceLocation RL : resources) {
            this.SummonerList.add(RL.toString());
        }
    }

    public DefaultSummonData(@Nullable String summon, @Nullable double range, String... resources) {
        this.SummonMobResourcePath = summon;
        this.SummonRange = range;
        this.SummonerList.addAll(Arrays.asList(resources));
    }

    @Override
    public String toString() {
        // For a summoned path "a:x", range 8.0 and summoners "a:y" and "a:z", this gives
        // "a:x?Range=8.0&Summoners=a:y$a:z"; with no summoners nothing follows "Summoners=".
        return SummonMobResourcePath+"?Range="+SummonRange+"&Summoners="+ String.join("$",SummonerList);
    }
}
