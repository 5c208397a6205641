import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Frame that writes or reuses join.bat, runs it and then ends the program.
 */
public class Join extends JFrame implements ActionListener {
	
	//MEMBER VAR'S
	private JPanel joinPanel;
	private JTextField enterIP;
	private JButton newConnectButton;
	private JButton oldConnectButton;
	
	//MAIN METHOD
	public static void main(String[] args)
	{
		new Join();
	}
	
	//CONSTRUCTOR
	public Join()
	{
		super();
		
		setTitle("ZDoom Multiplayer");
		setSize(500, 175);
		// Components are added after the frame is shown, and validate() at the end lays them out.
		setVisible(true);
		setResizable(false);
		setLocationRelativeTo(null);				//positions window in center of screen
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		//create joinPanel
		joinPanel = new JPanel();
		joinPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 25, 25));
		
		//create element for new connection IP
		JLabel newConnect = new JLabel("Enter host's IP and connect.");
		joinPanel.add(newConnect);
		
		// 15 sets the display width in columns; it does not limit the length of the text.
		enterIP = new JTextField(15);
		joinPanel.add(enterIP);
		
		newConnectButton = new JButton("Connect");
		newConnectButton.addActionListener(this);
		joinPanel.add(newConnectButton);
		
		//create element for old connection
		JLabel oldConnect = new JLabel("Connect to previous host.");
		joinPanel.add(oldConnect);
		
		oldConnectButton = new JButton("Connect");
		oldConnectButton.addActionListener(this);
		joinPanel.add(oldConnectButton);
		
		//add to frame
		add(joinPanel);
		joinPanel.setVisible(true);
		validate();
	}//join constructor

	//listener for clicked connect buttons
	public void actionPerformed(ActionEvent e)
	{
		String line;
		if (e.getSource() == oldConnectButton)
		{
			//if join.bat doesn't exist...
			File joinFile = new File("join.bat");
			// With no earlier address, this writes a placeholder script that reports that and
			// waits for a key. An existing join.bat runs unchanged.
			if (!joinFile.exists())
			{
				//create file
				try
				{
					joinFile.createNewFile();
					PrintWriter writer = openWriter(joinFile);
					writer.println("@echo No previous connection found.");
					writer.println("@pause");
					writer.println("@exit");
					writer.close();
				}
				catch (Exception exception)
				{
					System.exit(0);
				}
			}//if file does not exist
			
			//run join.bat
			try
			{
				// start runs the script in its own console, so this process exits whether or not
				// exec succeeds.
				Runtime.getRuntime().exec("cmd /c start join.bat");
				System.exit(0);
			}
			catch (Exception except)
			{
				System.exit(0);
			}
		}//old connect button work
		else if (e.getSource() == newConnectButton)
		{
			//open writer and check for existence of join.bat
			File joinFile = new File("join.bat");
			if (!joinFile.exists())
			{
				//runs if file doesn't already exist
				try 
				{
					joinFile.createNewFile();
				}
				catch (Exception exception)
				{
					System.exit(0);
				}
			}//if file does not exist
			// FileWriter truncates, so join.bat keeps only the latest address, which the other
			// button reuses later.
			PrintWriter writer = openWriter(joinFile);
			
			//write file to be read later; batch control characters are dropped
			line = "@zdoom -join ";
			line += enterIP.getText().replaceAll("[&|<>^%\"\\r\\n]", "");
			writer.println(line);
			// Closing flushes the buffer before cmd reads the file.
			writer.close();
			
			//run join.bat
			try
			{
				Runtime.getRuntime().exec("cmd /c start join.bat");
				System.exit(0);
			}
			catch (Exception except)
			{
				System.exit(0);
			}
		}//new connection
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
}//join class
