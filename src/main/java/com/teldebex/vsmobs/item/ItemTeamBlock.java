/*
 * A block item for the team block whose damage value is also a team ID. func_77647_b returns that
 * damage unchanged, and the name suffix comes from BlockTeam.EnumType at the same index. Used on a
 * living entity in the main hand, on the server, by a player with the field_75098_d capability, it
 * puts a target that is not a player, crystal core or excluded class into that team. It reports
 * the change in chat when joining succeeds.
 */
package com.teldebex.vsmobs.item;

import com.teldebex.vsmobs.ai.VSMTeamManager;
import com.teldebex.vsmobs.block.BlockTeam;
import com.teldebex.vsmobs.core.VSMobsCore;
import com.teldebex.vsmobs.entity.mobs.object.EntityCrystalCoreBase;
import com.teldebex.vsmobs.util.Logs;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

public class ItemTeamBlock extends ItemBlock
{
	public static final String ItemName = "team_block";
	
    private static double groupDis = 5;

	public ItemTeamBlock(Block block)
	{
		super(block);
		this.func_77655_b(ItemName);
		this.func_77656_e(0);
		this.func_77627_a(true);
		this.setRegistryName(VSMobsCore.TeamBlock.getRegistryName());
		this.func_77637_a(VSMobsCore.TAB);
		VSMobsCore.ITEMS.add(this);
	}

	public int func_77647_b(int damage)
    {
        return damage;
    }
    
	@Override
	public boolean func_111207_a(ItemStack stack, EntityPlayer playerIn, EntityLivingBase target, EnumHand hand)
	{
			// Client calls and off-hand uses fall through to false, so only the server main-hand
			// call acts.
			if (!playerIn.field_70170_p.field_72995_K && (hand != EnumHand.OFF_HAND))
			{
			    if (playerIn.field_71075_bZ.field_75098_d)
			    {
			    	if (!(target instanceof EntityPlayer))
			    	{
			    		if ((!(target instanceof EntityCrystalCoreBase)) && (!VSMTeamManager.checkExcludeLivingList(target.getClass()))) {
							int teamID = stack.func_77952_i();
							// add team.
			    			if (VSMTeamManager.JoinTeam(target, teamID,true)) {
								// The name shown in chat drops the first two characters of
								// func_70005_c_ through substring(2).
								Logs.outputChatLog(playerIn, "Join team. Name = '" + target.func_70005_c_().substring(2) + "', Team = '" + VSMTeamManager.getTeamName(teamID) + "'");
							}
							// true is returned whether or not JoinTeam succeeded.
							return true;
			    		}
			    	}
				}
			}
		return false;
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		return super.func_77658_a() + "_" + BlockTeam.EnumType.values()[stack.func_77952_i()];
	}
}
