// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public class JavaPlugin{
	public void onEnable(){
	}
	
	public void onDisable(){
	}
	
	public Command getCommand(String name){
		// Skips Bukkit's lowercasing and plugin-ownership check.
		return Bukkit.getServer().getPluginCommand(name);
	}
}
