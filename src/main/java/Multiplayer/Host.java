package Multiplayer;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Has no main of its own; Multiplayer_2 opens it. It writes host.bat, runs it and then ends the
 * program.
 */
public class Host extends JFrame implements ActionListener{
	
	//MEMBER VAR'S
	private JPanel hostPanel;
	private JSpinner playerSpinner;
	private JComboBox mapList;
	private JComboBox difficultyList;
	private JCheckBox deathmatchCheck;
	private JButton startGameButton;
	
	//CONSTRUCTOR
	public Host()
	{
		super();
		
		setTitle("ZDoom Multiplayer");
		setSize(500, 175);
		// The frame is shown before its components exist, so validate() at the end lays them out.
		setVisible(true);
		setResizable(false);
		setLocationRelativeTo(null);				//positions window in center of screen
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		hostPanel = new JPanel();
		hostPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 15));
		
		//create element for number of players
		JLabel numPlayers = new JLabel("Enter number of players.");
		hostPanel.add(numPlayers);
		
		// Starts at 2 and allows 1 to 8 in steps of 1, so -host always gets a whole number in that
		// range.
		playerSpinner = new JSpinner(new SpinnerNumberModel(2,1,8,1));
		hostPanel.add(playerSpinner);
		
		//create element for map number
		JLabel mapNum = new JLabel("Enter map number.");
		hostPanel.add(mapNum);
		
		mapList = new JComboBox();
		// Items are Integers 1 to 32, and the first one added is selected, so -warp always gets a
		// number.
		for (int i = 1; i <= 32; i++)
		{
			mapList.addItem(i);
		}
		// Only the start button is acted on; events from this list, the difficulty list and the
		// checkbox do nothing.
		mapList.addActionListener(this);
		hostPanel.add(mapList);
		
		//create element for difficulty level
		JLabel difficulty = new JLabel("Enter difficulty level.");
		hostPanel.add(difficulty);
		
		difficultyList = new JComboBox();
		difficultyList.addItem("I'm too young to die");
		difficultyList.addItem("Hey, not too rough");
		difficultyList.addItem("Hurt me plenty");
		difficultyList.addItem("Ultra-Violence");
		difficultyList.addItem("Nightmare!");
		difficultyList.addActionListener(this);
		hostPanel.add(difficultyList);
		
		//create element for whether is deathmatch
		JLabel deathmatch = new JLabel("Deathmatch?");
		hostPanel.add(deathmatch);
		
		deathmatchCheck = new JCheckBox();
		deathmatchCheck.addActionListener(this);
		hostPanel.add(deathmatchCheck);
		
		//create start game button
		startGameButton = new JButton("Start Game");
		startGameButton.addActionListener(this);
		hostPanel.add(startGameButton);
		
		//add to frame
		add(hostPanel);
		hostPanel.setVisible(true);
		validate();
	}//host constructor

	//listener for button click
	public void actionPerformed(ActionEvent e)
	{
		String line;
		if (e.getSource() == startGameButton)
		{
			//open writer and check for existence of host.bat
			File hostFile = new File("host.bat");
			// openWriter truncates an existing host.bat, so every start rewrites it. A creation
			// failure exits with status 0 and no message.
			if (!hostFile.exists())		//if host.bat doesn't exist
			{
				try 
				{
					hostFile.createNewFile();
				}
				catch (Exception exception)
				{
					System.exit(0);
				}
			}
			PrintWriter writer = openWriter(hostFile);
			
			//finds the IP address of the person hosting and prints
			//	it to screen, so that the person hosting can relay
			//	the IP to their friend.
			String ipAddress = "ERROR IN FINDING IP";
			// If the lookup throws, the script echoes the placeholder text instead of an address.
			try
			{
				InetAddress addr = InetAddress.getLocalHost();	//Get IP address
				ipAddress = addr.getHostAddress();				//Get host IP address
			}
			catch (Exception except){}
			ipAddress = "@echo Host IP address is " + ipAddress;
			writer.println(ipAddress);
			writer.println("@echo Make sure the people joining know the address.");
			// The pause keeps the console open so the address can be read before the game starts.
			writer.println("@pause");
			
			//assemble the rest of the host.bat document
			line = "@zdoom -host ";
			line += playerSpinner.getValue();
			if (deathmatchCheck.isSelected())
				line += " -altdeath -nomonsters";
			line += " -warp ";
			line += mapList.getSelectedItem();
			line += " -skill ";
			// Labels map to skill 1 to 5 by their text, and an unmatched label gives 1. Example: 3
			// players, no deathmatch, map 12 and Hurt me plenty give "@zdoom -host 3 -warp 12
			// -skill 3".
			String diffString = (String)difficultyList.getSelectedItem();
			if (diffString.equals("Nightmare!"))
				line += "5";
			else if (diffString.equals("Ultra-Violence"))
				line += "4";
			else if (diffString.equals("Hurt me plenty"))
				line += "3";
			else if (diffString.equals("Hey, not too rough"))
				line += "2";
			else
				line += "1";
			writer.println(line);
			writer.println("@exit");
			// Closing flushes the buffer, so the script is complete before cmd runs it.
			writer.close();
			
			//parse results, send info to zdoom
			try
			{
				// start opens its own console, so this process exits whether or not exec succeeds.
				Runtime.getRuntime().exec("cmd /c start host.bat");
				System.exit(0);
			}
			catch (Exception except)
			{
				System.exit(0);
			}
		}
	}//listener
	
	//static open writer method for opening a
	//  filewriter for the running environment
	public static PrintWriter openWriter(File file)
	{
		try
		{
			return new PrintWriter(new BufferedWriter (new FileWriter(file)));
		}
		catch (IOException e)
		{
			System.exit(0);
		}
		// Present for the compiler only, since System.exit does not return normally.
		return null;
	}//open writer
}//host class
