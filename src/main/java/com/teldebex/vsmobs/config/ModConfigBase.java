/*
 * Base class for settings objects. It holds one Configuration and a list of category names that
 * subclasses fill in. Its constructors either take a ready Configuration or build one from a file
 * or directory path, using vsmobs.cfg when no usable name is given. syncConfig does nothing here
 * and is meant for subclasses to read their values; load and save pass straight through to the
 * held Configuration.
 */
package com.teldebex.vsmobs.config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraftforge.common.config.Configuration;

public class ModConfigBase {

	/**
	 * Subclasses fill this, and ConfigManager turns each name into one config screen element.
	 */
	protected final List<String> CATEGORY_LIST = new ArrayList<String>();
	protected final String PATH_DEFAULT_CONFIG_FILE = "vsmobs.cfg";
	
	protected Configuration config;
	
	
	
	public ModConfigBase(){}
	
	
	public ModConfigBase(Configuration cfg)
	{
		initConfig(cfg);
	}
	
	
	public ModConfigBase(@Nullable File configFile)
	{
		initConfig(configFile);
	}
	
	
	public ModConfigBase(@Nullable File configDir, @Nullable String configName)
	{	
		// A null or empty name falls back to vsmobs.cfg.
		if(configName != null && !"".equals(configName)) {
			initConfig(configDir, configName);	
		}else {
			initConfig(configDir, PATH_DEFAULT_CONFIG_FILE);	
		}
		
	}
	
	
	public void initConfig(@Nullable Configuration cfg)
	{
		config = cfg;
	}
	
	
	public void initConfig(File configFile)
	{
		// An existing file is used as is; any other path is treated as a directory and vsmobs.cfg
		// is placed inside it, so "config" becomes config/vsmobs.cfg.
		if(configFile.isFile())
		{
			config = new Configuration(configFile);
			
		}else{
			
			config = new Configuration( new File(configFile, PATH_DEFAULT_CONFIG_FILE) );
		}
	}
	
	
	public void initConfig(File configDir, String configName)
	{
		// When the path is not a directory its parent is used instead, so "config/x.cfg" with name
		// "a.cfg" gives config/a.cfg.
		if(configDir.isDirectory())
		{
			config = new Configuration( new File(configDir, configName) );
			
		}else{
			
			config = new Configuration( new File(configDir.getParent(), configName) );
		}
	}
	
	
	public void syncConfig() {
		
	}
	
	
	public void load() {
		config.load();
	}
	
	
	public void save() {
		config.save();
	}
	
	
}
