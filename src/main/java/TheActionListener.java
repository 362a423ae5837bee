/*
 * Dispatches each click by comparing its action command string with those set on the window's
 * buttons and menu items; an unmatched command does nothing.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * @category GUI
 * @description custom action listener
 *
 */
public class TheActionListener implements ActionListener
{
	@Override
	public void actionPerformed(ActionEvent e) {
	      if (e.getActionCommand().equals("id_generate")) {
	    	  Main.gui.getPreviewPanel().update();
	      } else if(e.getActionCommand().equals("id_exit")) {
	    	  System.exit(0);
	      } else if(e.getActionCommand().equals("id_readme")) {
	    	  Main.gui.showReadme();
	      } else if(e.getActionCommand().equals("id_left")) {
	    	  // rotateIcon treats 'l' as previous and any other character as next, wrapping around
	    	  // the robot list.
	    	  Robots.rotateIcon('l');
	      } else if(e.getActionCommand().equals("id_right")) {
	    	  Robots.rotateIcon('r');
	      }
	}
}
