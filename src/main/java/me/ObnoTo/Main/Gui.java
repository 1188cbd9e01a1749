/*
 * Runs a Bukkit plugin that opens a five-button punishment menu and, when a button is clicked,
 * sends a console command built from config templates. The BanGui command checks permissions,
 * stores the player's arguments in the requests map under the player who gets the menu, and opens
 * the shared banInv. onGuiClick reads that entry back, fills the placeholders of all five
 * templates, and dispatches only the one whose button name matches the clicked item. The
 * constructor sets up the static button items and their slots before any command can run.
 */
package me.ObnoTo.Main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Gui extends JavaPlugin implements Listener {
	
	/**
	 * Writes the bundled config.yml if none exists, then registers this object so onGuiClick gets
	 * inventory clicks.
	 */
	public void onEnable() {
		saveDefaultConfig();
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(this, this);
	}
	/**
	 * Field initializers like this one run when the plugin object is constructed, before onEnable,
	 * so they read the config as it stands at that moment.
	 */
	public String bancommand = getConfig().getString("banCommand");
	public String tempbancommand = getConfig().getString("tempBanCommand");
	public String mutecommand = getConfig().getString("muteCommand");
	public String tempmutecommand = getConfig().getString("tempMuteCommand");
	public String kickcommand = getConfig().getString("kickCommand");
	public String timeformat = getConfig().getString("timeformat");
	
	
	public String banInvName = getConfig().getString("banInvName");
	/**
	 * A 27-slot chest of three rows of nine, shared by every player who opens it; clicks are
	 * matched to it by its colour-translated title.
	 */
	public Inventory banInv = Bukkit.createInventory(null, 27, cc (banInvName));
	
	/**
	 * Static, so all instances share these items; the constructor sets their names and lore in
	 * place.
	 */
	static ItemStack ban = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	static ItemStack tempban = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 1);
	static ItemStack mute = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 3);
	static ItemStack tempmute = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 11);
	static ItemStack kick = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 9);
	
	public String banformat = getConfig().getString("bancommandformat");
	public String tempbanformat = getConfig().getString("tempbancommandformat");
	public String muteformat = getConfig().getString("mutecommandformat");
	public String tempmuteformat = getConfig().getString("tempmutecommandformat");
	public String kickformat = getConfig().getString("kickcommandformat");
	
	/**
	 * These four defaults fill the template when the clicking player has no stored request.
	 */
	private String time = "1";
	private String reason = "&4&l";
	private String s = "";
	private String target = "";
	/**
	 * Keyed by the player the menu is opened for (args[0]), not by the sender; each value holds s,
	 * reason, time, target in that order.
	 */
	private HashMap<Player, String[]> requests = new HashMap<Player, String[]>();
	/**
	 * Returning false makes Bukkit show the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(cc("&4&lYou need to be a player to preform this action!"));
				return true;
		}
		if (cmd.getName().equalsIgnoreCase("BanGui")) {
			if (args.length < 4) {
				sender.sendMessage(cc("&4&lInsufficient args."));
				return false;
			}
			Player player = Bukkit.getPlayer(args[0]);
			if (player == null) {
				sender.sendMessage(cc("&4&lPlayer doesn't exist."));
				return false;
			}
			// Arguments are args[0] menu player, args[1] s, args[2] time, args[3] target, args[4]
			// onward reason words. For example, "Alex . 7 Steve spam bot" gives s "", time "7",
			// target "Steve" and reason "&4&lspam bot".
			String time = args[2];
			String s = args[1];
			String target = args[3];
			String reason = "&4&l";
			if (reason == null) {
				sender.sendMessage(cc("&4&lReason cannot equal null."));
				return false;
			}
			// "." is a placeholder for the default value
			if (time == null || ".".equals(time)) {
				time = "1";
			}
			if (s == null || ".".equals(s)) {
				s = "";
			}
			// Joins the reason words with one space each and no trailing space.
			for (int i = 4; i < args.length; i++) {
				if (i == args.length - 1) {
				reason = reason + args[i];
				} else {
					reason = reason + args[i] + " ";
				}
			}
			// Both the menu player and the sender need BanGui.ban or operator status.
			if ((player.hasPermission("BanGui.ban") || player.isOp()) && (sender.hasPermission("BanGui.ban") || sender.isOp())) {
				player.openInventory(banInv);
				// Adds the issuer line and translates & colour codes before the reason is stored.
				reason = cc(reason + ". " + "\n" + "&2&lPunishment issued by " + sender.getName() + ".&a");
				// Replaces any earlier request for this player, and the entry stays until the next
				// BanGui run for them.
				requests.put(player, new String[] { s, reason, time, target });
				player.sendMessage(cc("&2&lSuccessfully opened."));
				return true;
			} else {
				sender.sendMessage(cc("&4&lInsufficient permission."));
				return false;
			}
		}
		return false;
	}
	
	@EventHandler
	public void onGuiClick (InventoryClickEvent event) {
		// All five commands are rebuilt on every click, even clicks outside the menu.
		String[] request = requests.getOrDefault(event.getWhoClicked(), new String[] { s, reason, time, target });
		// quoteReplacement escapes $ and \ so replaceAll inserts them literally; without it a
		// reason like "paid $5" would be read as a group reference and throw.
		String s = Matcher.quoteReplacement(request[0]), reason = Matcher.quoteReplacement(request[1]);
		String time = Matcher.quoteReplacement(request[2]), target = Matcher.quoteReplacement(request[3]);
		banformat = getConfig().getString("bancommandformat");
		// With a template "%c% %a% %r%", bancommand "ban" and target "Steve", this sequence yields
		// "ban Steve " followed by the stored reason.
		banformat = banformat.replaceAll("%c%", bancommand);
		banformat = banformat.replaceAll("%s%", s);
		banformat = banformat.replaceAll("%f%", timeformat);
		banformat = banformat.replaceAll("%t%", time);
		banformat = banformat.replaceAll("%a%", target);
		banformat = banformat.replaceAll("%r%", reason);
		tempbanformat = getConfig().getString("tempbancommandformat");
		tempbanformat = tempbanformat.replaceAll("%c%", tempbancommand);
		tempbanformat = tempbanformat.replaceAll("%s%", s);
		tempbanformat = tempbanformat.replaceAll("%f%", timeformat);
		tempbanformat = tempbanformat.replaceAll("%t%", time);
		tempbanformat = tempbanformat.replaceAll("%a%", target);
		tempbanformat = tempbanformat.replaceAll("%r%", reason);

		muteformat = getConfig().getString("mutecommandformat");
		muteformat = muteformat.replaceAll("%c%", mutecommand);
		muteformat = muteformat.replaceAll("%s%", s);
		muteformat = muteformat.replaceAll("%f%", timeformat);
		muteformat = muteformat.replaceAll("%t%", time);
		muteformat = muteformat.replaceAll("%a%", target);
		muteformat = muteformat.replaceAll("%r%", reason);

		tempmuteformat = getConfig().getString("tempmutecommandformat");
		tempmuteformat = tempmuteformat.replaceAll("%c%", tempmutecommand);
		tempmuteformat = tempmuteformat.replaceAll("%s%", s);
		tempmuteformat = tempmuteformat.replaceAll("%f%", timeformat);
		tempmuteformat = tempmuteformat.replaceAll("%t%", time);
		tempmuteformat = tempmuteformat.replaceAll("%a%", target);
		tempmuteformat = tempmuteformat.replaceAll("%r%", reason);

		kickformat = getConfig().getString("kickcommandformat");
		kickformat = kickformat.replaceAll("%c%", kickcommand);
		kickformat = kickformat.replaceAll("%s%", s);
		kickformat = kickformat.replaceAll("%f%", timeformat);
		kickformat = kickformat.replaceAll("%t%", time);
		kickformat = kickformat.replaceAll("%a%", target);
		kickformat = kickformat.replaceAll("%r%", reason);

		
		Player player = (Player) event.getWhoClicked();
		ItemStack clicked = event.getCurrentItem();
		Inventory inv = event.getInventory();
		// Empty slots have no item or an AIR item, and neither maps to a button.
		if (clicked == null || clicked.equals(Material.AIR)) {return;}
		if (clicked.getType().equals(null) || clicked.getType().equals(Material.AIR)) {return;}
		// Only clicks in an inventory whose title matches the menu are handled, and cancelling
		// stops the button being taken.
		if (inv.getName().equals(banInv.getName())) {
			event.setCancelled(true);
			// Buttons are matched by display name in this order, so if two config names are equal
			// the earlier branch wins.
			if (tempban.getItemMeta().getDisplayName().equals(clicked.getItemMeta().getDisplayName())) {
				// Sent as the console, so the command runs with the console's permissions, not the
				// clicking player's.
				Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), tempbanformat);
				event.setCancelled(true);
				player.closeInventory();
				return;
			} else if (ban.getItemMeta().getDisplayName().equals(clicked.getItemMeta().getDisplayName())) {
				Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), banformat);
				event.setCancelled(true);
				player.closeInventory();
				return;
			} else if (tempmute.getItemMeta().getDisplayName().equals(clicked.getItemMeta().getDisplayName())) {
				Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), tempmuteformat);
				event.setCancelled(true);
				player.closeInventory();
				return;
			} else if (mute.getItemMeta().getDisplayName().equals(clicked.getItemMeta().getDisplayName())) {
				Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), muteformat);
				event.setCancelled(true);
				player.closeInventory();
				return;
			} else if (kick.getItemMeta().getDisplayName().equals(clicked.getItemMeta().getDisplayName())) {
				Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), kickformat);
				event.setCancelled(true);
				player.closeInventory();
				return;
			}
		}
	}
	
	/**
	 * Turns & codes such as "&4&l" into chat colour codes.
	 */
	public static String cc(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}
	/**
	 * The field initializers, including banInv, have already run when this body starts.
	 */
	public Gui() {
		
		ArrayList<String> banlore = new ArrayList<String>();
		banlore.add(cc("&7&lBans the player permanently."));
		
		ArrayList<String> tempbanlore = new ArrayList<String>();
		// time is still its initial "1" here, so the lore uses that value.
		tempbanlore.add(cc("&7&lBans the player for " + time + " days."));
		
		ArrayList<String> mutelore = new ArrayList<String>();
		mutelore.add(cc("&7&lMutes the player permanently."));
		
		ArrayList<String> tempmutelore = new ArrayList<String>();
		tempmutelore.add(cc("&7&lMutes the player for " + time + " days."));
		
		ArrayList<String> kicklore = new ArrayList<String>();
		kicklore.add(cc("&7&lKicks the target player."));
		
		ItemMeta banMeta = ban.getItemMeta();
		banMeta.setDisplayName(cc(getConfig().getString("BanBlockName")));
		banMeta.setLore(banlore);
		ban.setItemMeta(banMeta);
		
		ItemMeta tempBanMeta = tempban.getItemMeta();
		tempBanMeta.setDisplayName(cc(getConfig().getString("TempBanBlockName")));
		tempBanMeta.setLore(tempbanlore);
		tempban.setItemMeta(tempBanMeta);
		
		ItemMeta muteMeta = mute.getItemMeta();
		muteMeta.setDisplayName(cc(getConfig().getString("MuteBlockName")));
		muteMeta.setLore(mutelore);
		mute.setItemMeta(muteMeta);
		
		ItemMeta tempMuteMeta = tempmute.getItemMeta();
		tempMuteMeta.setDisplayName(cc(getConfig().getString("TempMuteBlockName")));
		tempMuteMeta.setLore(tempmutelore);
		tempmute.setItemMeta(tempMuteMeta);
		
		ItemMeta kickMeta = kick.getItemMeta();
		kickMeta.setDisplayName(cc(getConfig().getString("KickBlockName")));
		kickMeta.setLore(kicklore);
		kick.setItemMeta(kickMeta);
		
		// Slots 10 to 16 are in the middle row, with slots 12 and 14 left empty.
		banInv.setItem(10, ban);
		banInv.setItem(11, tempban);
		banInv.setItem(13, mute);
		banInv.setItem(15, tempmute);
		banInv.setItem(16, kick);
		
	}
}
