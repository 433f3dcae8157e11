/*
 * Stand-in for the house-ad server that HouseAd downloads from (https://ads.example/HouseAdsNew/): the ad config
 * (Version1/<package>.xml, else general.xml), each pack's adinfo.xml and its image. It listens on 127.0.0.1 and
 * answers GET /HouseAdsNew/<path> with the file of that path under stubs/standin/housead/, or 404 where there is
 * none. A pack ships one image, image.png, which answers every image_<segment>.jpg and image_landscape_<segment>.jpg
 * of that pack (BitmapFactory reads it by its content, whatever the name).
 */
package com.garlevel.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class HouseAdStandIn {

	public static final String FILES_DIR = "stubs/standin/housead";
	public static final String PATH = "/HouseAdsNew/";

	private static HttpServer server;

	/** Starts on a free port; returns the port. */
	public static int start() {
		return start(0);
	}

	/** Starts on the given port (0 for a free one), or returns the port it already runs on. */
	public static synchronized int start(int port) {
		if (server == null) {
			try {
				server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			server.createContext(PATH, HouseAdStandIn::serve);
			server.start();
		}
		return server.getAddress().getPort();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private static void serve(HttpExchange exchange) throws IOException {
		if (!"GET".equals(exchange.getRequestMethod())) {
			exchange.sendResponseHeaders(405, -1);
			exchange.close();
			return;
		}
		File root = new File(FILES_DIR).getCanonicalFile();
		String path = exchange.getRequestURI().getPath().substring(PATH.length());
		File file = new File(root, path).getCanonicalFile();
		if (!file.toPath().startsWith(root.toPath())) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		if (!file.isFile() && file.getName().matches("image_(landscape_)?(l|m|h|x|xh)\\.jpg")) {
			file = new File(file.getParentFile(), "image.png");
		}
		if (!file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] bytes = Files.readAllBytes(file.toPath());
		exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".png") ? "image/png" : "text/xml");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
