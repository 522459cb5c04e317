/*
 * Replacement for the dictionary web service (port 8088, /query?word=), which can't be had here.
 * It decodes the GBK term and answers every entry of stubs/words.txt whose traditional,
 * simplified or English form contains it, one entry a line, the forms split by tabs.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;

public class DictServer {

	private final HttpServer server;
	private final List<String> entries;

	public DictServer() throws IOException {
		entries = Files.readAllLines(Paths.get("stubs/words.txt"), StandardCharsets.UTF_8);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8088), 0);
		server.createContext("/query", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String term = URLDecoder.decode(exchange.getRequestURI().getRawQuery().substring("word=".length()), "GBK")
				.toLowerCase(Locale.ROOT);
		StringBuilder reply = new StringBuilder();
		for (String entry : entries) {
			for (String form : entry.split("\t")) {
				if (form.toLowerCase(Locale.ROOT).contains(term)) {
					reply.append(entry).append("\n");
					break;
				}
			}
		}
		byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
