/*
 * Plugin entry point: on enable it logs a start message to the console and attaches the
 * randomplayer executor, and on disable it logs a stop message.
 */
package de.TordaRen.rp.main;

import de.TordaRen.rp.commands.CMDrandomplayer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	/**
	 * Chat prefix shared by every message in both classes.
	 */
	public static String pr= "§8[§2Random Player§8] ";
	@Override
	public void onEnable(){
		Bukkit.getServer().getConsoleSender().sendMessage(pr + "§aDas Plugin wurde erfolgreich gestartet!");
		// Passes the plugin so the executor can schedule tasks under it.
		getCommand("randomplayer").setExecutor(new CMDrandomplayer(this));
	}
	
	@Override
	public void onDisable(){
		Bukkit.getServer().getConsoleSender().sendMessage(pr + "§aDas Plugin wurde erfolgreich beendet!");
	}
}
