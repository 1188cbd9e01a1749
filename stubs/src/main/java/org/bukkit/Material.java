// Stand-in for the Bukkit API's Material: only the kinds that the plugin names.
package org.bukkit;

public enum Material {
	AIR, STAINED_GLASS_PANE
}
