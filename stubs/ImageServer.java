/*
 * A plain stand-in for the image server that PreviewPanel names, which can't be reached from here.
 * Start it with `java stubs/ImageServer.java PORT`, then start the program with
 * `-Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT`: the preview's image request then reaches this
 * server as a proxy request, and the path is read from the full URL in its request line.
 * A GET of /webimages/<robot>-<name>.png is answered with a PNG drawn from that robot and that name;
 * any other path gets 404.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class ImageServer {
	private static final Pattern IMAGE_PATH = Pattern.compile("/webimages/([^-/]+)-([^/]+)\\.png");

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", ImageServer::answer);
		server.start();
		System.out.println("image server stand-in listening on 127.0.0.1:" + port);
	}

	private static void answer(HttpExchange exchange) throws IOException {
		Matcher m = IMAGE_PATH.matcher(exchange.getRequestURI().getPath());
		if (!exchange.getRequestMethod().equals("GET") || !m.matches()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] png = draw(m.group(1), m.group(2));
		exchange.getResponseHeaders().set("Content-Type", "image/png");
		exchange.sendResponseHeaders(200, png.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(png);
		}
	}

	/** Draws the robot's name and the given name on a picture of their own. */
	private static byte[] draw(String robot, String name) throws IOException {
		BufferedImage image = new BufferedImage(240, 90, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(robot.hashCode() | 0x808080));
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.setColor(Color.BLACK);
		g.drawString("robot: " + robot, 12, 35);
		g.drawString("name: " + name, 12, 65);
		g.dispose();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(image, "png", bytes);
		return bytes.toByteArray();
	}
}
