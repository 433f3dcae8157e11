/*
 * Stand-in for the GameAlive REST server that RestHelper calls (SERVER_URL, https://services.example):
 * GET /util/GetCountry.php answers the country and the time, POST /com/garlevel/api/client/config/GetConfig.php
 * answers the maintenance flag and the game version. It listens on 127.0.0.1; its answers come from the settings
 * file stubs/standin/gamealive.properties (read at start) and the time stand-in's clock.
 */
package com.garlevel.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class GameAliveStandIn {

	public static final String SETTINGS_FILE = "stubs/standin/gamealive.properties";

	private static HttpServer server;
	private static Properties settings;

	/** Starts on a free port; returns the port. */
	public static int start() {
		return start(0);
	}

	/** Starts on the given port (0 for a free one), or returns the port it already runs on. */
	public static synchronized int start(int port) {
		if (server == null) {
			try {
				Properties read = new Properties();
				InputStream in = new FileInputStream(SETTINGS_FILE);
				read.load(in);
				in.close();
				settings = read;
				server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			server.createContext("/util/GetCountry.php", GameAliveStandIn::getCountry);
			server.createContext("/com/garlevel/api/client/config/GetConfig.php", GameAliveStandIn::getConfig);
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

	/** {"Country":..,"Code":..,"Time":ms}: the country from the settings, the time from the time stand-in's clock. */
	private static void getCountry(HttpExchange exchange) throws IOException {
		if (!"GET".equals(exchange.getRequestMethod())) {
			send(exchange, 405, null);
			return;
		}
		JSONObject reply = new JSONObject();
		try {
			reply.put("Country", settings.getProperty("Country"));
			reply.put("Code", settings.getProperty("Code"));
			reply.put("Time", TimeStandIn.now());
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		send(exchange, 200, reply);
	}

	/**
	 * Reads {"appId":..,"secretKey":..} from the body. When both match the settings, Result is "" and Data holds
	 * SERVER_MAINTAINCE and GAME_VERSION from the settings; otherwise Result names the fault and there is no Data.
	 */
	private static void getConfig(HttpExchange exchange) throws IOException {
		if (!"POST".equals(exchange.getRequestMethod())) {
			send(exchange, 405, null);
			return;
		}
		InputStream in = exchange.getRequestBody();
		String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		in.close();
		JSONObject request;
		try {
			request = new JSONObject(body);
		} catch (JSONException e) {
			send(exchange, 400, null);
			return;
		}
		JSONObject reply = new JSONObject();
		try {
			if (settings.getProperty("appId").equals(request.optString("appId"))
					&& settings.getProperty("secretKey").equals(request.optString("secretKey"))) {
				JSONObject data = new JSONObject();
				data.put("SERVER_MAINTAINCE", Boolean.parseBoolean(settings.getProperty("SERVER_MAINTAINCE")));
				data.put("GAME_VERSION", Integer.parseInt(settings.getProperty("GAME_VERSION")));
				reply.put("Result", "");
				reply.put("Data", data);
			} else {
				reply.put("Result", "Invalid appId or secretKey");
			}
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		send(exchange, 200, reply);
	}

	private static void send(HttpExchange exchange, int status, JSONObject reply) throws IOException {
		if (reply == null) {
			exchange.sendResponseHeaders(status, -1);
			exchange.close();
			return;
		}
		byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
