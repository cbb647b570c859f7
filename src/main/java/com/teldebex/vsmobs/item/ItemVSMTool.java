/*
 * A one-per-stack tool for players with the field_75098_d capability. It keeps a selected team in
 * its damage value: 0 means none and n+1 means team n. Used on a block, it turns obsidian into a
 * nether portal block or an end portal frame into an end portal. On a team block it stores that
 * block's team, or clears the selection when the same team is clicked again. Used on an entity, it
 * adds the entity to the selected team or, at damage 0, takes it out of its team, and sneaking
 * spreads this to living things nearby. Hitting an entity removes it, and sneaking also removes
 * other entities of the same class or, for a crystal core, of the same team.
 */
package com.teldebex.vsmobs.item;

import com.teldebex.vsmobs.ai.VSMTeamManager;
import com.teldebex.vsmobs.block.BlockTeam;
import com.teldebex.vsmobs.core.VSMobsCore;
import com.teldebex.vsmobs.entity.mobs.object.EntityCrystalCoreBase;
import com.teldebex.vsmobs.util.Logs;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemVSMTool extends Item {

	public static final String ItemName = "vsmtool";
	
    /**
     * Distance in blocks by which the 1x1x1 box at the target's position is grown for sneak-group
     * team changes, so the searched box spans 11 blocks on each axis.
     */
    private static double groupDis = 5;

    /**
     * Ordinal equals damage value and ID equals ordinal minus one. Damage 0 is BASE with no team,
     * and damage 1 is DIAMOND with team 0, the same offset func_111207_a subtracts.
     */
    public enum EnumType implements IStringSerializable
	{
		BASE(-1,"base"),
		DIAMOND(0,"diamond"),
		BLUE(1,"blue"),
		GREEN(2,"green"),
		PURPLE(3,"purple"),
		RED(4,"red"),
		YELLOW(5,"yellow");

		private int ID;
		private String name;

		private EnumType (int ID, String name)
		{
			this.ID = ID;
			this.name = name;
		}

		@Override
		public String func_176610_l()
		{
			return this.name;
		}

		public int getID()
		{
			return this.ID;
		}

		@Override
		public String toString()
		{
			return this.func_176610_l();
		}
	}
    
	public ItemVSMTool()
	{
		super();
		this.func_77655_b(ItemName);
		this.func_77627_a(true);
		this.func_77625_d(1);
		this.setRegistryName(new ResourceLocation("vsmobs", ItemName));
		this.func_77637_a(VSMobsCore.TAB);
		VSMobsCore.ITEMS.add(this);
	}
	
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Only server, main-hand uses by a field_75098_d player get an effect; every other case
		// returns PASS.
		if (!player.field_70170_p.field_72995_K && (hand != EnumHand.OFF_HAND))
		{
			if (player.field_71075_bZ.field_75098_d)
		    {
				ItemStack itemstack = player.func_184586_b(hand);

		        if (!player.func_175151_a(pos.func_177972_a(facing), facing, itemstack))
		        {
		            return EnumActionResult.FAIL;
		        }
		        else
		        {
		            IBlockState targetBlock = worldIn.func_180495_p(pos);
		            Block block = targetBlock.func_177230_c();
		            // Blocks are compared by their numeric IDs from func_149682_b.
		            int id = Block.func_149682_b(block);
		            
		            // obsidian to nether portal
		            if (id == Block.func_149682_b(Blocks.field_150343_Z))
		            {
		            	worldIn.func_175656_a(pos, Blocks.field_150427_aO.func_176223_P());
		            	return EnumActionResult.SUCCESS;
		            }
		            
		            // end portal frame to end portal
		            else if (id == Block.func_149682_b(Blocks.field_150378_br))
		            {
		            	worldIn.func_175656_a(pos, Blocks.field_150384_bq.func_176223_P());
		            	return EnumActionResult.SUCCESS;
		            }
		            else if(block instanceof BlockTeam)
					{
		            	//set team
						int targetMeta = block.func_176201_c(targetBlock);
						int nowMeta = itemstack.func_77952_i();

						// Damage stores team plus one. On an empty tool, a team block with meta 2
						// sets damage 3, and clicking the same block again resets it to 0. A block
						// with meta 4 switches it to 5 instead.
						if (nowMeta == 0) {
							itemstack.func_77964_b(targetMeta+1);
						}
						else {
							if (nowMeta == targetMeta+1)
								itemstack.func_77964_b(0);
							else
								itemstack.func_77964_b(targetMeta+1);
						}

						return EnumActionResult.SUCCESS;
					}
		            return EnumActionResult.PASS;
		        }
	        }
		}
		return EnumActionResult.PASS;    	
	}
	
	@Override
	public boolean func_111207_a(ItemStack stack, EntityPlayer playerIn, EntityLivingBase target, EnumHand hand)
	{
			if (!playerIn.field_70170_p.field_72995_K && (hand != EnumHand.OFF_HAND))
			{
			    if (playerIn.field_71075_bZ.field_75098_d)
			    {
			    	if (!(target instanceof EntityPlayer))
			    	{
			    		if ((!(target instanceof EntityCrystalCoreBase)) && (!VSMTeamManager.checkExcludeLivingList(target.getClass()))) {
							// Damage 0 gives -1, which takes the remove-from-team branch; damage 3
							// gives team 2.
							int teamID = stack.func_77952_i() - 1;

							if (teamID >= 0) {
								// add team.
								if (VSMTeamManager.JoinTeam(target, teamID,true)) {
									int joinCnt = 1;
									List<Entity> list;
									// When the user sneaks, the same team change goes to each
									// qualifying living entity in the grown box. The lookup is
									// given target as the entity to leave out, and joinCnt starts
									// at 1 for the target itself.
									if (playerIn.func_70093_af())
									{
										list = target.field_70170_p.func_72839_b(target,
												new AxisAlignedBB(
														target.field_70165_t,target.field_70163_u,target.field_70161_v,
														target.field_70165_t + 1, target.field_70163_u + 1, target.field_70161_v + 1
												).func_72314_b(groupDis,groupDis,groupDis)
										);
										for (Entity living : list)
										{
											if (living instanceof EntityLivingBase) {
												if (!((living instanceof EntityCrystalCoreBase)) && (!VSMTeamManager.checkExcludeLivingList(living.getClass())))
												{
													// Players other than the user are moved here too,
													// which the single-target path never does because it
													// rejects EntityPlayer targets.
													if (living instanceof EntityPlayer)
													{
														if (living != playerIn)
														{
															// Counts only successes, as the defect branch does.
															if (VSMTeamManager.JoinTeam((EntityPlayer)living, teamID,true)) {
																joinCnt ++;
															}
														}
													}
													else {
														if (VSMTeamManager.JoinTeam((EntityLivingBase) living, teamID, true)) {
															joinCnt++;
														}
													}
												}
											}
										}
									}

									// The message says "and Other" even when not sneaking, and the
									// count includes the target.
									Logs.outputChatLog(playerIn, "Join team. Name = '" + target.func_70005_c_().substring(2) + "' and Other. Team = '" + VSMTeamManager.getTeamName(teamID) + "', Count = " + joinCnt);
								}
							}
							else {
								// remove team
								if (VSMTeamManager.defectTeam(target)) {
									// Neither the group step nor the chat line happens when
									// defectTeam fails for the clicked target itself.
									int defectCnt = 1;
									List<Entity> list;
									if (playerIn.func_70093_af())
									{
										list = target.field_70170_p.func_72839_b(target,
												new AxisAlignedBB(
														target.field_70165_t,target.field_70163_u,target.field_70161_v,
														target.field_70165_t + 1, target.field_70163_u + 1, target.field_70161_v + 1
												).func_72314_b(groupDis,groupDis,groupDis)
										);
										for (Entity living : list)
										{
											if (living instanceof EntityLivingBase) {
												if (!((living instanceof EntityCrystalCoreBase)) && (!VSMTeamManager.checkExcludeLivingList(living.getClass())))
												{
													if (living instanceof EntityPlayer)
													{
														if (living != playerIn)
														{
															if (VSMTeamManager.defectTeam((EntityPlayer)living)) {
																defectCnt ++;
															}
														}
													}
													else {
														if (VSMTeamManager.defectTeam((EntityLivingBase) living)) {
															defectCnt++;
														}
													}
												}
											}
										}
									}

									Logs.outputChatLog(playerIn, "Defect team. Name = '" + target.func_70005_c_() + "' and Other. Count = " + defectCnt);
								}
							}
							// true is returned for every accepted target, even when the team
							// change fails.
							return true;
			    		}
			    	}
				}
			}
		return false;
	}
	
	@Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
	{
		int removeCnt;

		// Attackers that are not players, players without field_75098_d, and player targets are
		// left untouched, while the hit is still reported as handled.
		if (!(attacker instanceof EntityPlayer)) return true;
		if (!((EntityPlayer)attacker).field_71075_bZ.field_75098_d) return true;
		if ((target instanceof EntityPlayer)) return true;
		removeCnt = 1;
		// The custom name is cleared before func_70005_c_ is read, so the logged name comes from
		// the entity without its custom tag.
		target.func_96094_a("");

		String name = target.func_70005_c_();

		// Logging
		Logs.outputChatLog((EntityPlayer)attacker,"Hit:'" + name);

		// Remove
		target.func_70106_y();

		if (attacker.func_70093_af()) {
			// The world's entity list field_72996_f is walked directly, and func_70106_y is called
			// on matches as they are found.
			List<Entity> list = target.field_70170_p.field_72996_f;

			Class<? extends EntityLivingBase> delClass = target.getClass();
			ScorePlayerTeam delTeam = null;

			// delTeam stays null unless a crystal core was hit, so the team test applies only
			// then. Hitting a core removes other cores of its class and every living entity in its
			// team.
			if ((target instanceof EntityCrystalCoreBase))
			{
				// crystal core
				delTeam = VSMTeamManager.getTeamByLiving(target);
			}

			for (Entity e : list) {
				if (e instanceof EntityLivingBase && e != target) {
					//Creative player is no remove.
					if ((e instanceof EntityPlayer)&&
							(((EntityPlayer) e).field_71075_bZ.field_75098_d||((EntityPlayer) e).func_175149_v())) {
						continue;
					}
					else if (e.getClass() == delClass) {
						e.func_70106_y();
						removeCnt++;
					}
					else if (delTeam != null && delTeam == VSMTeamManager.getTeamByLiving((EntityLivingBase) e)) {
						e.func_70106_y();
						removeCnt++;
					}
				}
			}
		}

		// removeCnt counts the target plus each removed match.
		Logs.outputChatLog((EntityPlayer)attacker,"Remove '" + name + "'. Count = " + removeCnt);

		return true;
	}
	
	@SideOnly(Side.CLIENT)
    @Override
    public void func_150895_a(CreativeTabs itemIn, NonNullList<ItemStack> subItems)
    {
		if (itemIn != VSMobsCore.TAB)
		{
    		return;
		}
		
		// Seven stacks are listed, damage 0 to 6, and the first is the BASE tool with no team
		// selected.
		for(int i=0;i<EnumType.values().length;i++)
		{
			subItems.add(new ItemStack(this, 1, i));
		}
    }
	
    @Override
    public String func_77667_c(ItemStack stack)
    {
    	int meta = stack.func_77952_i();

    	// Damage values above 6 fall back to the base suffix.
    	if (meta < EnumType.values().length)
    	{
    		return super.func_77658_a() + "_"+EnumType.values()[meta].func_176610_l();
    	}
    	else
    	{
    		return super.func_77658_a() + "_"+EnumType.BASE.func_176610_l();
    	}
    }
    
    @Override
    public int func_77647_b(int meta)
    {
    	return meta;
    }
}
