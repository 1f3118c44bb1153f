/*
 * Stand-in for the app's backend: the info.tracker.example servlets (/getGps/..., port 8082) and the
 * weather and update hosts (port 80), all on 127.0.0.1 (stubs/hosts points the names here).
 * A request /x/y/nameServlet runs the static answer(Map) of the class info.tracker.example.NameServlet
 * (first letter upper-cased, extension cut off); a name that stands in stubs/seed/files (a picture) is
 * served as it is. The store is one JSON array per table, loaded from
 * stubs/seed/<table>.json and kept in memory with what the app sends.
 */
package info.tracker.example;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class Backend {

	private static boolean started;
	private static final Map<String, JSONArray> tables = new HashMap<String, JSONArray>();

	public static synchronized void start() {
		if (started) {
			return;
		}
		started = true;
		for (int port : new int[] { 8082, 80 }) {
			try {
				HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
				server.createContext("/", Backend::handle);
				server.start();
			} catch (Exception e) {
				System.err.println("backend stand-in: port " + port + ": " + e);
			}
		}
		XmlSocket.start();
	}

	/** 清空内存中的数据，重新读入种子数据 */
	public static synchronized void reset() {
		tables.clear();
	}

	public static synchronized JSONArray table(String name) {
		JSONArray rows = tables.get(name);
		if (rows == null) {
			try {
				rows = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/seed/" + name + ".json")), StandardCharsets.UTF_8));
			} catch (Exception e) {
				rows = new JSONArray();
			}
			tables.put(name, rows);
		}
		return rows;
	}

	private static void handle(HttpExchange exchange) throws java.io.IOException {
		String path = exchange.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		if (name.length() > 0 && Files.isRegularFile(Paths.get("stubs/seed/files", name))) {
			send(exchange, 200, Files.readAllBytes(Paths.get("stubs/seed/files", name)));
			return;
		}
		if (name.indexOf('.') > 0) {
			name = name.substring(0, name.indexOf('.'));
		}
		Map<String, String> q = new HashMap<String, String>();
		parse(exchange.getRequestURI().getRawQuery(), q);
		parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), q);
		int code = 200;
		String answer;
		try {
			Class<?> servlet = Class.forName("info.tracker.example." + Character.toUpperCase(name.charAt(0)) + name.substring(1));
			synchronized (Backend.class) {
				answer = (String) servlet.getMethod("answer", Map.class).invoke(null, q);
			}
		} catch (ClassNotFoundException e) {
			code = 404;
			answer = "not found";
		} catch (Exception e) {
			code = 500;
			answer = String.valueOf(e.getCause() != null ? e.getCause() : e);
		}
		send(exchange, code, answer.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int code, byte[] body) throws java.io.IOException {
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static void parse(String query, Map<String, String> q) throws java.io.UnsupportedEncodingException {
		if (query == null || query.length() == 0) {
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
	}

	static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toByteArray();
	}
}
