import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTextField;

/**
 * Plays one job as a user would: builds the start window named by the first argument, clicks Host
 * or Join, fills the frame that opens and clicks its button, which ends the program. Arguments:
 * START host PLAYERS MAP DIFFICULTY DEATHMATCH, START join ADDRESS, or START previous.
 */
public class Play
{
	public static void main(String[] args) throws Exception
	{
		Frame start = (Frame)Class.forName(args[0]).getConstructor().newInstance();
		button(start, args[1].equals("host") ? "Host" : "Join", 0).doClick();
		Frame frame = shown();
		if (args[1].equals("host"))
		{
			find(frame, JSpinner.class).get(0).setValue(Integer.valueOf(args[2]));
			find(frame, JComboBox.class).get(0).setSelectedItem(Integer.valueOf(args[3]));
			find(frame, JComboBox.class).get(1).setSelectedItem(args[4]);
			find(frame, JCheckBox.class).get(0).setSelected(Boolean.parseBoolean(args[5]));
			button(frame, "Start Game", 0).doClick();
		}
		else if (args[1].equals("join"))
		{
			find(frame, JTextField.class).get(0).setText(args[2]);
			button(frame, "Connect", 0).doClick();
		}
		else
			button(frame, "Connect", 1).doClick();
	}//main
	
	//the components of one type in a container, in the order they were added
	static <T> List<T> find(Container container, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents())
		{
			if (type.isInstance(component))
				found.add(type.cast(component));
			if (component instanceof Container)
				found.addAll(find((Container)component, type));
		}
		return found;
	}//find
	
	//the button with this text, counting from 0 where several have it
	static AbstractButton button(Container container, String text, int index)
	{
		List<AbstractButton> found = new ArrayList<AbstractButton>();
		for (AbstractButton button : find(container, AbstractButton.class))
			if (text.equals(button.getText()))
				found.add(button);
		return found.get(index);
	}//button
	
	//the frame that is showing, or null
	static Frame shown()
	{
		Frame showing = null;
		for (Frame frame : Frame.getFrames())
			if (frame.isVisible())
				showing = frame;
		return showing;
	}//shown
	
	//runs main in a second JVM in dir, with stubs/ first on PATH, and waits for it to end
	static void run(File dir, String... args) throws Exception
	{
		List<String> command = new ArrayList<String>(Arrays.asList(
			System.getProperty("java.home") + "/bin/java", "-cp",
			new File("target/classes").getAbsolutePath() + File.pathSeparator
				+ new File("target/test-classes").getAbsolutePath(), "Play"));
		command.addAll(Arrays.asList(args));
		ProcessBuilder builder = new ProcessBuilder(command).directory(dir).redirectErrorStream(true)
			.redirectOutput(new File(dir, "play.log"));
		builder.environment().put("PATH", new File("stubs").getAbsolutePath() + File.pathSeparator
			+ System.getenv("PATH"));
		Process process = builder.start();
		if (!process.waitFor(60, TimeUnit.SECONDS))
			process.destroyForcibly();
	}//run
	
	//waits for a line in console.log, which the stand-ins write after the program has ended
	static boolean shows(File dir, String line) throws Exception
	{
		File log = new File(dir, "console.log");
		for (int i = 0; i < 100; i++)
		{
			if (log.exists() && Files.readAllLines(log.toPath()).contains(line))
				return true;
			Thread.sleep(100);
		}
		return false;
	}//shows
}//play class
