/*
 * Defines a creative-menu item group labelled with the key vsmobs, created once in the static
 * field.
 */
package com.teldebex.vsmobs.client.gui.tab;

import com.teldebex.vsmobs.core.register.RegisterItem;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

public class VSMobsItemGroup extends ItemGroup {

    public static final VSMobsItemGroup tab = new VSMobsItemGroup();
    private ItemStack TabIcon;

    public VSMobsItemGroup() {
        super("vsmobs");
    }

    @Override
    public ItemStack func_78016_d() {
        // Builds a new stack on each call and overwrites the field with it.
        TabIcon = new ItemStack(RegisterItem.I_CrystalPlacer_Diamond);
        return TabIcon;
    }
}
