import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.swing.JEditorPane;

/**
 * @category GUI
 * @description to show a preview of your name as image
 *
 */
public final class PreviewPanel extends JEditorPane
{
	public PreviewPanel() {
		super();
		this.setEditable(false);
		this.setContentType("text/html");
	}
		// THE KEY TO EVERYTHING, to show you the image/the URL ;)
	public void update() {
		    // An empty result means the input was rejected and a hint was already shown, so the
		    // preview stays unchanged.
		    String name = Main.gui.getText();
			if(!name.equals("")) {
				// The image name is the current robot's name and the typed text, URL-encoded, joined
				// by a hyphen.
				String url = "http://cyborg.namedecoder.com/webimages/"+Robots.getCurrentRobotsName()+"-"+URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20")+".png";
				setText("<html><body><div align=\"center\">" +
						"<img src=\""+ url +"\" "+ "></div></body></html>");
				// write the URL in the text area
				Main.gui.setText(url);
			}
	}
}
