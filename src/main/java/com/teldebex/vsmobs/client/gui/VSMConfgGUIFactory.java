/*
 * Supplies the mod's configuration screen. Every VSMConfigGui is given the same static element
 * list, and ConfigManager fills that list one config category at a time through clearElements and
 * addElements. A screen therefore shows whatever categories were in the list when it was built, so
 * the list must be filled before the screen opens.
 */
package com.teldebex.vsmobs.client.gui;

import com.teldebex.vsmobs.config.ConfigManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;

public class VSMConfgGUIFactory implements IModGuiFactory
{
	private static final Configuration config = ConfigManager.getConfig();
	
    @Override
    public void initialize(Minecraft minecraftInstance)
    {
    }

    @Override
    public boolean hasConfigGui()
    {
        return true;
    }

    @Override
    public GuiScreen createConfigGui(GuiScreen parentScreen)
    {
        // Each call builds a new screen over the shared element list, with the given screen as its
        // parent.
        return new VSMConfigGui(parentScreen);
    }

    @Override
    public Set<RuntimeOptionCategoryElement> runtimeGuiCategories()
    {
        return null;
    }

    public static class VSMConfigGui extends GuiConfig
    {
    	
        /**
         * Static and shared by every screen; only the three static methods below change its
         * contents.
         */
        private static final List<IConfigElement> cfgElement = new ArrayList<IConfigElement>();

        @SuppressWarnings("unchecked")
        public VSMConfigGui(GuiScreen parent)
        {
        	
            // Passes the parent, the shared elements, the mod id "vsmobs", no world or game
            // restart requirement, and the title "VSMobs 2".
            super(
            		parent, 
            		cfgElement,
                    "vsmobs", 
                    false, 
                    false, 
                    "VSMobs 2"
                    );
        }

        public static void updateElements(Configuration config, String... configCategories) {
        	
        	// Clearing first makes repeated calls replace the contents instead of piling up
        	// duplicates.
        	clearElements();
        
            for(String category : configCategories) {
            	addElements(config, category);
            }
        
        }


        public static void clearElements() {
            
  
        	cfgElement.clear();
        
        }


        public static void addElements(Configuration config, String category) {
        
            // Adds one element per call, so adding the same category twice without clearing shows
            // it twice.
            cfgElement.add(new ConfigElement(config.getCategory(category)));
        
        }
        
    }
}
