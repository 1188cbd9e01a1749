/*
 * Runs the plugin end to end on the stub server. Each test feeds a scripted session to Server.main
 * as standard input, captures standard output and checks the messages and console commands
 * printed. run swaps the streams around one server run and puts System.out back even when the run
 * throws. The config test deletes plugins/BanGui/config.yml before and after it runs, since every
 * run reads that file from disk.
 */
package me.ObnoTo.Main;

import static me.ObnoTo.Main.Gui.cc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class GuiTest {
	/**
	 * Expected text of the punish inventory as the stub Player prints it on opening: the title,
	 * the size, then each filled slot as material:damage, display name and lore. It is passed
	 * through Gui.cc like the other expected strings.
	 */
	private static final String OPENED = cc("opened &4&lPunish (27 slots)\n"
			+ "  10: STAINED_GLASS_PANE:14 &4&lBan [&7&lBans the player permanently.]\n"
			+ "  11: STAINED_GLASS_PANE:1 &6&lTemp ban [&7&lBans the player for 1 days.]\n"
			+ "  13: STAINED_GLASS_PANE:3 &3&lMute [&7&lMutes the player permanently.]\n"
			+ "  15: STAINED_GLASS_PANE:11 &9&lTemp mute [&7&lMutes the player for 1 days.]\n"
			+ "  16: STAINED_GLASS_PANE:9 &b&lKick [&7&lKicks the target player.]\n");

	/**
	 * Each argument such as "Steve:op" becomes a player, an op when it ends in ":op". A session
	 * line "Name: text" is spoken by that player, and any other line goes to the console.
	 */
	private static String run(String session, String... players) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(session.getBytes("UTF-8")));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Server.main(players);
		} finally {
			System.setOut(stdout);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void enableSavesTheConfigAndFillsTheInventory() throws Exception {
		File config = new File("plugins/BanGui/config.yml");
		config.delete();
		// With no file present, the first run has to copy the bundled config to disk before the
		// inventory opens.
		assertTrue(run("Steve: /BanGui Steve . . Bob\n", "Steve:op").contains("[Steve] " + OPENED));
		String saved = new String(Files.readAllBytes(config.toPath()), "UTF-8");
		// Renaming the title in the saved file and expecting "Edited" on the next run shows that
		// the file on disk is read, not the bundled copy.
		Files.write(config.toPath(), saved.replace("&4&lPunish", "Edited").getBytes("UTF-8"));
		assertTrue(run("Steve: /BanGui Steve . . Bob\n", "Steve:op").contains("[Steve] opened Edited (27 slots)\n  10: "));
		config.delete();
	}

	@Test
	public void banGuiAnswersEachCheck() throws Exception {
		// Each session line gives one expected block. Console use, missing args, an unknown player
		// and refused permission each answer with a message, and a false return from onCommand
		// makes the stub add the plugin.yml usage line. The lowercase "/bangui" still matches,
		// because command names are compared ignoring case. Clicking slot 11 issues tempban for
		// 1d.
		String usage = " /BanGui <player> <s|.> <time|.> <target> [reason...]\n", refused = cc(" &4&lInsufficient permission.\n");
		assertEquals(cc("[CONSOLE] &4&lYou need to be a player to preform this action!\n"
				+ "[Alex] &4&lInsufficient args.\n[Alex]") + usage + cc("[Alex] &4&lPlayer doesn't exist.\n[Alex]") + usage
				+ "[Alex]" + refused + "[Alex]" + usage + "[Steve]" + refused + "[Steve]" + usage + "[Steve] " + OPENED
				+ cc("[Steve] &2&lSuccessfully opened.\nCONSOLE issued server command: /tempban Bob 1d &4&lbeing rude. \n"
						+ "&2&lPunishment issued by Steve.&a \n[Steve] closed &4&lPunish\nSteve's click on slot 11 was cancelled\n"),
				run("BanGui Steve . . Bob\nAlex: /BanGui Steve . .\nAlex: /BanGui Nobody . . Bob\nAlex: /BanGui Steve . . Bob\nSteve: /BanGui Alex . . Bob\n"
						+ "Steve: /bangui Steve . . Bob being rude\nSteve: click 11\n", "Steve:op", "Alex"));
	}

	@Test
	public void eachPaneMakesTheConsoleRunItsCommand() throws Exception {
		// commands[i] is the console command expected for slots[i], for example slot 11 gives
		// "tempban Bob 7d ".
		String[] commands = { "ban Bob ", "tempban Bob 7d ", "mute Bob ", "tempmute Bob 7d ", "kick Bob " };
		int[] slots = { 10, 11, 13, 15, 16 };
		String session = "";
		for (int slot : slots) {
			// Between Steve opening Alex's menu for Bob and Alex clicking, Steve opens his own
			// menu for Joe. The expected "Bob" and "7d" show that the click uses the arguments
			// that opened Alex's menu.
			session += "Steve: /BanGui Alex -s 7 Bob selling $5 ranks\nSteve: /BanGui Steve . . Joe\nAlex: click " + slot + "\n";
		}
		String out = run(session, "Steve:op", "Alex:op");
		for (int i = 0; i < slots.length; i++) {
			assertTrue(commands[i], out.contains("CONSOLE issued server command: /" + commands[i] + cc("&4&lselling $5 ranks. \n"
					+ "&2&lPunishment issued by Steve.&a -s\n[Alex] closed &4&lPunish\nAlex's click on slot ") + slots[i] + " was cancelled"));
		}
	}
}
