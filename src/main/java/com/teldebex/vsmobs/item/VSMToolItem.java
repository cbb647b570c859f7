/*
 * Creative-style tool item with three handlers, each acting only after guards on the player and
 * hand. Used on a block, it replaces two specific Blocks constants with other blocks, or toggles
 * the held tool between its base form and the coloured form matching the clicked team block. Used
 * on a living entity, it joins that entity to the held colour's team, or makes it defect when the
 * tool has no colour, and it can spread the change to nearby entities within groupDis. Hitting an
 * entity removes it, and while the attacker's func_70093_af is true it also removes same-class or
 * same-team entities within 1024 on each axis.
 */
package com.teldebex.vsmobs.item;

import com.teldebex.vsmobs.ai.team.VSMTeam;
import com.teldebex.vsmobs.ai.team.VSMTeamManager;
import com.teldebex.vsmobs.core.VSMobsCore;
import com.teldebex.vsmobs.core.register.RegisterBlock;
import com.teldebex.vsmobs.core.register.RegisterItem;
import com.teldebex.vsmobs.entity.mobs.object.AbstractCrystalCoreEntity;
import com.teldebex.vsmobs.util.Logs;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerAbilities;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class VSMToolItem extends Item {

    /**
     * Filled with "base" or a colour name, for example "vsmtool.base" or "vsmtool.red".
     */
    public final static String ResourceName = "vsmtool.%s";
    public final static ResourceLocation RL_VSMTool_Base = VSMobsCore.createResouceLocation(String.format(ResourceName, "base"));
    public final static ResourceLocation RL_VSMTool_Diamond = VSMobsCore.createResouceLocation(String.format(ResourceName, "diamond"));
    public final static ResourceLocation RL_VSMTool_Blue = VSMobsCore.createResouceLocation(String.format(ResourceName, "blue"));
    public final static ResourceLocation RL_VSMTool_Green = VSMobsCore.createResouceLocation(String.format(ResourceName, "green"));
    public final static ResourceLocation RL_VSMTool_Purple = VSMobsCore.createResouceLocation(String.format(ResourceName, "purple"));
    public final static ResourceLocation RL_VSMTool_Red = VSMobsCore.createResouceLocation(String.format(ResourceName, "red"));
    public final static ResourceLocation RL_VSMTool_Yellow = VSMobsCore.createResouceLocation(String.format(ResourceName, "yellow"));
    
    /**
     * Added on every axis to the target's one-block box for group actions: with 5.0 the box runs
     * from x-5 to x+6, which is 11 blocks wide, and likewise for y and z.
     */
    private static double groupDis = 5.0d;

    // Consutructor
    public VSMToolItem(Properties builder) {
        super(builder);
    }
    
    /**
     * Guards return PASS. The two block conversions return SUCCESS early, and the team-block
     * toggle follows. SUCCESS is returned after the guards even when no branch matched.
     */
    public ActionResultType func_195939_a(ItemUseContext context) {

        // 使用者
        PlayerEntity player = context.func_195999_j();
        Hand hand = context.func_221531_n();

        // サーバー側
        World world = context.func_195991_k();
        BlockPos blockpos = context.func_195995_a();  // Block型座標
        BlockState blockstate = world.func_180495_p(blockpos);
        Block block = blockstate.func_177230_c();
        // The flag is read from the player's own world field, not from the context's world used
        // for the block lookups above.
        if (player.field_70170_p.field_72995_K) {
            return ActionResultType.PASS;
        }
        // OffHandは除外
        if (hand == Hand.OFF_HAND) {
            return ActionResultType.PASS;
        }
        // クリエのみ
        if (!player.func_184812_l_()) {
            return ActionResultType.PASS;
        }

        // 黒曜石をネザーポータルへ変換
        if (block == Blocks.field_150343_Z) {
            world.func_175656_a(blockpos, Blocks.field_150427_aO.func_176223_P());
            return ActionResultType.SUCCESS;
        }
        // エンドポータルフレームをエンドポータルへ変換
        if (block == Blocks.field_150378_br) {
            world.func_175656_a(blockpos, Blocks.field_150384_bq.func_176223_P());
            return ActionResultType.SUCCESS;
        }

        // VSMTool変換
        Item tool = player.func_184586_b(hand).func_77973_b();
        // Toggle rule: clicking a team block while holding that colour's tool gives back the base
        // tool, and holding any other tool gives that colour. For example, a red tool on the blue
        // block becomes blue, and a second click turns it into base. The held stack is replaced
        // with a new single-item stack, and at most one of these six ifs can match.
        if (block == RegisterBlock.B_Team_Diamond) {
            if (tool == RegisterItem.I_VSMTool_Diamond) {
                player.func_184611_a(hand, new ItemStack(RegisterItem.I_VSMTool_Base));
            } else {
                player.func_184611_a(hand, new ItemStack(RegisterItem.I_VSMTool_Diamond));
            }
        }
        if (block == RegisterBlock.B_Team_Blue) {
            if (tool == RegisterItem.I_VSMTool_Blue) {
                player.func_184611_a(hand, new ItemStack(RegisterItem.I_VSMTool_Base));
            } else {
                player.func_184611_a(hand, new ItemStack(RegisterItem.I_VSMTool_Blue));
            }
        }
        if (block == RegisterBlock.B_Team_Green) {
            if (tool == RegisterItem.I_VSMTool_Green) {
                player.func_184611_a(hand, new ItemStack(RegisterItem.I_VSMTool_Base));
            } else {
                player.func_184611_a(hand, new ItemStack(RegisterItem.I_VSMTool_Green));
            }
        }
        if (block == RegisterBlock.B_Team_Purple) {
            if (tool == RegisterItem.I_VSMTool_Purple) {
                player.func_184611_a(hand, new ItemStack(RegisterItem.I_VSMTool_Base));
            } else {
                player.func_184611_a(hand, new ItemStack(RegisterItem.I_VSMTool_Purple));
            }
        }
        if (block == RegisterBlock.B_Team_Red) {
            if (tool == RegisterItem.I_VSMTool_Red) {
                player.func_184611_a(hand, new ItemStack(RegisterItem.I_VSMTool_Base));
            } else {
                player.func_184611_a(hand, new ItemStack(RegisterItem.I_VSMTool_Red));
            }
        }
        if (block == RegisterBlock.B_Team_Yellow) {
            if (tool == RegisterItem.I_VSMTool_Yellow) {
                player.func_184611_a(hand, new ItemStack(RegisterItem.I_VSMTool_Base));
            } else {
                player.func_184611_a(hand, new ItemStack(RegisterItem.I_VSMTool_Yellow));
            }
        }
        return ActionResultType.SUCCESS;
    }

    // エンティティへ使用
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
        // 使用者(Player)は除外
        if (target instanceof PlayerEntity) {
            return false;
        }
        // CrystalCoreに対しては無効
        //  - すべての種別において除外対象
        if (target instanceof AbstractCrystalCoreEntity || VSMTeamManager.checkExcludeLivingList(target.func_200600_R())) {
            return false;
        }

        // Tool
        Item tool = playerIn.func_184586_b(hand).func_77973_b();
        // Any held item that is not a VSMToolItem ends here with true and no change.
        if (tool == null || !(tool instanceof VSMToolItem)) {
            return true;
        }

        // チーム特定
        String teamname = getTeamNameByVSMTool((VSMToolItem) tool);
        if (!teamname.isEmpty()) {
            if (VSMTeamManager.JoinTeam(target, teamname, false)) {
                // cnt starts at 1 for the target itself. Nearby entities add 1 only when their own
                // JoinTeam returns true, so a target plus two joining neighbours and one refusing
                // neighbour logs Count = 3.
                int cnt = 1;

                // The spread runs only when the player's func_70093_af is true, and only after the
                // target itself changed team. If the target's JoinTeam returns false, no neighbour
                // is touched and nothing is logged.
                if (playerIn.func_70093_af()) {
                    List<Entity> GroupEntities = target.field_70170_p.func_72839_b(target, new AxisAlignedBB(
                            target.field_70165_t, target.field_70163_u, target.field_70161_v,
                            target.field_70165_t + 1, target.field_70163_u + 1, target.field_70161_v + 1
                    ).func_72314_b(groupDis, groupDis, groupDis));
                    // Non-living entities are skipped. Crystal cores and excluded types are left
                    // alone, as for the target.
                    for (Entity living : GroupEntities) {
                        // LivingEntityのみ
                        if (living instanceof LivingEntity) {
                            // CrystalCore対象外
                            //  - すべての種別において除外対象
                            if (living instanceof AbstractCrystalCoreEntity || VSMTeamManager.checkExcludeLivingList(((LivingEntity) living).func_200600_R())) {
                                continue;
                            }
                            // PlayerEntityの場合は汎用処理にキャストする
                            if (living instanceof PlayerEntity) {
                                // The using player is skipped, but other players inside the box
                                // can be moved, unlike the direct target, which is rejected when
                                // it is a player.
                                if (living != playerIn) {
                                    if (VSMTeamManager.JoinTeam((PlayerEntity) living, teamname, false)) {
                                        cnt++;
                                    }
                                }
                            } else {
                                if (VSMTeamManager.JoinTeam((LivingEntity) living, teamname, false)) {
                                    cnt++;
                                }
                            }
                        }
                    }
                }

                Logs.outputChatLog(playerIn, "Join team. Name = '" + target.func_200200_C_().func_150261_e() + "' and Other. Team = '" + teamname + "', Count = " + cnt);
            }

        } else {
            // As on the join path, the count covers the target plus each nearby entity whose
            // defectTeam returned true.
            if (VSMTeamManager.defectTeam(target)) {
                int cnt = 1;

                // The same box, exclusions and counting as the join loop; the two loops must be
                // changed together to keep their behaviour matched.
                if (playerIn.func_70093_af()) {
                    List<Entity> GroupEntities = target.field_70170_p.func_72839_b(target, new AxisAlignedBB(
                            target.field_70165_t, target.field_70163_u, target.field_70161_v,
                            target.field_70165_t + 1, target.field_70163_u + 1, target.field_70161_v + 1
                    ).func_72314_b(groupDis, groupDis, groupDis));
                    for (Entity living : GroupEntities) {
                        // LivingEntityのみ
                        if (living instanceof LivingEntity) {
                            // CrystalCore対象外
                            //  - すべての種別において除外対象
                            if (living instanceof AbstractCrystalCoreEntity || VSMTeamManager.checkExcludeLivingList(((LivingEntity) living).func_200600_R())) {
                                continue;
                            }
                            // PlayerEntityの場合は汎用処理にキャストする
                            if (living instanceof PlayerEntity) {
                                if (living != playerIn) {
                                    if (VSMTeamManager.defectTeam((PlayerEntity) living)) {
                                        cnt++;
                                    }
                                }
                            } else {
                                if (VSMTeamManager.defectTeam((LivingEntity) living)) {
                                    cnt++;
                                }
                            }
                        }
                    }
                }

                Logs.outputChatLog(playerIn, "Defect team. Name = '" + target.func_200200_C_().func_150261_e() + "' and Other. Count = " + cnt);
            }
        }

        return true;
    }

    // ターゲットへの攻撃
    //  - Team検索はTeamManagerを利用
    //  - PlayerEntityは無視
    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {

        // 攻撃者
        //  - Player以外は無視
        //  - クリエ以外は無視
        if (!(attacker instanceof PlayerEntity)) {
            return true;
        } else if (!((PlayerEntity) attacker).func_184812_l_()) {
            return true;
        }

        // PlayerEntityは対象外
        if (target instanceof PlayerEntity) {
            return true;
        }

        // ターゲットを削除
        int deadcount = 1;
        String targetname = target.func_200200_C_().func_150261_e();
        Logs.outputChatLog((PlayerEntity) attacker, "Hit:'" + targetname);

        // 自身の即時削除
        target.func_70106_y();

        // Shiftを押している場合は同じ種別・同じTeamのEntityも削除
        if (attacker.func_70093_af()) {
            // 範囲エンティティを取得
            //  - bBox Entity領域を算出(当たり判定)
            List<Entity> livinglist = target.field_70170_p.func_72839_b(target, new AxisAlignedBB(
                target.field_70165_t, target.field_70163_u, target.field_70161_v,        // XYZ
                target.field_70165_t + 1, target.field_70163_u + 1, target.field_70161_v + 1  // 衝突範囲１(おまじない)
            ).func_72314_b(1024, 1024, 1024));
            
            // ターゲットEntityのTeamを取得(CrystalCoreの場合のみ、nullでも正常なので何もせず)
            Class<? extends Entity> targetclazz = target.getClass();
            ScorePlayerTeam targetTeam = null;
            // A team is looked up only for crystal-core targets. For any other target, targetTeam
            // stays null and only the class match removes entities.
            if (target instanceof AbstractCrystalCoreEntity) {
                targetTeam = VSMTeamManager.getTeamByLiving(target);
            }

            // 範囲検索
            for (Entity entity : livinglist) {
                // LivingEntity以外とターゲット自身はとばす
                if ( !(entity instanceof LivingEntity) || (entity == target)) {
                    continue;
                }
                LivingEntity entitObj = (LivingEntity) entity;

                // クリエ・スペクテイターのPlayerEntityは除外
                if (entitObj instanceof PlayerEntity) {
                    PlayerAbilities abilities = ((PlayerEntity) entitObj).field_71075_bZ;
                    if (abilities.field_75098_d || ((PlayerEntity) entitObj).func_175149_v()) {
                        continue;
                    }
                }

                // Each entity is checked once: a class match removes it first, and otherwise a
                // team match removes it, requiring a non-null targetTeam that is the same object.
                if (entity.getClass() == targetclazz) {
                    // 第一命令：同じ種別(Class)の場合削除
                    entity.func_70106_y();
                    deadcount++;
                } else {
                    // 第二命令：同じTeamの場合削除
                    //  - タゲ側がnullは弾く
                    //  - Team一致
                    if ((targetTeam != null) &&
                        (targetTeam == VSMTeamManager.getTeamByLiving(entitObj))) {
                            entitObj.func_70106_y();
                            deadcount++;
                    }
                }
            }
        }

        // メッセージ
        Logs.outputChatLog((PlayerEntity) attacker, "Remove '" + targetname + "'. Count = " + deadcount);
        return true;
    }

    // VSMToolの種類からチーム名を取得
    private static String getTeamNameByVSMTool(VSMToolItem vsmtool) {
        if (vsmtool == RegisterItem.I_VSMTool_Diamond) {
            return VSMTeam.TEAM_DIAMOND.TEAM;
        } else if (vsmtool == RegisterItem.I_VSMTool_Blue) {
            return VSMTeam.TEAM_BLUE.TEAM;
        } else if (vsmtool == RegisterItem.I_VSMTool_Green) {
            return VSMTeam.TEAM_GREEN.TEAM;
        } else if (vsmtool == RegisterItem.I_VSMTool_Purple) {
            return VSMTeam.TEAM_PURPLE.TEAM;
        } else if (vsmtool == RegisterItem.I_VSMTool_Red) {
            return VSMTeam.TEAM_RED.TEAM;
        } else if (vsmtool == RegisterItem.I_VSMTool_Yellow) {
            return VSMTeam.TEAM_YELLOW.TEAM;
        } else {
            return "";
        }
    }

}
