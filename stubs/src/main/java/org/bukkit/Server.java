// Stand-in for a Minecraft server and the Bukkit API's Server; main does the host's part (README.md).
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
	private final List<Player> players = new ArrayList<Player>();
	private final CommandSender console = new CommandSender("CONSOLE", true);
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		for (String arg : args) {
			server.players.add(new Player(arg.split(":")[0], arg.endsWith(":op")));
		}
		server.plugin = (JavaPlugin) Class.forName((String) server.description.get("main")).newInstance();
		server.plugin.onEnable();
		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] said = line.split(": ", 2);
			Player player = said.length == 2 ? server.getPlayer(said[0]) : null;
			if (player == null) {
				server.dispatchCommand(server.console, line);
			} else if (said[1].startsWith("/")) {
				server.dispatchCommand(player, said[1].substring(1));
			} else if (said[1].startsWith("click ") && player.getOpenInventory() != null) {
				int slot = Integer.parseInt(said[1].substring(6));
				InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(), slot);
				server.pluginManager.callEvent(event);
				System.out.println(player.getName() + "'s click on slot " + slot + (event.isCancelled() ? " was cancelled" : " went through"));
			}
		}
	}

	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/**
	 * Unlike Bukkit, which returns whether the command ran and replaces <command> in the usage
	 * text, this stub returns nothing, sends usage unchanged, and only prints undeclared commands.
	 */
	@SuppressWarnings("unchecked")
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
			if (command.getKey().equalsIgnoreCase(words[0])) {
				if (!plugin.onCommand(sender, new Command(command.getKey()), words[0], Arrays.copyOfRange(words, 1, words.length))) {
					sender.sendMessage((String) command.getValue().get("usage"));
				}
				return;
			}
		}
		System.out.println(sender.getName() + " issued server command: /" + line);
	}
}
