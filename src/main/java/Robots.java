import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * @category GUI
 * @description "Perform actions for choose-panel", where you can change/switch the robots
 *
 */
public final class Robots
{

	/** path to the images */
	private static final String imagePath = "gfx/";
	/** names of the robots */
	private static final String[] robotNames = {
		"edox",
		"riona",
		"chi2",
		"handyvac",
		"governor3k3",
		"genic",
		"yamasora"
	};
	/** icons of the robots */
	private static Icon[] robotIcons;
	/** current robot */
	private static int currentRobot;
	
	/**
	 * Loads one icon per entry in robotNames at the same index. Any exception while loading ends
	 * the program with status 1.
	 */
	public static void init() {
		try {
			robotIcons = new Icon[robotNames.length];
			for (int i = 0;i < robotIcons.length; ++i)
				robotIcons[i] = new ImageIcon(ChoosePanel.class.getResource(imagePath +robotNames[i]+".png"));
			
			currentRobot = 0;
		} catch(Exception e) {
			e.printStackTrace();
			System.exit(1);
		}
	
	}
	/**
	* @return the current icon
	*/
	public final static Icon getCurrentRobotIcon() {
		return robotIcons[currentRobot];
	}
	/**
	* @return the name of the current robot
	*/
	public final static String getCurrentRobotsName() {
		return robotNames[currentRobot];
	}
	/**
	* just rotate [left/right]
	*/
	public final static void rotateIcon(char direction) {
		
		// Any character other than 'l' moves right. Both directions wrap: left from index 0 goes
		// to the last robot, and right from the last goes back to 0.
		if (direction == 'l') {
			--currentRobot;
			if (currentRobot < 0) currentRobot = robotNames.length-1;
			
			Main.gui.getChoosePanel().updateIconLabel(robotIcons[currentRobot], robotNames[currentRobot]);
		} else {
			++currentRobot;
			if (currentRobot == robotNames.length) currentRobot = 0;
			Main.gui.getChoosePanel().updateIconLabel(robotIcons[currentRobot], robotNames[currentRobot]);
		}
	}
}
