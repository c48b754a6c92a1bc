/*
 * Stand-in for the translation web service (getTags.php), which can't be had here. On the JDK's
 * HTTP server at 127.0.0.1, it answers getTags.php?tag_name=W&tag_lang=L with a JSON object that
 * holds W's translations under the 25 language columns (tag_en .. tag_hi): it looks W up in
 * column L of its own word list, words.tsv, and gives back a word that it doesn't hold unchanged
 * in every column.
 */
package com.talviren.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TranslateServer {

	private final HttpServer server;
	private final List<String[]> words = new ArrayList<>();
	private final List<String> columns;

	/** Starts on the given port of 127.0.0.1; 0 takes a free one. */
	public TranslateServer(int port) throws IOException {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				TranslateServer.class.getResourceAsStream("/words.tsv"), StandardCharsets.UTF_8))) {
			columns = Arrays.asList(in.readLine().split("\t"));
			for (String line; (line = in.readLine()) != null;) {
				words.add(line.split("\t"));
			}
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/getTags.php", this::handle);
		server.start();
	}

	/** The service's address, ending with "?" as Global.URL does. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/getTags.php?";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : (raw == null ? "" : raw).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(pair.substring(0, eq),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		String word = query.getOrDefault("tag_name", "");
		int column = columns.indexOf(query.get("tag_lang"));
		String[] found = null;
		for (String[] row : words) {
			if (column >= 0 && row[column].equalsIgnoreCase(word)) {
				found = row;
			}
		}
		StringBuilder json = new StringBuilder("{");
		for (int i = 0; i < columns.size(); i++) {
			String value = found == null ? word : found[i];
			json.append(i == 0 ? "" : ",").append('"').append(columns.get(i)).append("\":\"")
					.append(value.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
		}
		byte[] body = json.append('}').toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
