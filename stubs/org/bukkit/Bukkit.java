// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit{
	static Server server;
	
	public static Server getServer(){
		return server;
	}
	
	public static Collection<Player> getOnlinePlayers(){
		return server.players.values();
	}
	
	public static BukkitScheduler getScheduler(){
		return server.getScheduler();
	}
	
	/**
	 * Unlike Bukkit, skips the broadcast permission check.
	 */
	public static void broadcastMessage(String message){
		server.getConsoleSender().sendMessage(message);
		for(Player player: getOnlinePlayers()){
			player.sendMessage(message);
		}
	}
}
