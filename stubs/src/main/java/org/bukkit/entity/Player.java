// Stand-in for the Bukkit API's Player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	private Inventory open;

	public Player(String name, boolean op) {
		super(name, op);
	}

	/**
	 * Null when nothing is open; Bukkit returns the player's own inventory view.
	 */
	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		sendMessage("opened " + inventory);
	}

	public void closeInventory() {
		sendMessage("closed " + open.getName());
		open = null;
	}
}
