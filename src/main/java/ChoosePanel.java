import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

/**
 * @category GUI
 * @description A panel to select a robot
 *
 */
public final class ChoosePanel extends JPanel
{
	/** the name of the selected robot */
	private final JLabel nameLabel;
	/** the icon of the selected robot */
	private final JLabel iconLabel;
	/**
	 * Reads the current robot's name and icon, so Robots.init must have run before this panel is
	 * built.
	 */
	public ChoosePanel() {
		setBorder(new BevelBorder(BevelBorder.RAISED));
		setBackground(Color.WHITE);
		setLayout(new BorderLayout());
		nameLabel = new JLabel(Robots.getCurrentRobotsName());
		nameLabel.setBorder(new BevelBorder(BevelBorder.RAISED));
		nameLabel.setOpaque(true);
		add(nameLabel,BorderLayout.NORTH);
		iconLabel = new JLabel(Robots.getCurrentRobotIcon());
		add(iconLabel,BorderLayout.CENTER);
		// create <,> left-right selector buttons
		JPanel buttonPanel = new JPanel();
		add(buttonPanel, BorderLayout.SOUTH);
		// left button
		JButton left = new JButton("<");
		// These command strings must match the ones TheActionListener compares; any mismatch
		// leaves the button doing nothing.
		left.setActionCommand("id_left");
		left.addActionListener(Main.al);
		buttonPanel.add(left);
		// right button
		JButton right = new JButton(">");
		right.setActionCommand("id_right");
		right.addActionListener(Main.al);
		buttonPanel.add(right);
	}
	/**
	* @param ic the icon
	* @param name the name
	*/
	public final void updateIconLabel(Icon ic, String name) {
		// Name and icon are always updated together so the label text matches the picture shown.
		nameLabel.setText(name);
		iconLabel.setIcon(ic);
	}
}
