/**
 * @category GUI
 * @description The main class, loads the robots and creates the window
 *
 */
public class Main
{
	
	/** name of the app*/
	final static String appName = "T.C.N.D.I The Cyborg Name Decoder Interface";
	/** versioning*/
	final static float appVersion = 0.01f;
	/** custom action listener */
	final static TheActionListener al = new TheActionListener();
	
	static Gui gui;

	public static void main(String[] args) {
		// Must run before new Gui, because ChoosePanel's constructor reads the current robot's
		// name and icon.
		Robots.init();
		gui = new Gui();
	}
}
