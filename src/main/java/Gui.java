import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;

/**
 * @category GUI
 * @description Some not optimized GUI
 *
 */
public final class Gui
{
	/** Retrieves the size of the screen */
	private final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	/** the main frame */
	private final JFrame frame;
	/** the panel, where you can select Edox/Riona etc */
	private final ChoosePanel cp;
	/** the panel, where you can see a preview */
	private final PreviewPanel pp;
	
	/** the panel, where you can type in your name */
	private final JTextField tf;
	
	/**
	 * Builds and shows the whole window. The ChoosePanel inside reads Robots, so Robots.init must
	 * be called first.
	 */
	public Gui() {
		// get the default Look & Feel of the operating system
        try {
        	// A failure here is only printed, and Swing keeps its default look.
        	UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e){
        	e.printStackTrace();
        }
        // create main frame         
        frame = new JFrame(Main.appName +" "+ Main.appVersion);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // The centering below uses the same 600x320 size, so change both together. On a 1920x1080
        // screen the frame lands at (660, 380).
        frame.setSize(600,320);
        // do not allow to resize the window
        frame.setResizable(false);
        // set screen location @ center
        frame.setLocation((screenSize.width - 600)/2, (screenSize.height - 320)/2);
        // create menu bar
        JMenuBar menuBar = new JMenuBar();
        frame.setJMenuBar(menuBar);
        
        // file menu
        JMenu menu = new JMenu("File");
        menuBar.add(menu);
        // exit item
        JMenuItem item = new JMenuItem("Exit");
        // Command strings here are the ones TheActionListener dispatches on.
        item.setActionCommand("id_exit");
        item.addActionListener(Main.al);
        menu.add(item);
        // help  menu item
        menu = new JMenu("About");
        menuBar.add(menu);
        item = new JMenuItem("Readme");
        item.setActionCommand("id_readme");
        item.addActionListener(Main.al);
        menu.add(item);
        
        // main panel
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(new BevelBorder(BevelBorder.RAISED));
        frame.getContentPane().add(panel);
        
        // text area, where u type in your name
        tf = new JTextField("YourNameHere");
        tf.setBorder(new BevelBorder(BevelBorder.RAISED));
        panel.add(tf,BorderLayout.NORTH);
        // create generate button, which "generates" the preview image of your new name
        JButton b = new JButton("Generate");
        b.setActionCommand("id_generate");
        b.addActionListener(Main.al);
        panel.add(b,BorderLayout.EAST);
        
        // preview area, show you a image of your name
        pp = new PreviewPanel();
        panel.add(new JScrollPane(pp),BorderLayout.CENTER);
        // panel, for selecting right/left robot
        cp = new ChoosePanel();
        panel.add(cp,BorderLayout.WEST);
        // show the frame finally
        frame.setVisible(true);
	}
	/**
	* @return the left/above panel, left-right selector
	*/
	public final ChoosePanel getChoosePanel() {
		return cp;
	}
	/**
	* @return the preview panel
	*/
	public final PreviewPanel getPreviewPanel() {
		return pp;
	}
	/**
	* just show some about/readme
	*/
	public final void showReadme() {
		 JOptionPane.showMessageDialog(frame, "by someauthor", "About", JOptionPane.INFORMATION_MESSAGE);
	}
	/**
	* @return get the string which you typed-in
	*/
		public final String getText() {
	        // Returns the trimmed text only if it is 2 to 10 characters long. Otherwise it shows a
	        // hint dialog and returns an empty string, which callers take as "do nothing". Because
	        // trimming comes first, surrounding spaces do not count: "  ab  " passes as "ab",
	        // while " a " fails.
	        String str = tf.getText().trim();
	        
	        if (str.length() > 10) {
	        	JOptionPane.showMessageDialog(frame, "Sorry, only 10 characters max.", "Hint", JOptionPane.INFORMATION_MESSAGE);
	        	str = "";
	        } else if (str.length() < 2) {
	        	JOptionPane.showMessageDialog(frame, "Sorry, more than one character is required.", "Hint", JOptionPane.INFORMATION_MESSAGE);
	        	str = "";
	        }
	        
	        return str;
	}
	// used to "override" the url
	/**
	* @param str the text to write in the text editor
	*/
	public void setText(String str) {
		// This replaces the typed name with the image URL. That URL is longer than 10 characters,
		// so pressing Generate again without editing the field only brings up the length hint.
		tf.setText(str);
	}
}
