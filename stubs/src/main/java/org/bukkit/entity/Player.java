// Stand-in for the Bukkit API's Player; a permission defaults to op, as on a server.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	private final boolean op;
	private Inventory open;

	public Player(String name, boolean op) {
		super(name);
		this.op = op;
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String permission) {
		return op;
	}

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
