// Stand-in for the Minecraft server: loads the plug-in and takes typed lines.
package org.bukkit;

import java.util.*;
import java.util.concurrent.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server{
	Map<String, Player> players = new LinkedHashMap<>();
	private Map<String, Command> commands = new HashMap<>();
	private CommandSender console = new CommandSender();
	private BukkitScheduler scheduler = new BukkitScheduler();
	private JavaPlugin plugin;
	
	/**
	 * Unlike Bukkit, which loads plug-ins itself, this reads plugin.yml from the classpath,
	 * registers only the commands listed there, and creates and enables the main class at once.
	 */
	public Server() throws Exception{
		Map<String, ?> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for(Object name: ((Map<?, ?>)yml.get("commands")).keySet()){
			commands.put((String)name, new Command((String)name));
		}
		Bukkit.server = this;
		plugin = (JavaPlugin)Class.forName((String)yml.get("main")).getConstructor().newInstance();
		plugin.onEnable();
	}
	
	public CommandSender getConsoleSender(){
		return console;
	}
	
	public BukkitScheduler getScheduler(){
		return scheduler;
	}
	
	public Command getPluginCommand(String name){
		return commands.get(name);
	}
	
	public void type(String line){
		String[] words = line.split(" ");
		CommandSender sender = players.containsKey(words[0]) ? players.get(words[0]) : console;
		if(sender != console){
			words = Arrays.copyOfRange(words, 1, words.length);
		}
		String label = words[0].replace("/", "");
		Command command = commands.get(label);
		// "stop" only calls onDisable; the process exits only in main.
		if(line.equals("stop")){
			plugin.onDisable();
		}else if(line.startsWith("join ")){
			players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
		}else if(command == null){
			sender.sendMessage("Unknown command: " + label);
		}else{
			command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length));
		}
	}
	
	public static void main(String[] args) throws Exception{
		Server server = new Server();
		ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
		thread.scheduleAtFixedRate(server.scheduler::tick, 50, 50, TimeUnit.MILLISECONDS);
		for(Scanner in = new Scanner(System.in);;){
			String line = in.hasNextLine() ? in.nextLine() : "stop";
			thread.submit(() -> server.type(line)).get();
			if(line.equals("stop")){
				System.exit(0);
			}
		}
	}
}
