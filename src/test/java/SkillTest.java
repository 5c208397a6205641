/*
 * Hosts a game once per difficulty label, each in a fresh folder with deathmatch off, and checks
 * the zdoom line of host.bat.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The rule that turns Host's difficulty label and deathmatch box into zdoom's arguments.
 */
public class SkillTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	@Test
	public void labelsGiveSkillsAndNoDeathmatchLeavesItsArgumentsOut() throws Exception
	{
		String[] labels = {"I'm too young to die", "Hey, not too rough", "Hurt me plenty",
			"Ultra-Violence", "Nightmare!"};
		for (int skill = 1; skill <= 5; skill++)
		{
			File dir = folder.newFolder();
			// the label at index skill - 1 must give that skill, e.g. Ultra-Violence gives 4.
			Play.run(dir, "Multiplayer_2", "host", "2", "1", labels[skill - 1], "false");
			assertEquals("@zdoom -host 2 -warp 1 -skill " + skill,
				Files.readAllLines(new File(dir, "host.bat").toPath()).get(3));
		}
	}
}//skill test class
