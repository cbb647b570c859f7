/*
 * Block item for team blocks that, when used on a living entity, puts that entity into the team
 * tied to the held block item. The interaction handler changes nothing and returns false unless a
 * chain of guards passes: the world flag, not the off hand, the player ability check, and the
 * target being neither a crystal core nor an excluded type. The held item is compared by identity
 * with six registered block items to pick a team name. VSMTeamManager.JoinTeam then makes the
 * change, and a chat line is logged when it reports success.
 */
package com.teldebex.vsmobs.item;

import com.teldebex.vsmobs.ai.team.VSMTeam;
import com.teldebex.vsmobs.ai.team.VSMTeamManager;
import com.teldebex.vsmobs.core.VSMobsCore;
import com.teldebex.vsmobs.core.register.RegisterBlock;
import com.teldebex.vsmobs.entity.mobs.object.AbstractCrystalCoreEntity;
import com.teldebex.vsmobs.util.Logs;

import net.minecraft.block.Block;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;

public class TeamBlockItem extends BlockItem {

    /**
     * Same pattern scheme as the other items: "team.%s" with "red" gives "team.red" before
     * createResouceLocation.
     */
    public final static String ResourceName = "team.%s";
    public final static ResourceLocation RL_Team_Diamond = VSMobsCore.createResouceLocation(String.format(ResourceName, "diamond"));
    public final static ResourceLocation RL_Team_Blue = VSMobsCore.createResouceLocation(String.format(ResourceName, "blue"));
    public final static ResourceLocation RL_Team_Green = VSMobsCore.createResouceLocation(String.format(ResourceName, "green"));
    public final static ResourceLocation RL_Team_Purple = VSMobsCore.createResouceLocation(String.format(ResourceName, "purple"));
    public final static ResourceLocation RL_Team_Red = VSMobsCore.createResouceLocation(String.format(ResourceName, "red"));
    public final static ResourceLocation RL_Team_Yellow = VSMobsCore.createResouceLocation(String.format(ResourceName, "yellow"));

    public TeamBlockItem(Block blockIn, Properties builder) {
        super(blockIn, builder);
    }

    /**
     * Returns true once a team name is resolved, even if JoinTeam reports no change; every
     * rejected case returns false.
     */
    public boolean func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity target, Hand hand) {

        // サーバー側
        if (playerIn.field_70170_p.field_72995_K) {
            return false;
        }
        // OffHandは除外
        if (hand == Hand.OFF_HAND) {
            return false;
        }
        // クリエのみ
        if (!playerIn.func_184812_l_()) {
            return false;
        }
        // CrystalCoreに対しては無効
        //  - すべての種別において除外対象
        if (target instanceof AbstractCrystalCoreEntity || VSMTeamManager.checkExcludeLivingList(target.func_200600_R())) {
            return false;
        }

        // The team comes from the item found in the given hand rather than from the stack
        // parameter, and the checks below compare object identity with the registered instances.
        Item teamblock = playerIn.func_184586_b(hand).func_77973_b();

        // An empty name marks "no match": any item other than the six team blocks leaves it empty,
        // and the method falls through to return false.
        String teamname = "";
        if (teamblock == RegisterBlock.BI_Team_Diamond) {
            teamname = VSMTeam.TEAM_DIAMOND.TEAM;
        } else if (teamblock == RegisterBlock.BI_Team_Blue) {
            teamname = VSMTeam.TEAM_BLUE.TEAM;
        } else if (teamblock == RegisterBlock.BI_Team_Green) {
            teamname = VSMTeam.TEAM_GREEN.TEAM;
        } else if (teamblock == RegisterBlock.BI_Team_Purple) {
            teamname = VSMTeam.TEAM_PURPLE.TEAM;
        } else if (teamblock == RegisterBlock.BI_Team_Red) {
            teamname = VSMTeam.TEAM_RED.TEAM;
        } else if (teamblock == RegisterBlock.BI_Team_Yellow) {
            teamname = VSMTeam.TEAM_YELLOW.TEAM;
        }
        if (!teamname.isEmpty()) {
            // The false third argument is passed through unchanged; the chat message is sent only
            // when JoinTeam returns true.
            if (VSMTeamManager.JoinTeam(target, teamname, false)) {
                Logs.outputChatLog(playerIn, "Join team. Name = '" + target.func_200200_C_().getString() + "', Team = '" + teamname + "'");
            }
            return true;
        }
        return false;
    }

}
