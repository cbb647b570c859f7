/*
 * An item that places one of six crystal-core entities, with the kind chosen by the stack's damage
 * value. On the server, using it on a block face builds the entity through createVSNCrystalEntity
 * in the space in front of that face and spawns it. It then copies a custom stack name onto the
 * entity and takes one item unless the player's field_75098_d capability is set. The nested
 * EnumType maps damage values 0 to 5 to name suffixes, which feed both the creative-tab listing
 * and the per-stack name string.
 */
package com.teldebex.vsmobs.item;

import com.teldebex.vsmobs.core.VSMobsCore;
import com.teldebex.vsmobs.entity.mobs.object.EntityCrystalCoreBlue;
import com.teldebex.vsmobs.entity.mobs.object.EntityCrystalCoreDiamond;
import com.teldebex.vsmobs.entity.mobs.object.EntityCrystalCoreGreen;
import com.teldebex.vsmobs.entity.mobs.object.EntityCrystalCorePurple;
import com.teldebex.vsmobs.entity.mobs.object.EntityCrystalCoreRed;
import com.teldebex.vsmobs.entity.mobs.object.EntityCrystalCoreYellow;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockFence;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemCrystalEntityPlacer extends Item {

	/**
	 * Serves both as the name passed to func_77655_b and as the registry path under the vsmobs
	 * domain.
	 */
	public static final String ItemName = "crystal_placer";

	private static List<String> metaDataName = new ArrayList<String>();

	/**
	 * Each ID equals its ordinal, so values()[meta] here and the switch in createVSNCrystalEntity
	 * agree on which colour a damage value means.
	 */
	public enum EnumType implements IStringSerializable
	{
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

		public int getID() {
			return this.ID;
		}

		@Override
		public String toString()
		{
			return this.func_176610_l();
		}
	}

	/**
	 * The stack limit is 64. Building the item also adds it to VSMobsCore.ITEMS.
	 */
	public ItemCrystalEntityPlacer()
	{
		super();
		this.func_77655_b(ItemName);
		this.func_77627_a(true);
		this.func_77625_d(64);
		this.setRegistryName(new ResourceLocation("vsmobs", ItemName));
		VSMobsCore.ITEMS.add(this);
	}
	
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        ItemStack itemstack = player.func_184586_b(hand);

        // The client reports SUCCESS without spawning anything; only the server creates the
        // entity.
        if (worldIn.field_72995_K)
        {
            return EnumActionResult.SUCCESS;
        }
        else if (!player.func_175151_a(pos.func_177972_a(facing), facing, itemstack))
        {
            return EnumActionResult.FAIL;
        }
        else
        {
            IBlockState iblockstate = worldIn.func_180495_p(pos);
            // pos moves to the neighbouring block, so the entity appears in the space in front of
            // the clicked face rather than inside the clicked block.
            pos = pos.func_177972_a(facing);
            double d0 = 1;

            // A fence is 1.5 blocks tall, so placing on top of one raises the spawn height from 1
            // to 1.5 above the fence's own block.
            if (facing == EnumFacing.UP && iblockstate.func_177230_c() instanceof BlockFence)
            {
                d0 = 1.5;
            }

            Entity entity = createVSNCrystalEntity( worldIn, pos, itemstack.func_77952_i(), d0);

            if (entity == null)
            {
                return EnumActionResult.FAIL;
            }
            else
            {
                // If the world does not accept the entity, nothing is named or consumed, yet
                // SUCCESS is still returned.
                if (worldIn.func_72838_d(entity))
                {
                    if (entity instanceof EntityLivingBase && itemstack.func_82837_s())
                    {
                        entity.func_96094_a(itemstack.func_82833_r());
                    }

                    if (!player.field_71075_bZ.field_75098_d)
                    {
                        itemstack.func_190918_g(1);
                    }
                }

                return EnumActionResult.SUCCESS;
            }
        }
    }
	
	@SideOnly(Side.CLIENT)
    @Override
    public void func_150895_a(CreativeTabs itemIn, NonNullList<ItemStack> subItems)
    {
		// Variants are listed only in the mod's own tab, one stack for each damage value from 0 to
		// 5.
		if (itemIn != VSMobsCore.TAB)
		{
    		return;
		}
		
		for(int i=0;i<EnumType.values().length;i++)
		{
			subItems.add(new ItemStack(this, 1, i));
		}
    }
	
    @Override
    public String func_77667_c(ItemStack stack)
    {
    	int meta = stack.func_77952_i();

    	// Damage values past the enum get the diamond suffix, the same choice as the default
    	// branch of createVSNCrystalEntity.
    	if (meta < EnumType.values().length)
    	{
    		return super.func_77658_a() + "_"+EnumType.values()[meta].func_176610_l();
    	}
    	else
    	{
    		return super.func_77658_a() + "_"+EnumType.DIAMOND.func_176610_l();
    	}
    }
    
    
    /**
     * Builds the entity for a damage value without spawning it, and unknown values give a diamond
     * core. The entity is centred on the block by adding 0.5 to x and z, with yOffset added to y.
     * Block (10,64,-3) with offset 1 gives (10.5,65,-2.5), with zero yaw and pitch.
     */
    private Entity createVSNCrystalEntity(World worldIn, BlockPos pos, int metaDate, double yOffset) 
    {
		Entity entity = null;

    	switch (metaDate)
		{
		case 0:
			entity = new EntityCrystalCoreDiamond(worldIn);
			break;

		case 1:
			entity = new EntityCrystalCoreBlue(worldIn);
			break;

		case 2:
			entity = new EntityCrystalCoreGreen(worldIn);
			break;

		case 3:
			entity = new EntityCrystalCorePurple(worldIn);
			break;

		case 4:
			entity = new EntityCrystalCoreRed(worldIn);
			break;

		case 5:
			entity = new EntityCrystalCoreYellow(worldIn);
			break;

		default:
			entity = new EntityCrystalCoreDiamond(worldIn);
			break;
		}

		entity.func_70012_b((double)pos.func_177958_n() + 0.5D, (double)pos.func_177956_o() + yOffset, (double)pos.func_177952_p() + 0.5D, 0.0F, 0.0F);

		return entity;
	}
}
