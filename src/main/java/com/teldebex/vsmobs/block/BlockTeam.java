/*
 * Defines a block with six colour variants, each held as a value of one enum property on its
 * state. The constructor sets the block's properties, makes DIAMOND the default state, gives the
 * block its registry name and tab, and adds it to the shared VSMobsCore.BLOCKS list. Metadata and
 * state convert through the enum: func_176203_a maps a number to a variant and func_176201_c maps
 * it back. func_180651_a, the creative listing and the pick-block stack all reuse that number, so
 * an item's damage value always names the same variant as the placed state.
 */
package com.teldebex.vsmobs.block;

import com.teldebex.vsmobs.core.VSMobsCore;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockTeam extends Block {
	
	
	/**
	 * The only state property, one of the six EnumType constants; func_180661_e registers it so
	 * the container holds one state per constant.
	 */
	private static final PropertyEnum METADATA = PropertyEnum.func_177709_a("meta", BlockTeam.EnumType.class);
	
	public static String ItemName = "team_block";
	
	public BlockTeam(){
		
		super(Material.field_151576_e);
		
        this.func_149663_c(ItemName);
        this.func_149711_c(1.5f);
        this.func_149752_b(100f);
        this.func_149672_a(SoundType.field_185851_d);
        this.func_149713_g(0);
        this.func_149715_a(0);
        // DIAMOND is both the default state and the fallback used by func_176203_a for metadata it
        // cannot map.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(METADATA, BlockTeam.EnumType.DIAMOND));
        setRegistryName(new ResourceLocation("vsmobs", ItemName));
        this.func_149647_a(VSMobsCore.TAB);
        
        // Each construction appends this instance to the shared list, so building a second
        // instance registers a second entry.
        VSMobsCore.BLOCKS.add(this);
		
	}
	
	
    @Override
    public IBlockState func_176203_a(int meta) {
        // Indexes values() directly, so this holds only while each constant's ID equals its
        // declaration position; for example meta 4 gives RED and meta 6 or above gives DIAMOND.
        return this.func_176223_P().func_177226_a(METADATA, meta < BlockTeam.EnumType.values().length ?
        		BlockTeam.EnumType.values()[meta] : BlockTeam.EnumType.DIAMOND);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        BlockTeam.EnumType MetaType = (BlockTeam.EnumType)state.func_177229_b(METADATA);
        // The inverse of func_176203_a: RED returns 4, and feeding 4 back yields RED again.
        return MetaType.getID();
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, METADATA);
    }
    

    @Override
    public int func_180651_a(IBlockState state) {
        // Returns the variant number unchanged, so what it yields matches the metadata of the
        // state it was given.
        return func_176201_c(state);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> list) {
        // One stack per constant, with damage 0 to 5 lining up with the metadata numbers.
        for (int i = 0; i < BlockTeam.EnumType.values().length; i++) {
            list.add(new ItemStack(this, 1, i));
        }
    }
    

	@Override
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
	{
	 // Reads the state currently at pos rather than the state argument, then encodes it the same
	 // way as the metadata.
	 return new ItemStack(Item.func_150898_a(this), 1, this.func_176201_c(world.func_180495_p(pos)));
	}
	
	
	/***	Meta Block	****/
	
	public enum EnumType implements IStringSerializable { 
		
		 	/**
		 	 * IDs must stay equal to declaration order, because func_176203_a looks constants up
		 	 * by position while func_176201_c returns getID().
		 	 */
		 	DIAMOND(0, "diamond"),	
		 	BLUE(1, "blue"),
		 	GREEN(2, "green"),
		 	PURPLE(3, "purple"),
		 	RED(4, "red"),
		 	YELLOW(5, "yellow"),
		 	
		 	;
		 	
		    private int ID;
		    private String name;
		    
		    private EnumType(int ID, String name){
		        this.ID = ID;
		        this.name = name;
		    }
		    
		    @Override
		    public String func_176610_l(){
		        // The lowercase name is the serialized value of the property and is also what
		        // toString returns.
		        return this.name;
		    }
		    
		    public int getID(){
		    	return this.ID;
		    }
		    
		    @Override
		    public String toString(){
		        return func_176610_l();
		    }
	  }


}
