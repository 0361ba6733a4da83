/*
 * Loads the plug-in through the stub Server with stdout captured, joins Anna holding
 * randomplayer.command and Ben holding nothing, then types console or player lines and ticks the
 * scheduler by hand. Each test asserts on the messages printed within set tick counts.
 */
package de.TordaRen.rp;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class RandomPlayerTest{
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	
	@Before
	public void start() throws Exception{
		// Redirected before the Server is built, so the message printed while the plug-in is
		// enabled is captured for startsAndStops.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server();
		server.type("join Anna randomplayer.command");
		server.type("join Ben");
	}
	
	// Returns what was printed since the last call, after count ticks.
	private String ticks(int count) throws Exception{
		while(count-- > 0){
			server.getScheduler().tick();
		}
		String printed = out.toString("UTF-8");
		out.reset();
		return printed;
	}
	
	@Test
	public void startsAndStops() throws Exception{
		assertTrue(ticks(0).contains("gestartet!"));
		server.type("stop");
		assertTrue(ticks(0).contains("beendet!"));
	}
	
	@Test
	public void drawsFromAFreshListAfterTheCountdown() throws Exception{
		server.type("join Carl randomplayer.ignore");
		ticks(0);
		// Each call is typed twice; from the second draw on, all are ignored.
		for(int draw = 0; draw < 3; draw++){
			server.type("Anna /randomplayer");
			server.type("Anna /randomplayer");
			// The duplicate call prints nothing within these 20 ticks.
			assertEquals("", ticks(20));
			assertTrue(ticks(1).contains("[Carl] §8[§2Random Player§8] §7In §e10"));
			// The outcome arrives 200 ticks after the "In 10" line, which is ten seconds at the 20
			// ticks per second that Server.main drives.
			String countdown = ticks(199);
			for(int second = 5; second > 0; second--){
				assertTrue(countdown.contains("In §e" + second + "§7 Sekunde"));
			}
			assertEquals(draw == 0, ticks(1).matches("(?s).*Es ist §e(Anna|Ben)§7\\..*"));
			assertEquals("", ticks(100));
			// Re-joining replaces each player with one that also holds randomplayer.ignore.
			server.type("join Anna randomplayer.command randomplayer.ignore");
			server.type("join Ben randomplayer.ignore");
		}
	}
	
	@Test
	public void refusesConsoleNoRightsAndArguments() throws Exception{
		server.type("randomplayer");
		assertTrue(ticks(0).contains("nur als Spieler"));
		server.type("Ben /randomplayer");
		assertTrue(ticks(0).contains("keine Rechte"));
		server.type("Anna /randomplayer now");
		assertTrue(ticks(0).contains("benutze nur /randomplayer"));
		assertEquals("", ticks(300));
	}
}
