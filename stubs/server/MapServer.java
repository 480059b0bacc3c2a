package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for BackgroundLoader's server, answering as an HTTP proxy on loopback: a path that
 * ends in .png gets the image of that name from this folder; any other request gets the map
 * list of maps.txt ("names;id-id...") as API_DATA_BEGIN|...|API_DATA_END.
 * Run: java -cp target/classes server.MapServer 18080, with the game's JVM given
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=18080.
 */
public final class MapServer {
	public static final File DIR = new File("stubs/server");

	public static HttpServer start(final int pPort) throws Exception {
		final HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", pPort), 0);
		s.createContext("/", x -> {
			final String path = x.getRequestURI().getPath();
			final byte[] body = path.endsWith(".png")
					? Files.readAllBytes(new File(DIR, path.substring(path.lastIndexOf('/') + 1)).toPath())
					: ("API_DATA_BEGIN|" + Files.readString(new File(DIR, "maps.txt").toPath()).trim() + "|API_DATA_END").getBytes(StandardCharsets.UTF_8);
			x.getResponseHeaders().add("Content-Type", "application/octet-stream");
			x.sendResponseHeaders(200, body.length);
			try(OutputStream o = x.getResponseBody()) {
				o.write(body);
			}
		});
		s.start();
		return s;
	}

	public static void main(final String[] pArgs) throws Exception {
		start(Integer.parseInt(pArgs[0]));
	}
}
