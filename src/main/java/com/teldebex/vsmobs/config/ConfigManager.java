/*
 * Static entry point that holds one shared Configuration and the two settings objects read from
 * it. initConfigManager must run first: it stores the configuration and builds the general and mob
 * settings, and the other methods use those fields. initConfigGui rebuilds the config screen's
 * element list from both objects' category lists. syncConfigManager reads every value into the two
 * objects and then writes the file.
 */
package com.teldebex.vsmobs.config;

import com.teldebex.vsmobs.client.gui.VSMConfgGUIFactory;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ConfigManager{
	
	private static Configuration config;
	public static VSMGeneralConfig generalCFG;
	public static VSMMobsConfig mobCFG;
	
	
	public static void initConfigManager(Configuration cfg) {
		
		config = cfg;
		
		generalCFG = new VSMGeneralConfig(config);
		mobCFG = new VSMMobsConfig(config);
		
	}
	
	
	@SideOnly(Side.CLIENT)
	public static void initConfigGui() {
		
		// Clearing before adding keeps repeated calls from listing the same categories twice.
		VSMConfgGUIFactory.VSMConfigGui.clearElements();
		
        for(String category : generalCFG.CATEGORY_LIST) {
        	VSMConfgGUIFactory.VSMConfigGui.addElements(config, category);
        }
        
        for(String category : mobCFG.CATEGORY_LIST) {
        	VSMConfgGUIFactory.VSMConfigGui.addElements(config, category);
        }
		
	}
	
	
    public static void syncConfigManager() {
    	
        generalCFG.syncConfig();
        mobCFG.syncConfig();
        
        // Saving after both syncs writes any defaults the reads created back to the file.
        config.save();
        
    }
    
    
	
	public static Configuration getConfig() {
		return config;
	}

}
