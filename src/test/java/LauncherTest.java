/*
 * Checks the launcher's Host, Join and previous-connection jobs, running every test once for each
 * start window name from starts(). Button tests click inside this JVM and check the class of the
 * frame that opens. Job tests run Play in a second JVM in a temporary folder, then read the batch
 * file left there and the line found in console.log.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/**
 * The jobs of the launcher, from the start window of each package.
 */
@RunWith(Parameterized.class)
public class LauncherTest
{
	@Parameters(name = "{0}")
	public static List<String> starts()
	{
		return Arrays.asList("Multiplayer_2", "Multiplayer.Multiplayer_2");
	}
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final String start;
	private final String prefix;
	
	public LauncherTest(String start)
	{
		this.start = start;
		// e.g. "Multiplayer.Multiplayer_2" is 25 chars less 13, giving "Multiplayer.", while
		// "Multiplayer_2" gives "", so Host and Join are expected in the start window's package.
		prefix = start.substring(0, start.length() - "Multiplayer_2".length());
	}
	
	@After
	public void dispose()
	{
		// Play.shown returns the last visible frame, so frames left from an earlier test could be
		// picked up instead.
		for (Frame frame : Frame.getFrames())
			frame.dispose();
	}
	
	//clicks a button of the start window and gives the frame it opens
	private Frame open(String text) throws Exception
	{
		Frame window = (Frame)Class.forName(start).getConstructor().newInstance();
		Play.button(window, text, 0).doClick();
		// the start window must hide once a job is chosen, or shown could return it instead of the
		// new frame.
		assertFalse(window.isVisible());
		return Play.shown();
	}
	
	@Test
	public void hostOpensHostFrame() throws Exception
	{
		assertEquals(prefix + "Host", open("Host").getClass().getName());
	}
	
	@Test
	public void joinOpensJoinFrame() throws Exception
	{
		assertEquals(prefix + "Join", open("Join").getClass().getName());
	}
	
	@Test
	public void hostGame() throws Exception
	{
		File dir = folder.getRoot();
		// Hurt me plenty is the third label, so -skill 3, and deathmatch true adds -altdeath
		// -nomonsters.
		Play.run(dir, start, "host", "3", "12", "Hurt me plenty", "true");
		List<String> lines = Files.readAllLines(new File(dir, "host.bat").toPath());
		assertEquals(5, lines.size());
		// the address depends on the machine, so only the start of this line is checked.
		assertTrue(lines.get(0).startsWith("@echo Host IP address is "));
		assertEquals(Arrays.asList("@echo Make sure the people joining know the address.", "@pause",
			"@zdoom -host 3 -altdeath -nomonsters -warp 12 -skill 3", "@exit"), lines.subList(1, 5));
		assertTrue(Play.shows(dir, "zdoom -host 3 -altdeath -nomonsters -warp 12 -skill 3"));
	}
	
	@Test
	public void joinNewHost() throws Exception
	{
		File dir = folder.getRoot();
		Play.run(dir, start, "join", "127.0.0.1&");
		// the trailing & typed after the address does not reach join.bat.
		assertEquals(Arrays.asList("@zdoom -join 127.0.0.1"),
			Files.readAllLines(new File(dir, "join.bat").toPath()));
		assertTrue(Play.shows(dir, "zdoom -join 127.0.0.1"));
	}
	
	@Test
	public void joinPreviousHost() throws Exception
	{
		//no join.bat yet
		File none = folder.newFolder();
		// previous clicks the second Connect button of the Join frame.
		Play.run(none, start, "previous");
		assertEquals(Arrays.asList("@echo No previous connection found.", "@pause", "@exit"),
			Files.readAllLines(new File(none, "join.bat").toPath()));
		assertTrue(Play.shows(none, "No previous connection found."));
		//an existing join.bat runs unchanged
		File previous = folder.newFolder();
		File join = new File(previous, "join.bat");
		Files.write(join.toPath(), Arrays.asList("@zdoom -join localhost"));
		Play.run(previous, start, "previous");
		assertEquals(Arrays.asList("@zdoom -join localhost"), Files.readAllLines(join.toPath()));
		assertTrue(Play.shows(previous, "zdoom -join localhost"));
	}
}//launcher test class
