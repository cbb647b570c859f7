/*
 * Defines a creative inventory tab. It takes the next free tab ID and the label "vsmobs", and its
 * two overrides return the shared VSMobsCore.TabIcon stack and the fixed text "VSMobs 2".
 */
package com.teldebex.vsmobs.client.gui;

import com.teldebex.vsmobs.core.VSMobsCore;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class VSmobsCreativeTab extends CreativeTabs
{

	
	private static final String typeName = "vsmobs";
	
    public VSmobsCreativeTab()
    {
        super(getNextID(), typeName);
    }

    @SideOnly(Side.CLIENT)
    public ItemStack func_78016_d()
    {
        return VSMobsCore.TabIcon;
    }

    @SideOnly(Side.CLIENT)
    public String func_78024_c()
    {
        return "VSMobs 2";
    }
	
	

}
