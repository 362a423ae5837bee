/*
 * Drives the program through its real Swing window. Each test calls Main.main and finds the JFrame
 * as the window that holds the preview panel. It then clicks buttons, sets the text field and
 * reads the preview HTML, doing each of these on the event thread through invokeAndWait. The
 * helpers search the component tree recursively, so buttons are found by their text and the field
 * by being the first JTextField. Modal dialogs are handled by clicking through invokeLater and
 * polling the open windows for the titled dialog. File > Exit is checked in a child JVM, so that
 * ending the program does not end the test JVM.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.net.URI;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Starts the program through Main.main and works it through its own buttons and menu items. */
class JobsTest
{
	/**
	 * The order matters: the chooser starts at index 0 and > moves to the next entry, so the tests
	 * index into this list.
	 */
	private static final List<String> ROBOTS =
			List.of("edox", "riona", "chi2", "handyvac", "governor3k3", "genic", "yamasora");

	/**
	 * Set anew by start before each test and disposed by close after it.
	 */
	private JFrame frame;

	@BeforeEach
	void start() {
		Main.main(new String[0]);
		// The frame is reached from the preview panel, and the cast takes that panel's window to
		// be a JFrame.
		frame = (JFrame) SwingUtilities.getWindowAncestor(Main.gui.getPreviewPanel());
	}

	@AfterEach
	void close() throws Exception {
		SwingUtilities.invokeAndWait(frame::dispose);
	}

	@Test
	void startShowsTheMainWindow() throws Exception {
		assertEquals(Main.appName + " " + Main.appVersion, frame.getTitle());
		assertEquals(new Dimension(600, 320), frame.getSize());
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Checks that the window is centred: on a 1920x1080 screen the expected location is (660,
		// 380).
		assertEquals(new Point((screen.width - 600) / 2, (screen.height - 320) / 2), frame.getLocation());
		assertFalse(frame.isResizable());
		assertEquals("File", frame.getJMenuBar().getMenu(0).getText());
		assertEquals("About", frame.getJMenuBar().getMenu(1).getText());
		assertEquals("YourNameHere", field().getText());
		assertTrue(button("Generate").isShowing());
		assertFalse(preview().contains("<img"));
		assertChooserShows("edox");
	}

	@Test
	void rightStepsThroughAllRobotsAndWrapsToTheFirst() throws Exception {
		// i runs up to the list size, so the last click must wrap: with 7 robots, i=7 gives index
		// 0, which is edox.
		for (int i = 1; i <= ROBOTS.size(); i++) {
			click(button(">"));
			assertChooserShows(ROBOTS.get(i % ROBOTS.size()));
		}
	}

	@Test
	void leftOnTheFirstRobotGivesTheLast() throws Exception {
		click(button("<"));
		assertChooserShows("yamasora");
	}

	@Test
	void generateShowsTheImageOfTheCurrentRobotAndName() throws Exception {
		click(button(">"));
		type("Bob");
		click(button("Generate"));
		assertPreviewShows("/webimages/riona-Bob.png");
	}

	@Test
	void namesOfTwoToTenCharactersAfterTrimmingAreAccepted() throws Exception {
		String[][] cases = {{"  ab  ", "ab"}, {"abcdefghij", "abcdefghij"}};
		for (String[] c : cases) {
			type(c[0]);
			click(button("Generate"));
			assertPreviewShows("/webimages/edox-" + c[1] + ".png");
		}
	}

	@Test
	void namesOutsideTwoToTenCharactersBringTheHintAndChangeNothing() throws Exception {
		type("Bob");
		click(button("Generate"));
		String before = preview();
		String[][] cases = {
			{" a ", "Sorry, more than one character is required."},
			{"abcdefghijk", "Sorry, only 10 characters max."},
		};
		for (String[] c : cases) {
			type(c[0]);
			// Each invalid name must open a Hint dialog, the preview must stay as it was after
			// Bob, and the field must keep the raw, untrimmed text.
			assertEquals(c[1], clickAndCloseDialog(button("Generate"), "Hint"));
			assertEquals(before, preview());
			assertEquals(c[0], field().getText());
		}
	}

	@Test
	void aboutReadmeShowsTheAboutDialog() throws Exception {
		assertEquals("by someauthor", clickAndCloseDialog(frame.getJMenuBar().getMenu(1).getItem(0), "About"));
	}

	@Test
	void fileExitEndsTheProgramWithStatusZero() throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process child = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), ExitFromMenu.class.getName())
				.inheritIO().start();
		assertTrue(child.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, child.exitValue());
	}

	/** Run in a child JVM: starts the program and picks File > Exit. */
	static class ExitFromMenu
	{
		public static void main(String[] args) throws Exception {
			Main.main(args);
			JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(Main.gui.getPreviewPanel());
			// Clicks the first File item on the event thread.
			SwingUtilities.invokeAndWait(frame.getJMenuBar().getMenu(0).getItem(0)::doClick);
			// If the program is still running after 30 seconds, exiting with 3 fails the parent's
			// status check instead of leaving it hanging, and the parent waits up to 60 seconds.
			Thread.sleep(30000);
			System.exit(3);
		}
	}

	private void assertChooserShows(String robot) {
		List<JLabel> labels = all(Main.gui.getChoosePanel(), JLabel.class, l -> true);
		assertEquals(robot, labels.get(0).getText());
		// The second label must carry the robot's picture, and only the ending of the icon
		// description is compared.
		assertTrue(((ImageIcon) labels.get(1).getIcon()).getDescription().endsWith("gfx/" + robot + ".png"));
	}

	private void assertPreviewShows(String path) throws Exception {
		// The first img src in the preview must have a path naming the robot and the name, and the
		// field must show that same full URL.
		String url = urlIn(preview());
		assertEquals(path, URI.create(url).getPath());
		assertEquals(url, field().getText());
	}

	private static String urlIn(String html) {
		Matcher m = Pattern.compile("<img src=\"([^\"]+)\"").matcher(html);
		assertTrue(m.find(), html);
		return m.group(1);
	}

	private String preview() throws Exception {
		// The one-element array lets the lambda on the event thread hand back the text.
		String[] text = new String[1];
		SwingUtilities.invokeAndWait(() -> text[0] = Main.gui.getPreviewPanel().getText());
		return text[0];
	}

	private JTextField field() {
		return all(frame, JTextField.class, f -> true).get(0);
	}

	private JButton button(String text) {
		// The search is depth first, so get(0) is the first matching button in component order,
		// and get throws if none matches.
		return all(frame, JButton.class, b -> b.getText().equals(text)).get(0);
	}

	private void type(String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> field().setText(text));
	}

	private static void click(AbstractButton b) throws Exception {
		SwingUtilities.invokeAndWait(b::doClick);
	}

	/** Clicks, waits for the modal dialog with this title, closes it with OK; returns its message. */
	private static String clickAndCloseDialog(AbstractButton b, String title) throws Exception {
		// Uses invokeLater rather than invokeAndWait because a modal dialog keeps doClick from
		// returning until the dialog is closed, so waiting on it here would never end.
		SwingUtilities.invokeLater(b::doClick);
		// Polls up to 200 times at 50 ms apart, about 10 seconds, before failing.
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getTitle().equals(title)) {
					Object message = all(w, JOptionPane.class, p -> true).get(0).getMessage();
					// The first JButton inside the dialog is taken to be OK.
					click(all(w, JButton.class, ok -> true).get(0));
					// The empty task waits until the events queued so far, including the work set
					// off by the click, have been handled before returning.
					SwingUtilities.invokeAndWait(() -> {});
					return message.toString();
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog titled " + title);
	}

	private static <T extends Component> List<T> all(Container root, Class<T> type, Predicate<T> which) {
		List<T> found = new java.util.ArrayList<>();
		for (Component c : root.getComponents()) {
			// A matching component is added before its own children, which gives a pre-order list.
			if (type.isInstance(c) && which.test(type.cast(c))) found.add(type.cast(c));
			if (c instanceof Container) found.addAll(all((Container) c, type, which));
		}
		return found;
	}
}
