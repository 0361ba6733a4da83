// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender{
	private String name;
	private List<String> permissions;
	
	public Player(String name, List<String> permissions){
		this.name = name;
		this.permissions = permissions;
	}
	
	public String getName(){
		return name;
	}
	
	public boolean hasPermission(String permission){
		return permissions.contains(permission);
	}
	
	@Override
	public void sendMessage(String message){
		// Unlike a real player, prints "[name] message" to stdout rather than sending it to a
		// client.
		super.sendMessage("[" + name + "] " + message);
	}
	
	public Location getLocation(){
		return new Location();
	}
	
	public void playSound(Location location, Sound sound, float volume, float pitch){
		sendMessage("sound " + sound);
	}
}
