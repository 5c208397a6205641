package Multiplayer;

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

/**
 * Start window for the package. Choosing Host or Join hides it and opens that frame.
 */
public class Multiplayer_2 extends JFrame implements ActionListener {
	
	//MEMBER VAR'S
	private JPanel choicePanel;
	private JButton hostButton;
	private JButton joinButton;
	
	/**
	 * Constructing the frame is enough to show it.
	 */
	public static void main(String[] args)
	{
		new Multiplayer_2();
	}//main
	
	public Multiplayer_2()
	{
		super();
		
		setTitle("ZDoom Multiplayer");
		setSize(500, 175);
		// Shown before its components are added, and validate() at the end lays them out.
		setVisible(true);
		setResizable(false);
		setLocationRelativeTo(null);				//positions window in center of screen
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		//create choicePanel
		choicePanel = new JPanel();
		choicePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 25, 40));
		
		//create first element (top)
		JLabel choice = new JLabel("Host your own game or join a friend's?");
		choicePanel.add(choice);
		
		hostButton = new JButton("Host");
		hostButton.addActionListener(this);
		joinButton = new JButton("Join");
		joinButton.addActionListener(this);
		choicePanel.add(hostButton);
		choicePanel.add(joinButton);
		
		//add choicePanel and stuff to frame
		add(choicePanel);
		choicePanel.setVisible(true);
		validate();
	}//multiplayer_2 constructor

	//listener for button click
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == hostButton)
		{
			// Hidden, not disposed. EXIT_ON_CLOSE on the new frame ends the whole program, this
			// hidden frame included.
			setVisible(false);
			new Host();
		}//actions for host button
		else if (e.getSource() == joinButton)
		{
			setVisible(false);
			new Join();
		}//actions for join button
	}//actionperformed
	
	//static open writer method for opening a
	//  filewriter for the running environment
	public static PrintWriter openWriter(String filename)
	{
		// The name is resolved against the working directory. Any IOException exits with status 0.
		try
		{
			File file = new File(filename);
			return new PrintWriter(new BufferedWriter (new FileWriter(file)));
		}
		catch (IOException e)
		{
			System.exit(0);
		}
		return null;
	}//open writer
}//class
