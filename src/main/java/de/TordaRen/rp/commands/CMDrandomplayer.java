/*
 * Runs the randomplayer command: a player with the command permission starts a countdown that is
 * broadcast to everyone, and at its end one online player without the ignore permission is picked
 * at random and announced to all. The candidate list, the countdown value and the scheduler task
 * id are static, so every instance shares one countdown. A repeating sync task drives the
 * countdown and, after the draw, resets all three fields so the command can be used again.
 */
package de.TordaRen.rp.commands;

import de.TordaRen.rp.main.Main;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDrandomplayer implements CommandExecutor{
	/**
	 * Candidates gathered when the command starts and cleared after each draw.
	 */
	private static ArrayList<Player> spieler = new ArrayList<Player>();
	/**
	 * Zero means no countdown is running; the task sets it back to 0 when it ends.
	 */
	private static int taskId;
	/**
	 * Ticks down once per run; starting at 11 makes the first run silent, so the 10 warning comes
	 * one period later.
	 */
	private static int sekunden = 11;
	Main main;
	
	public CMDrandomplayer(Main main){
		this.main = main;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("randomplayer")){
			if(sender instanceof Player){
				Player p = (Player)sender;
				if(p.hasPermission("randomplayer.command")){
					if(args.length==0){
						// A second call while a countdown runs returns at once, so candidates are
						// never added twice.
						if(taskId != 0){
							return true;
						}
						for(Player all: Bukkit.getOnlinePlayers()) {
							if(!all.hasPermission("randomplayer.ignore")) {
								spieler.add(all);
							}
						}
						
						// No delay and a period of 20 ticks, which is one second at the normal
						// server tick rate.
						taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(main, new Runnable(){

							@Override
							public void run() {
								// Trace from 11: run 11 does nothing; 10 warns; 9 to 6 stay
								// silent; 5 to 1 count down; 0 draws.
								switch(sekunden){
									case 0:
										// Drops candidates who left during the countdown, so only
										// online players can be drawn.
										spieler.retainAll(Bukkit.getOnlinePlayers());
										int size = spieler.size();
										// nextInt throws on 0, so if nobody is left there is
										// no draw.
										if(size > 0){
											Player rndp = spieler.get(new Random().nextInt(size));
											Bukkit.broadcastMessage("");
											Bukkit.broadcastMessage("");
											Bukkit.broadcastMessage(Main.pr + "§7Es wurde ein zufälliger Spieler ausgesucht.");
											Bukkit.broadcastMessage(Main.pr + "§7Es ist §e" + rndp.getName() + "§7.");
											Bukkit.broadcastMessage("");
											Bukkit.broadcastMessage("");
											for(Player all: Bukkit.getOnlinePlayers()){
												all.playSound(all.getLocation(), Sound.LEVEL_UP, 1.0f, 1.0f);
											}
										}
										// Resetting the list, counter and id here lets the next
										// command start cleanly; the return also skips the
										// decrement below.
										spieler.clear();
										sekunden = 11;
										Bukkit.getServer().getScheduler().cancelTask(taskId);
										taskId = 0;
										return;
									case 1:
										Bukkit.broadcastMessage(Main.pr + "§7In §e" + sekunden + "§7 Sekunde, wird ein zufälliger Spieler ausgesucht!");
										for(Player all: Bukkit.getOnlinePlayers()){
											all.playSound(all.getLocation(), Sound.ITEM_PICKUP, 1.0f, 1.0f);
										}
										break;
									case 2:
									case 3:
									case 4:
									case 5:
										Bukkit.broadcastMessage(Main.pr + "§7In §e" + sekunden + "§7 Sekunden, wird ein zufälliger Spieler ausgesucht!");
										for(Player all: Bukkit.getOnlinePlayers()){
											all.playSound(all.getLocation(), Sound.ITEM_PICKUP, 1.0f, 1.0f);
										}
										break;
									case 10:
										for(Player all: Bukkit.getOnlinePlayers()){
											all.playSound(all.getLocation(), Sound.WITHER_DEATH, 1.0f, 1.0f);
											all.sendMessage("");
											all.sendMessage("");
											all.sendMessage(Main.pr + "§7In §e10 §7Sekunden, wird ein zufälliger Spieler ausgesucht, macht euch bereit!");
											all.sendMessage("");
											all.sendMessage("");
										}
										break;
								}
								sekunden--;
							}
							
						}, 0, 20L);
					}else{
						p.sendMessage(Main.pr + "§4Bitte benutze nur /randomplayer");
					}
				}else{
					p.sendMessage(Main.pr + "§4Dafür hast du keine Rechte!");
				}
			}else{
				sender.sendMessage(Main.pr + "§4Diesen Command kann man nur als Spieler ausführen!");
			}
		}
		// Returns true on every path, so Bukkit never prints the command's usage text.
		return true;
	}
}
